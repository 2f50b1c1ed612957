package quiz.factory

import app.errors.SuppressedErrorHandler
import app.errors.reporting.ErrorReporter
import app.errors.reporting.impl.DefaultErrorReporter

open class DefaultQuizFactory : SuppressedErrorHandler() {
    override fun createDefault(): ErrorReporter = DefaultErrorReporter()
}
