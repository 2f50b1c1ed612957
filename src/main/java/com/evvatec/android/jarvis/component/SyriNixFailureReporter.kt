/*
 * Reports an initialization failure to Crashlytics as a Throwable. Its message combines the error
 * code, the retry flag and the result of a host name lookup. It runs as a suspending function that
 * takes a coroutine scope.
 */
package com.evvatec.android.jarvis.component

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope

/**
 * Records a SyriNix initialization failure, noting whether a host name could be resolved.
 */
class SyriNixFailureReporter(
    private val errorCode: Int,
    private val retried: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var internetConnected = false
        // A lookup that returns counts as connected. Any exception, such as an unknown host,
        // leaves the flag false.
        try {
            InetAddress.getByName("www.google.com")
            internetConnected = true
        } catch (e: Exception) {
            // do nothing
        }

        Firebase.crashlytics.recordException(
            Throwable(
                buildString {
                    append("SyriNix initialization failed - error code ")
                    append(errorCode)
                    append("(retried : ")
                    append(retried)
                    append(", internetConnected : ")
                    append(internetConnected)
                    append(')')
                }
            )
        )
    }
}
