package logging

fun String.log() = Logger.debug(this)

fun Throwable.logException() = Logger.error(this)
