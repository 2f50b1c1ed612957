/*
 * Keeps realtime protection alive. The worker asks ActivityManager whether
 * RealtimeProtectionService is running and starts it either way, asking for an immediate
 * fake-finder scan only when it was not running. Starting through RealtimeProtectionService.start
 * enqueues this worker again with a 30-minute delay, so the checks repeat. AutoStartingReceiver
 * begins that chain after boot, quick-boot power-on or an app update, but only after first run and
 * while monitoring is enabled.
 */
package com.evvatec.android.jarvis.service

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.util.PreferenceStore

class RealtimeProtectionCheckWorker(
  private val context: Context,
  workerParams: WorkerParameters,
) : Worker(context.applicationContext, workerParams) {
  override fun doWork(): Result {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Integer.MAX_VALUE removes the result cap, so no matching entry is cut off.
    val runningService = activityManager.getRunningServices(Integer.MAX_VALUE)
    val hasServiceRunning = runningService.any {
      it.service.className == RealtimeProtectionService::class.java.name
    }

    RealtimeProtectionService.start(context, hasServiceRunning.not())

    return Result.Success()
  }

  class AutoStartingReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      when (intent.action) {
        Intent.ACTION_BOOT_COMPLETED,
        "android.intent.action.QUICKBOOT_POWERON",
        "com.htc.intent.action.QUICKBOOT_POWERON",
        Intent.ACTION_MY_PACKAGE_REPLACED,
          -> {
          val preferenceStore = PreferenceStore

          if (preferenceStore.isFirstRunning().not()) {
            // The default is true, so monitoring counts as on until it is explicitly turned off.
            if (preferenceStore.getBoolean("property_monitoring_enabled", true)) {
              // REPLACE drops any pending delayed check, so the check runs right after boot or
              // update.
              WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                  "RealtimeProtectionCheckWorker",
                  ExistingWorkPolicy.REPLACE,
                  OneTimeWorkRequestBuilder<RealtimeProtectionCheckWorker>()
                    .build(),
                )
            }
          }
        }
        else -> { /* do nothing */ }
      }
    }
  }
}
