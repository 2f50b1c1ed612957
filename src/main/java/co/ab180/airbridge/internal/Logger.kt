package co.ab180.airbridge.internal

import android.util.Log

/** The SDK's log: Logcat from the configured level up, and every line to the listener (Reporter) */
internal object Logger {

    private const val TAG = "Airbridge"

    @JvmField
    val instance = this

    @Volatile
    private var logLevel = Log.INFO

    @Volatile
    private var listener: LogSink? = null

    /** Receives every log line, whatever the level */
    abstract class LogSink {
        abstract fun log(level: Int, tag: String, message: String, throwable: Throwable?)
    }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun setListener(sink: LogSink?) {
        listener = sink
    }

    private fun write(level: Int, message: String, throwable: Throwable? = null) {
        if (level >= logLevel) Log.println(level, TAG, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
        try {
            listener?.log(level, TAG, message, throwable)
        } catch (ignored: Exception) {
        }
    }

    fun log(message: String) = write(Log.INFO, message)

    fun d(message: String) = write(Log.DEBUG, message)

    fun e(throwable: Throwable) = write(Log.ERROR, throwable.message ?: throwable.javaClass.name, throwable)

    fun error(throwable: Throwable, message: String = throwable.message ?: throwable.javaClass.name) =
        write(Log.ERROR, message, throwable)

    /** A failure the SDK can't go on from */
    fun f(message: String) = write(Log.ASSERT, message)
}
