/*
 * Decides the app's first screen once the entry view exists. Play Services must be usable first;
 * otherwise a fix-up dialog shows or the activity closes. A coroutine then waits on the shared
 * scanning result and checks in through EntryViewModel. It either routes through an update dialog,
 * whose fragment result decides whether processLogin runs, or calls processLogin directly.
 * processLogin gets a destination from the token request, lets a running Lottie animation finish,
 * tells the activity-scoped session model about the sign-in, and navigates; each failure along the
 * way ends in a short toast.
 */
package com.evvatec.android.jarvis.component.entry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import com.evvatec.android.jarvis.component.entry.EntryViewModel.EntryDestination
import app.databinding.LottieViews as FragmentEntryBinding
import com.evvatec.android.jarvis.model.check_in.AppUpdateInfo
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import app.protect.AppProtectViewModel
import app.ui.navigateHome
import app.ui.navigateToDirections
import app.ui.navigateToId
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import checkin.CareEventViewModel

class EntryFragment : Fragment() {
    private var binding: FragmentEntryBinding by viewLifecycle()
    private val entryViewModel: EntryViewModel by viewModels()
    private val sessionViewModel: CareEventViewModel by activityViewModels()
    private val checkInViewModel: AppProtectViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; processLogin reads the binding again to
        // reach the animation view.
        binding = FragmentEntryBinding.bind(inflater.inflate(R.layout.fragment_entry, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val availability = GoogleApiAvailability.getInstance()
        // Any status other than SUCCESS stops the entry flow here, so no check-in starts without
        // Play Services.
        if (availability.isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) {
            val resultCode = availability.isGooglePlayServicesAvailable(requireContext())
            // A resolvable status shows the platform's fix-up dialog with request code 0, whose
            // cancel listener holds this fragment; if the call returns null, nothing shows.
            if (availability.isUserResolvableError(resultCode)) {
                availability.getErrorDialog(
                    requireActivity(),
                    resultCode,
                    0,
                    ErrorDialogCancelListener(this)
                )
                    ?.show()
            } else {
                // An unresolvable status leaves no way forward, so the whole activity closes.
                requireActivity().finish()
            }
        } else {
            // Tied to the view lifecycle, so check-in and navigation stop once the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Suspends until the activity-scoped scanning result completes; false skips the
                // check-in and shows the same error as a failed check-in.
                if (checkInViewModel.scanning.await()) {
                    entryViewModel.checkIn()?.let {
                        when (it.upgrade.type) {
                            AppUpdateInfo.Type.UPGRADE, AppUpdateInfo.Type.FORCE_UPGRADE -> {
                                // Registered before navigating so the dialog's answer is handled
                                // here; Bundle.getBoolean gives false for a missing "continue"
                                // key, which also finishes the activity.
                                setFragmentResultListener("AppUpdateDialog") { _, result ->
                                    // a forced update lets no one go on
                                    if (!result.getBoolean("continue")) requireActivity().finish()
                                    else viewLifecycleOwner.lifecycleScope.launch {
                                        processLogin(it)
                                    }
                                }
                                // The update flow receives the store URL and a flag that is true
                                // only for FORCE_UPGRADE.
                                findNavController().navigateToDirections(
                                    EntryFragmentDirections.actionEntryFragmentToAppUpdateNavigation(
                                        it.upgrade.marketUrl,
                                        it.upgrade.type == AppUpdateInfo.Type.FORCE_UPGRADE
                                    )
                                )
                            }
                            // With no update, login runs at once inside this coroutine.
                            AppUpdateInfo.Type.NONE -> processLogin(it)
                            else -> {
                                // ignored
                            }
                        }
                    } ?: Toast.makeText(
                        context,
                        R.string.error_jarvis_check_in,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    Toast.makeText(context, R.string.error_jarvis_check_in, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private suspend fun processLogin(checkIn: CheckInResponse) {
        entryViewModel.requestToken(checkIn)?.let {
            // waits for the lottie animation to end
            if (binding.animationView.isAnimating) {
                // Suspends until onAnimationEnd fires; when the animation is not running, this
                // wait is skipped.
                suspendCoroutine<Unit> { cont ->
                    binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            cont.resume(Unit)
                        }
                    })
                }
            }

            // Runs only once a destination is known and the animation is done, just before
            // navigating.
            sessionViewModel.onSignedIn()

            when (it) {
                EntryDestination.SHOW_LOGIN -> findNavController().navigateToId(
                    R.id.action_entryFragment_to_loginFragment
                )
                EntryDestination.SHOW_TUTORIAL -> findNavController().navigateToId(
                    R.id.action_entryFragment_to_tutorialFragment
                )
                EntryDestination.SHOW_HOME -> findNavController().navigateHome()
            }
        } ?: Toast.makeText(context, R.string.error_firebase_sign_in, Toast.LENGTH_SHORT)
            .show()
    }
}
