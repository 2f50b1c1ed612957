/*
 * Signs the user out of whichever social account PreferenceStore records and then calls the leave
 * API. The Kakao, Naver and Google paths each end in LogoutDialog.onSignOutComplete, either from a
 * callback or from a coroutine. The leave call runs right after the provider sign-out is started,
 * without waiting for it to finish.
 */
package dialogs

import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.util.PreferenceStore
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.component.dialog.LogoutDialog
import com.evvatec.android.jarvis.component.member.SnsType
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun signOut(dialog: LogoutDialog) {
    try {
        when (PreferenceStore.getSnsType()) {
            SnsType.KAKAO -> {
                // Queues the Kakao logout request on the SDK's executor
                val userManagement = ub.g_2.d
                val callback = SignOutKakaoCallback(dialog)
                val taskQueue = userManagement.b
                val request: tb.a_2 = ub.f_2(userManagement, callback)
                (taskQueue.b as ExecutorService).submit(request.b)
            }
            SnsType.NAVER -> {
                // The coroutine runs in the dialog's view lifecycle scope, so it is cancelled when
                // that view is destroyed. The network work moves to Dispatchers.IO.
                dialog.viewLifecycleOwner.lifecycleScope.launch {
                    val result = withContext(Dispatchers.IO) {
                        val client = gc.a_2.a()
                        val context = dialog.requireContext()
                        val tokenStore = jc.b_2(context)
                        val clientId = tokenStore.b()
                        val clientSecret = tokenStore.c()
                        val accessToken = tokenStore.a()
                        client.c(context)

                        try {
                            val signOutResult = hc.a_2.b(context, clientId, clientSecret, accessToken)
                            // A case-insensitive "success" yields true. Any other result passes
                            // its f to tokenStore.d and its g to LAST_ERROR_DESC and yields false,
                            // and the catch below does the same with an error code.
                            if ("success".equals(signOutResult.a, ignoreCase = true)) {
                                return@withContext true
                            }
                            tokenStore.d(signOutResult.f)
                            jc.b_2.a_2.LAST_ERROR_DESC.set(signOutResult.g)
                            return@withContext false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            tokenStore.d(jc.a_2.ERROR_NO_CATAGORIZED)
                            jc.b_2.a_2.LAST_ERROR_DESC.set(e.message)
                            return@withContext false
                        }
                    }
                    Timber.d("Naver Sign out result : ${result}")
                    // Called whether the result is true or false, so the dialog finishes even
                    // after a failed Naver sign-out.
                    dialog.onSignOutComplete()
                }
            }
            SnsType.GOOGLE -> {
                val googleSignInClient = dialog.googleSignInClient
                // The listener runs on the main thread whether the revoke succeeds or fails, so
                // the dialog is notified either way.
                googleSignInClient.revokeAccess().addOnCompleteListener(TaskExecutors.MAIN_THREAD) {
                    dialog.onSignOutComplete()
                }
            }
            // With no recorded provider, nothing is signed out and onSignOutComplete is not called
            // from here.
            null -> {}
        }

        ApiClient.execute(ApiClient.api.leave())
    } catch (e: Exception) {
        // Exceptions from this path, including the leave call, are sent to Crashlytics and
        // swallowed. Anything thrown later inside the launched coroutine is outside this try.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
