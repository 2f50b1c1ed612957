package com.evvatec.android.jarvis.component.entry

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.util.PreferenceStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.suspendCancellableCoroutine
import referrer.ReferrerStateListener

class EntryViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        @JvmField
        val referrerPackages = arrayOf("com.android.providers.telephony")
    }

    private suspend fun fetchInstallReferrer(): String? {
        PreferenceStore["property_referrer"]?.let { return@fetchInstallReferrer it }

        // the builder rejects a missing context
        val referrerClient = InstallReferrerClient.newBuilder(getApplication()).build()

        return suspendCancellableCoroutine<ReferrerDetails?> { cont ->
            referrerClient.startConnection(ReferrerStateListener(cont, referrerClient))
            cont.invokeOnCancellation { referrerClient.endConnection() }
        }?.installReferrer?.also {
            PreferenceStore["property_referrer"] = it
        }
    }

    enum class EntryDestination {
        SHOW_LOGIN, SHOW_TUTORIAL, SHOW_HOME
    }
}
