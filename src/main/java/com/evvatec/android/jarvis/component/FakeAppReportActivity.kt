/*
 * Shows the list of flagged apps held by AppProtectViewModel and lets the user uninstall one
 * through the system uninstall screen. The view model's dangerAppsFlow feeds the adapter, and its
 * actionFlow turns each RemoveItemAction into an uninstall intent whose result goes to
 * UninstallResultListener. The app list is refreshed when the activity is created and again on
 * every new intent. onCreate also tries to cancel the notification whose id NotificationHelper
 * holds.
 */
package com.evvatec.android.jarvis.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.FakeAppReportBinding
import app.protect.AppProtectViewModel.AppProtectAction
import app.protect.AppProtectViewModel
import app.ui.ActivityResultHandler as UninstallResultListener
import app.ui.UsageStatsAccessClickListener
import app.ui.refreshAppList
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.home.DangerAppAdapter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notifier.NotificationHelper
import androidx.core.app.NotificationManagerCompat

internal class FakeAppReportActivity: AppCompatActivity() {

    /**
     * Inflated lazily with no parent, so the first read happens at setContentView in onCreate;
     * setting the view model and lifecycle owner lets layout bindings observe live data.
     */
    private val binding: FakeAppReportBinding by lazy {
        DataBindingUtil.inflate<FakeAppReportBinding>(layoutInflater, R.layout.activity_fake_app_report, null, false).apply {
            viewModel = this@FakeAppReportActivity.viewModel
            lifecycleOwner = this@FakeAppReportActivity
        }
    }

    val viewModel: AppProtectViewModel by viewModels()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val uninstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UninstallResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.actionButton.setOnClickListener(UsageStatsAccessClickListener(this))

        // Only RemoveItemAction is handled here, so the cast below holds because the filter has
        // already checked the type.
        viewModel.actionFlow
            .filter { it is AppProtectAction.RemoveItemAction }
            .onEach {
                // For a packageId such as "x", the URI is "package:x"; EXTRA_RETURN_RESULT asks
                // the installer to report back, and the launcher then hands that result to
                // UninstallResultListener.
                Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:${(it as AppProtectAction.RemoveItemAction).item.packageId}"))
                    .putExtra(Intent.EXTRA_RETURN_RESULT, true)
                    .let { uninstallLauncher.launch(it) }
            }
            .launchIn(lifecycleScope)

        val adapter = DangerAppAdapter(DangerAppAdapter.AdapterType.FAKE_APP_REPORT, null, viewModel)
        binding.list.adapter = adapter

        viewModel.dangerAppsFlow
            .onEach(adapter::submitItems)
            .launchIn(lifecycleScope)

        // Runs in lifecycleScope, so the refresh is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            refreshAppList(this@FakeAppReportActivity)
        }

        // Cancel the notification posted under the helper's id
        try {
            val context = notifier.NotificationHelper.context
            val notificationManager = NotificationManagerCompat.from(context)
            val notificationId = notifier.NotificationHelper.notifyIdKey.value.toInt()
            // A null tag matches only a notification posted without a tag under this id.
            notificationManager.cancel(null, notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An instance that is already running refreshes its list here rather than in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            refreshAppList(this@FakeAppReportActivity)
        }
    }

    internal companion object {
        const val DEFAULT_INDEX = 0
    }

}
