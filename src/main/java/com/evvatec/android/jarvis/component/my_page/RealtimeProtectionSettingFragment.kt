/*
 * Shows the realtime protection settings screen, binding a settings view model and a care-event
 * view model that are both shared with the host activity. While resumed, it collects
 * monitoringEnabledState: a true value logs an analytics event, tracks an Airbridge event and
 * starts RealtimeProtectionService, and a false value logs the matching off events and stops the
 * service. onViewCreated wires the back button and action text to ProtectionClickListener with
 * indices 0 and 1, loads the header image from a raw resource and picks a description string by
 * API level. openChannelNotificationSettings opens the system page for the realtime monitoring
 * notification channel.
 */
package com.evvatec.android.jarvis.component.my_page

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import mypage.ProtectionClickListener
import app.mypage.SettingsModel
import app.singleton.DefaultSingleton
import checkin.CareEventViewModel
import co.ab180.airbridge.Airbridge
import com.bumptech.glide.Glide
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.SwitchSettingsBinding as FragmentRealtimeProtectionSettingBinding
import com.evvatec.android.jarvis.service.NotificationHelper
import com.evvatec.android.jarvis.service.RealtimeProtectionService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RealtimeProtectionSettingFragment: Fragment() {

    private var binding: FragmentRealtimeProtectionSettingBinding by viewLifecycle()

    private val settingViewModel: SettingsModel by activityViewModels()
    private val alarmViewModel: CareEventViewModel by activityViewModels()

    private var monitoringJob: Job? = null

    fun openChannelNotificationSettings() {
        // Does nothing below API 26 (Android O), where notification channels and this settings
        // action do not exist. Otherwise the package name and channel id select that exact
        // channel's page.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            intent.putExtra(
                Settings.EXTRA_CHANNEL_ID,
                NotificationHelper.NotificationType.REALTIME_MONITORING.channel.id
            )
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRealtimeProtectionSettingBinding.inflate(inflater, container, false)
        binding.settings = settingViewModel
        binding.detail = alarmViewModel
        // Ties the bound expressions to the view lifecycle so they stop updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Collected in the view lifecycle scope, so it ends when the view is destroyed. Each value
        // maps to matching analytics, Airbridge and service calls, keeping the service state in
        // line with the setting.
        monitoringJob?.cancel()
        monitoringJob = settingViewModel.monitoringEnabledState.onEach {
            if (it) {
                AnalyticsTracker.get(DefaultSingleton).logEvent(
                    "realtime_protection_enabled", null
                )
                Airbridge.trackEvent("realtime_protection", "on")
                RealtimeProtectionService.start(requireContext(), false)
            } else {
                Airbridge.trackEvent("realtime_protection", "off")
                AnalyticsTracker.get(DefaultSingleton).logEvent(
                    "realtime_protection_disabled", null
                )
                RealtimeProtectionService.stop(requireContext())
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.settingsHeader.iconView.setOnClickListener(ProtectionClickListener(this, 0))
        Glide.with(requireContext()).load(R.raw.britevex).into(binding.headerInclude.iconImage)
        // From API 26 on, the off description is shown, otherwise the general one. The flag 0 is
        // HtmlCompat.FROM_HTML_MODE_LEGACY, so the string's HTML tags become styled text.
        binding.titleBar.description.text = HtmlCompat.fromHtml(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getString(R.string.realtime_protection_off_description)
            else
                getString(R.string.realtime_protection_description), 0
        )

        // actionText is nullable in the binding, so the listener is only set when that view exists
        // in the inflated layout.
        binding.titleBar.actionText?.let {
            it.setOnClickListener(ProtectionClickListener(this, 1))
        }
    }
}
