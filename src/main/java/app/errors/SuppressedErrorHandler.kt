/*
 * Overrides the platform handler so that addSuppressed does nothing with either throwable.
 */
package app.errors

import app.platform.PlatformErrorHandler

open class SuppressedErrorHandler : PlatformErrorHandler() {
    // Suppressed exceptions are ignored.
    override fun addSuppressed(cause: Throwable, exception: Throwable) {}
}
