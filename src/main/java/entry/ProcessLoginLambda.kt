/*
 * Turns a check-in response into the next entry screen. It first replaces any signed-in Firebase
 * user with one signed in through the response's custom token, then tags the Airbridge user and
 * picks a destination from the consent flag and first-run state. A failed sign-in returns null
 * before any tagging; a failure in the second phase is recorded and also returns null, though the
 * user stays signed in.
 */
package entry

import app.session.AuthStatus
import app.session.StorageKey
import android.app.Application
import androidx.core.content.edit
import androidx.core.os.ConfigurationCompat
import co.ab180.airbridge.Airbridge
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.crashlytics.crashlytics
import com.evvatec.android.jarvis.component.entry.EntryViewModel
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import syrinix.FinderClient
import kotlinx.coroutines.tasks.await
import settings.SettingsStore
import app.util.PreferenceStore
import java.util.Locale

internal class ProcessLoginLambda(
    private val response: CheckInResponse,
    private val viewModel: EntryViewModel,
) {
    suspend operator fun invoke(): EntryViewModel.EntryDestination? {
        try {
            val auth = Firebase.auth

            // Any current user is signed out before the custom-token sign-in, so the session after
            // this step belongs to this response's token.
            auth.currentUser?.let {
                auth.signOut()
            }

            val firebaseToken = response.firebaseToken
            auth.signInWithCustomToken(firebaseToken).await()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            return null
        }

        try {
            // Uses the uid from the sign-in just completed, which is why this phase runs only
            // after that sign-in succeeded.
            Airbridge.getCurrentUser().id = Firebase.auth.uid

            with(PreferenceStore.instance) {
                getSnsType()?.let {
                    Airbridge.getCurrentUser()
                        .setAlias(StorageKey.SnsType.value, it.name)
                }

                // The alias always gets a value: the name of the matching AuthStatus, chosen by
                // whether a verified phone number is stored.
                Airbridge.getCurrentUser()
                    .setAlias(
                        StorageKey.AuthState.value,
                        if (hasVerifiedPhoneNumber()) AuthStatus.Authenticated.name
                        else AuthStatus.NotAuthenticated.name
                    )

                // With consent, the agreement flag is saved in SettingsStore before routing:
                // tutorial on first run, otherwise home.
                if (response.isAgree) {
                    FinderClient.ensureReady()
                    val propertyStore = SettingsStore.instance
                    with(propertyStore.prefs) {
                        edit { putBoolean("property_is_user_agree", true) }
                    }

                    if (isFirstRunning()) {
                        val app = viewModel.getApplication<Application>()
                        val locale = ConfigurationCompat.getLocales(app.resources.configuration)[0]

                        // The renewal guide is enabled only when the current locale's country
                        // equals Korea's; a null locale gives false because null never equals that
                        // country code.
                        putBoolean2(
                            "property_show_renewal_guide",
                            locale?.country == Locale.KOREA.country
                        )

                        return EntryViewModel.EntryDestination.SHOW_TUTORIAL
                    } else {
                        return EntryViewModel.EntryDestination.SHOW_HOME
                    }
                } else {
                    // Without consent the guide flag is cleared and the user is sent to login.
                    putBoolean2("property_show_renewal_guide", false)

                    return EntryViewModel.EntryDestination.SHOW_LOGIN
                }
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }

        // Reached only when the second phase threw after a successful sign-in.
        return null
    }
}
