/*
 * Confirms logout or account sign-out, reusing BottomSheetAlertDialog's layout with texts chosen
 * by the action navigation argument. For LOGOUT, confirming picks a Kakao, Naver or Google logout
 * path from the stored SNS type. The Naver and Google paths end in onSignOutComplete, which clears
 * the view model's SNS state, dismisses the sheet and posts an "isLoggedOut" result. SIGN_OUT
 * hands the work to signOut in a coroutine. The Google client is built in onCreate and is needed
 * only on the Google path.
 */
package com.evvatec.android.jarvis.component.dialog

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.member.snslogin.MemberViewModel
import app.util.PreferenceStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.component.setNavigationResult
import dialogs.LogoutDialogCallback
import dialogs.signOut
import kakao.KakaoLogoutClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import naver.NaverLoginClient

class LogoutDialog : BottomSheetAlertDialog() {
    private val viewModel: MemberViewModel by activityViewModels()
    private val args: LogoutDialogArgs by navArgs()
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * These getters read lazies because navArgs can only be resolved once the fragment has its
     * arguments, not at construction.
     */
    override val title: CharSequence? get() = titleLazy.value
    override val message: CharSequence? get() = messageLazy.value
    override val negativeText: CharSequence? get() = negativeTextLazy.value
    override val positiveText: CharSequence? get() = positiveTextLazy.value

    private val titleLazy = lazy {
        // The when covers every Action constant, so adding a constant forces each of these
        // mappings to be updated.
        when (args.action) {
            Action.LOGOUT -> R.string.edit_profile_logout
            Action.SIGN_OUT -> R.string.edit_profile_sign_out
        }.let { getText(it) }
    }

    private val messageLazy = lazy {
        when (args.action) {
            Action.LOGOUT -> R.string.logout_dialog_logout_message
            Action.SIGN_OUT -> R.string.logout_dialog_sign_out_message
        }.let { getText(it) }
    }
    private val negativeTextLazy = lazy { getText(R.string.cancel) }
    private val positiveTextLazy = lazy {
        when (args.action) {
            Action.LOGOUT -> R.string.edit_profile_logout
            Action.SIGN_OUT -> R.string.logout_dialog_sign_out_btn
        }.let { getText(it) }
    }

    override fun onConfirm() {
        when (args.action) {
            // If no SNS type is stored, confirming does nothing and the dialog stays open.
            // Otherwise the matching function reference is chosen and invoked.
            Action.LOGOUT -> PreferenceStore.instance.getSnsType()?.let { snsTYpe ->
                when (snsTYpe) {
                    SnsType.KAKAO -> ::onKakao
                    SnsType.NAVER -> ::onNaver
                    SnsType.GOOGLE -> ::onGoogle
                }.invoke()
            }
            // Runs in lifecycleScope, so the work is cancelled if the dialog's lifecycle is
            // destroyed first.
            Action.SIGN_OUT -> lifecycleScope.launch {
                signOut(this@LogoutDialog)
            }
        }
    }

    private fun onKakao() {
        // Kakao reports back through a LogoutDialogCallback holding this dialog instead of calling
        // onSignOutComplete here.
        KakaoLogoutClient.instance.logout(
            LogoutDialogCallback(this)
        )
    }

    private fun onNaver() {
        // Naver's logout is called synchronously, so completion follows immediately.
        NaverLoginClient.instance.logout(requireContext())
        onSignOutComplete()
    }

    private fun onGoogle() {
        // addOnCompleteListener fires on success and on failure, so the dialog closes either way.
        googleSignInClient.signOut().addOnCompleteListener {
            onSignOutComplete()
        }
    }

    /**
     * Public so outside callbacks can finish the flow. It launches on Main because the Google
     * listener may call it from another thread. Dismissing comes before setting the navigation
     * result.
     */
    fun onSignOutComplete() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.signOutSNS()
            dismiss()
            setNavigationResult("isLoggedOut", true)
        }
    }

    /**
     * Built here because it needs a context, and onConfirm's Google path depends on it. It
     * requests an ID token for the given server client ID and the user's email.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleSignInClient = GoogleSignIn.getClient(
            requireContext(),
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestIdToken(
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            ).requestEmail().build()
        )
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    @Keep
    enum class Action {
        LOGOUT, SIGN_OUT
    }
}
