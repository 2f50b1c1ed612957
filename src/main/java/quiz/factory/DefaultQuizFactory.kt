package quiz.factory

import app.errors.SuppressedErrorHandler
import app.random.ThreadLocalRandomProvider as DefaultErrorReporter
import kotlin.random.Random as ErrorReporter

open class DefaultQuizFactory : SuppressedErrorHandler() {
    override fun createDefault(): ErrorReporter = DefaultErrorReporter()
}
