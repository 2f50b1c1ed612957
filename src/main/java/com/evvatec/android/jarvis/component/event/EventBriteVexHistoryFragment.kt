/*
 * Shows an event history screen whose layout is bound to the activity-wide care event model, and
 * offers two ways to share a link. Tapping the header shares a fixed deep link at once. Tapping
 * the title asks the fragment-scoped list model to build a link, and the result comes back through
 * its deepLinks flow. That flow is collected from onViewCreated for as long as the view lifecycle
 * lasts. A found link opens the share sheet, and a missing link shows a toast.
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
import checkin.CareEventViewModel
import britevex.viewmodel.ListModel as BriteVexViewModel
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.BriteVexHistoryBinding as FragmentEventBriteVexHistoryBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.member.snslogin.MemberViewModel
import app.ui.toBulletSpannable

/**
 * 캐치케어 이벤트 히스토리 화면
 */
class EventBriteVexHistoryFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before then; onViewCreated and the click
     * handlers read it only after this assignment.
     */
    private var binding: FragmentEventBriteVexHistoryBinding by viewLifecycle()

    /**
     * Left public because EventBriteVexHistoryViewModelFactory reads it. Being activity-scoped, it
     * is the same instance other fragments in this activity get.
     */
    val eventViewModel: MemberViewModel by activityViewModels()
    val careViewModel: CareEventViewModel by activityViewModels()
    /**
     * Scoped to this fragment, and built by the factory the first time it is accessed. That first
     * access is the flow collection in onViewCreated, when the activity-scoped models above can
     * already be resolved.
     */
    private val briteVexViewModel: BriteVexViewModel by viewModels {
        EventBriteVexHistoryViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventBriteVexHistoryBinding.inflate(inflater, container, false)
        // Gives the layout's binding expressions the care event model; setting the lifecycle owner
        // next lets bound observable data refresh while the view is alive.
        binding.detail = careViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleHeader.iconView.setOnClickListener {
            findNavController().popBackStack()
        }

        // The text comes from string resources. SPANNABLE keeps the spans that toBulletSpannable
        // adds.
        binding.dateText.setText(getString(R.string.catch_care_event_detail).toBulletSpannable(false), TextView.BufferType.SPANNABLE)
        binding.noteText.setText(getString(R.string.catch_care_event_notification).toBulletSpannable(true), TextView.BufferType.SPANNABLE)

        binding.headerInclude.root.setOnClickListener {
            // This path shares a constant link directly and never goes through briteVexViewModel.
            val deepLink = "example://event.example/britevex/history"
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.catch_care_event_share))
                putExtra(Intent.EXTRA_TEXT, deepLink)
            }
            val sendIntent = Intent.createChooser(intent, getString(R.string.catch_care_event_share))
            // If starting the chooser throws, the bare send intent is started instead; an
            // exception from that second attempt is not caught here.
            try {
                startActivity(sendIntent)
            } catch (e: Exception) {
                startActivity(intent)
            }
        }

        binding.titleText.setOnClickListener {
            // Only starts the work; the outcome arrives as an emission on deepLinks, collected
            // below.
            briteVexViewModel.buildDeepLink()
        }

        // Because collection runs in the view lifecycle scope, it is cancelled when the view is
        // destroyed and restarts on each new onViewCreated.
        briteVexViewModel.deepLinks
            .onEach { result ->
                when(result) {
                    is BriteVexViewModel.DeepLinkResult.Found -> {
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.catch_care_event_share))
                            putExtra(Intent.EXTRA_TEXT, result.uri.toString())
                        }

                        try {
                            startActivity(Intent.createChooser(intent, getString(R.string.catch_care_event_share)))
                        } catch (e: Exception) {
                            startActivity(intent) // 실패 시 기본 intent 그대로 실행
                        }
                    }
                    is BriteVexViewModel.DeepLinkResult.NotFound -> {
                        // A NotFound result only tells the user with a short toast; nothing is
                        // shared.
                        Toast.makeText(requireContext(), getString(R.string.catch_care_event_share_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
