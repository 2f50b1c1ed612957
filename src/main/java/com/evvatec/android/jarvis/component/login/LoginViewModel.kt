/*
 * Holds the login screen's state: a loading flag, four consent flags, and two derived flags for
 * the "agree" checkboxes. LoginResult is either a success, carrying a time, an alarm setting and
 * where to go next, or an error carrying a string resource.
 */
package com.evvatec.android.jarvis.component.login

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {
    sealed class LoginResult {
        enum class Destination {
            TUTORIAL, HOME
        }
        data class Success(
            val time: String,
            val isReceiveAlarm: Boolean,
            val destination: Destination
        ) : LoginResult()
        data class Error(@StringRes val messageResId: Int) : LoginResult()
    }

    @JvmField val loading = ObservableBoolean()
    @JvmField val agreeTermsUse = ObservableBoolean(false)
    @JvmField val agreeTermsUtilize = ObservableBoolean(false)
    @JvmField val agreePrivacy = ObservableBoolean(false)
    @JvmField val agreeMarketing = ObservableBoolean(false)

    /**
     * True only when all three required consents are set. Any of them changing notifies observers,
     * and set writes the same value to all three.
     */
    @JvmField val requiredAgreed = object : ObservableBoolean(
        agreeTermsUse, agreeTermsUtilize, agreePrivacy
    ) {
        override fun get(): Boolean {
            return agreeTermsUse.get() && agreeTermsUtilize.get() && agreePrivacy.get()
        }

        override fun set(value: Boolean) {
            agreeTermsUse.set(value)
            agreeTermsUtilize.set(value)
            agreePrivacy.set(value)
        }
    }

    /**
     * Nests requiredAgreed, so setting it to true checks all four consents. With all required
     * consents true but marketing false, it reads false.
     */
    @JvmField val agreeAll = object : ObservableBoolean(
        requiredAgreed,
        agreeMarketing
    ) {
        override fun get(): Boolean {
            return requiredAgreed.get() && agreeMarketing.get()
        }

        override fun set(value: Boolean) {
            requiredAgreed.set(value)
            agreeMarketing.set(value)
        }
    }
}
