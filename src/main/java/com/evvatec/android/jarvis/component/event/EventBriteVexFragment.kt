/*
 * Shows the care event details screen and reacts to its view model. The binding gets the list and
 * settings view models as data-binding variables. Clicks on the back, share, subtitle and title
 * views each go to an EventClickListener tagged 0 to 3. Two BriteVexViewModel flows are collected
 * in the view lifecycle scope: a join success starts protection, refreshes check-in data and opens
 * the success dialog, and each deep link result is shared or reported with a toast.
 */
package com.evvatec.android.jarvis.component.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.member.snslogin.MemberViewModel
import app.ui.navigateToId
import app.ui.toBulletSpannable
import britevex.viewmodel.EventClickListener
import britevex.viewmodel.ListModel as BriteVexViewModel
import checkin.CareEventViewModel
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.CareEventDetailBinding as FragmentEventBriteVexBinding
import com.evvatec.android.jarvis.service.RealtimeProtectionService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EventBriteVexFragment : Fragment() {
    private var binding: FragmentEventBriteVexBinding by viewLifecycle()
    /**
     * Scoped to this fragment and built by a factory that receives it, while the member and join
     * view models are activity-scoped and so are shared with other fragments in the same activity.
     */
    private val viewModel: BriteVexViewModel by viewModels { EventBriteVexViewModelFactory(this) }
    val hostViewModel: MemberViewModel by activityViewModels()
    val joinViewModel: CareEventViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventBriteVexBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            listModel = viewModel
            settingsModel = joinViewModel
            // Lets the layout's bound observables follow the view's lifecycle, so updates stop
            // when the view is destroyed rather than when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleHeader.iconView.setOnClickListener(EventClickListener(this, 0))
        // Both texts are converted with toBulletSpannable, false here and true for the summary,
        // and SPANNABLE stores the result as a Spannable so the spans are kept.
        binding.emptyText.setText(
            getString(R.string.catch_care_event_detail).toBulletSpannable(false),
            TextView.BufferType.SPANNABLE
        )
        binding.summaryText.setText(
            getString(R.string.catch_care_event_notification).toBulletSpannable(true),
            TextView.BufferType.SPANNABLE
        )
        binding.shareButton.rootLayout.setOnClickListener(EventClickListener(this, 1))
        binding.subtitleText.setOnClickListener(EventClickListener(this, 2))
        binding.titleText.setOnClickListener(EventClickListener(this, 3))

        // Collection is tied to the view lifecycle scope, so it stops with the view and restarts
        // on a new one. Only JoinSuccess is acted on; other events are ignored.
        viewModel.uiEvents
            .onEach { event ->
                if (event is BriteVexViewModel.UiEvent.JoinSuccess) {
                    // Starts the service with true, refreshes check-in data through the shared
                    // activity view model, then opens the success dialog, whose dismissal pops
                    // back to the start destination.
                    RealtimeProtectionService.start(requireContext(), true)
                    joinViewModel.fetchCheckInData()

                    findNavController().navigateToId(R.id.action_eventBriteVexFragment_to_briteVexJoinSuccessDialog)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.deepLinks
            .onEach { result ->
                shareDeepLink(result)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Found shares the URI as plain text through a chooser, NotFound shows a short toast, and any
     * other result does nothing.
     */
    private fun shareDeepLink(result: BriteVexViewModel.DeepLinkResult) {
        when (result) {
            is BriteVexViewModel.DeepLinkResult.Found -> {
                // The same share string serves as both the subject and the chooser title, and the
                // text is the URI's string form.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.catch_care_event_share))
                    .putExtra(Intent.EXTRA_TEXT, result.uri.toString())

                try {
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(R.string.catch_care_event_share)
                        )
                    )
                } catch (_: Exception) {
                    // If the chooser can't be started, send the share intent directly
                    startActivity(shareIntent)
                }
            }

            is BriteVexViewModel.DeepLinkResult.NotFound -> {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.catch_care_event_share_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }
}
