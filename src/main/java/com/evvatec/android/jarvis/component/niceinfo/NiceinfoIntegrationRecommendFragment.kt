/*
 * Shows a screen recommending self-authentication, with a button that leads through the terms
 * dialog to the authentication fragment. When the activity-scoped CareEventViewModel reports a positive
 * SELF_AUTH reward point, a tooltip balloon showing the formatted amount is anchored to that
 * button.
 */
package com.evvatec.android.jarvis.component.niceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.FragmentNiceinfoIntegrationRecommendBinding
import com.evvatec.android.jarvis.model.check_in.CatchPointType
import com.skydoves.balloon.ArrowOrientation
import app.ui.createBuilder
import app.ui.navigateToDirections
import checkin.CareEventViewModel
import java.text.NumberFormat
import rallelor.IntegrationRecommendClickListener

class NiceinfoIntegrationRecommendFragment : Fragment() {
    var binding by viewLifecycle<FragmentNiceinfoIntegrationRecommendBinding>()
    private val viewModel by activityViewModels<CareEventViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNiceinfoIntegrationRecommendBinding.inflate(inflater, container, false)

        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A reward of zero or less makes takeIf yield null, so no tooltip is built.
        viewModel
            .getPointByType(CatchPointType.SELF_AUTH)
            .takeIf { x -> x.toInt() > 0 }
            ?.let { point ->
                val authRewardPoint = NumberFormat.getInstance().run {
                    // Formats with the default locale and no fraction digits, so a point value of
                    // 1500 becomes "1,500" in an English locale.
                    maximumFractionDigits = 0
                    this.format(point.toInt())
                }
                val context = MainApplication.getApplicationContext()
                val tooltipBalloon =
                    createBuilder(context, viewLifecycleOwner).apply {
                        setArrowOrientation(ArrowOrientation.BOTTOM)
                        // The formatted amount fills the placeholder in
                        // niceinfo_integration_recommend_reward.
                        text = getString(
                            R.string.niceinfo_integration_recommend_reward,
                            authRewardPoint
                        )
                    }
                        .build()

                // The balloon is aligned below btnPositive, using the bottom arrow orientation set
                // above.
                tooltipBalloon.showAlignBottom(binding.btnPositive)
            }

        // The title view acts as the back control and pops this screen.
        binding.titleView.setOnClickListener(IntegrationRecommendClickListener(this, 0))
        // Agreeing goes through the terms dialog, which leads on to the authentication fragment.
        binding.btnPositive.setOnClickListener(IntegrationRecommendClickListener(this, 1))
    }
}
