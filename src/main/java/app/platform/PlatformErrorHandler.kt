/*
 * The Kotlin standard library's platform hooks, which it keeps internal: SuppressedErrorHandler
 * overrides addSuppressed and DefaultQuizFactory overrides createDefault (the default Random).
 */
package app.platform

import kotlin.random.Random

open class PlatformErrorHandler {
    open fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    open fun createDefault(): Random = Random.Default
}
