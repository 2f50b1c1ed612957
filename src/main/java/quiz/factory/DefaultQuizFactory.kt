/*
 * Supplies a new ThreadLocalRandomProvider as the default Random on each createDefault call.
 */
package quiz.factory

import app.errors.SuppressedErrorHandler
import app.random.ThreadLocalRandomProvider
import kotlin.random.Random

open class DefaultQuizFactory : SuppressedErrorHandler() {
    override fun createDefault(): Random = ThreadLocalRandomProvider()
}
