/*
 * Holds the entry screen's server calls and the install referrer lookup. checkIn and requestToken
 * each hand their work to a lambda object and give null on failure. getInstallReferrer returns a
 * cached value when there is one and only otherwise connects to the install referrer service.
 */
package com.evvatec.android.jarvis.component.entry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import entry.CheckInLambda
import entry.ProcessLoginLambda
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import referrer.ReferrerStateListener

class EntryViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        @JvmField
        val referrerPackages = arrayOf("com.android.providers.telephony")
    }

    /** Check-in with the server (null when it failed). */
    suspend fun checkIn(): CheckInResponse? = coroutineScope { CheckInLambda(this@EntryViewModel)(this) }

    /** Sign-in with the check-in's token; where to go next (null when it failed). */
    suspend fun requestToken(response: CheckInResponse): EntryDestination? = ProcessLoginLambda(response, this)()

    /**
     * Example: once a referrer is stored under "property_referrer", later calls return it without
     * building a client. Otherwise the listener resumes with details or null, cancelling the
     * coroutine ends the connection, and a null referrer is not cached.
     */
    suspend fun getInstallReferrer(): String? {
        PreferenceStore.getString("property_referrer")?.let { return@getInstallReferrer it }

        // the builder rejects a missing context
        val referrerClient = InstallReferrerClient.newBuilder(getApplication()).build()

        return suspendCancellableCoroutine<ReferrerDetails?> { cont ->
            referrerClient.startConnection(ReferrerStateListener(cont, referrerClient))
            cont.invokeOnCancellation { referrerClient.endConnection() }
        }?.installReferrer?.also {
            PreferenceStore.putString2("property_referrer", it)
        }
    }

    /**
     * processLogin in EntryFragment maps each value to the login, tutorial or home screen.
     */
    enum class EntryDestination {
        SHOW_LOGIN, SHOW_TUTORIAL, SHOW_HOME
    }
}
