package referrer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands the install referrer to the waiting coroutine (null when the store can't give it), then disconnects. */
class ReferrerStateListener(
    private val cont: Continuation<ReferrerDetails?>,
    private val client: InstallReferrerClient,
) : InstallReferrerStateListener {
    private var done = false

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val details = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                client.installReferrer
            } catch (e: Exception) {
                null
            }
        } else null
        finish(details)
    }

    override fun onInstallReferrerServiceDisconnected() {
        finish(null)
    }

    private fun finish(details: ReferrerDetails?) {
        if (done) return
        done = true
        client.endConnection()
        cont.resume(details)
    }
}
