/*
 * Lets the user choose light, dark or system display mode from a radio group. The view is built in
 * onCreateView, and onViewCreated checks the button that matches the mode stored in
 * PreferenceStore. Only after that does it attach DisplayModeCheckedListener, so that first check
 * doesn't act as a user change. Taps on the action bar container go to
 * UsageStatsAccessClickListener.
 */
package com.evvatec.android.jarvis.component.my_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.DisplayModeBinding as FragmentDisplayModeSettingBinding
import app.mypage.DisplayModeCheckedListener
import app.ui.UsageStatsAccessClickListener
import app.util.PreferenceStore
import com.evvatec.android.jarvis.component.NightMode
import com.evvatec.android.jarvis.component.viewLifecycle

class DisplayModeSettingFragment : Fragment() {

    /**
     * The viewLifecycle delegate holds the binding; it is assigned in onCreateView before any
     * read.
     */
    private var binding by viewLifecycle<FragmentDisplayModeSettingBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDisplayModeSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when has no else branch, so every NightMode value needs a radio button and a case
        // here.
        binding.radioGroup.apply {
            // Pre-select the stored mode before the listener is attached
            check(
                when (PreferenceStore.instance.getDisplayMode()) {
                    NightMode.LIGHT -> binding.lightMode.id
                    NightMode.DARK -> binding.darkMode.id
                    NightMode.SYSTEM -> binding.systemMode.id
                }
            )

            // The listener gets the fragment itself, not the binding, to act on checked changes.
            setOnCheckedChangeListener(DisplayModeCheckedListener(this@DisplayModeSettingFragment))
        }

        binding.header.iconView.setOnClickListener(
            UsageStatsAccessClickListener(this@DisplayModeSettingFragment)
        )
    }


}
