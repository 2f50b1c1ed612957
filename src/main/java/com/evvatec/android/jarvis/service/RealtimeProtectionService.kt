/*
 * Foreground service behind realtime protection. The companion start launches it and schedules two
 * unique works: a one-off check 30 minutes later that restarts the service, and a network-bound
 * ping every 15 minutes. stop undoes both. While the service is alive it listens for package
 * events through a receiver registered in onCreate and unregistered in onDestroy, which also
 * cancels pending fake-finder work. Each start command moves it to the foreground and may enqueue
 * a fake-finder run.
 */
package com.evvatec.android.jarvis.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.fake_finder.SyriNixBackgroundWorker
import java.util.concurrent.TimeUnit
import logging.log
import receiver.PackageEventReceiver

/**
 * 실시간 보호 Foreground Service
 */
class RealtimeProtectionService : Service() {
  companion object {
    fun start(
      context: Context,
      runSyriNixImmediately: Boolean,
    ) {
      Intent(context, RealtimeProtectionService::class.java)
        .apply {
          putExtra("RUN_FAKE_FINDER_IMMEDIATELY", runSyriNixImmediately)
        }.let { intent ->
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, the service must call startForeground soon after this, and onStartCommand
            // does so first.
            ContextCompat.startForegroundService(context, intent)
          } else {
            context.startService(intent)
          }
        }

      // 30분 후 서비스 실행 여부를 확인하는 worker 등록
      OneTimeWorkRequestBuilder<RealtimeProtectionCheckWorker>()
        .setInitialDelay(30, TimeUnit.MINUTES)
        .build()
        .let {
          // APPEND_OR_REPLACE chains a new check after a pending one instead of dropping it. A
          // failed or cancelled chain is replaced.
          WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
              "RealtimeProtectionCheckWorker",
              ExistingWorkPolicy.APPEND_OR_REPLACE,
              it,
            )
        }

      PeriodicWorkRequestBuilder<RealtimeProtectionPingWorker>(15, TimeUnit.MINUTES)
        .setConstraints(
          Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build(),
        ).build()
        .let {
          // REPLACE restarts the 15-minute schedule on every start call.
          WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "RealtimeProtectionPingWorker",
            ExistingPeriodicWorkPolicy.REPLACE,
            it,
          )
        }
    }

    fun stop(context: Context) {
      context.stopService(
        Intent(
          context,
          RealtimeProtectionService::class.java,
        ),
      )
      // Cancelling both unique names stops the check worker from bringing the service back after
      // stop.
      WorkManager.getInstance(context).cancelUniqueWork("RealtimeProtectionCheckWorker")
      WorkManager.getInstance(context).cancelUniqueWork("RealtimeProtectionPingWorker")
    }
  }

  /**
   * One lazily built receiver, so onDestroy unregisters the same object that onCreate registered.
   */
  private val packageReceiver = lazy(::PackageEventReceiver)

  override fun onCreate() {
    registerReceiver(
      packageReceiver.value,
      PackageEventReceiver.intentFilter,
    )
    "register package event receiver in service".log()
  }

  override fun onDestroy() {
    WorkManager
      .getInstance(this)
      .cancelUniqueWork("SyriNixBackgroundWorker")
    unregisterReceiver(packageReceiver.value)
    "unregister package event receiver in service".log()

    super.onDestroy()
  }

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int,
  ): Int {
    NotificationHelper
      .createNotification(
        type = NotificationHelper.NotificationType.REALTIME_MONITORING,
        title = getString(R.string.catch__notification_title),
        text = getString(R.string.notification_message_realtime_protection),
        pendingIntent = null,
      ).let {
        startForeground(
          NotificationHelper.NotificationType.REALTIME_MONITORING.id,
          it.build(),
        )
      }

    // A null intent comes when the system recreates the service after killing it, and that case
    // also triggers a scan.
    if (intent == null || intent.getBooleanExtra("RUN_FAKE_FINDER_IMMEDIATELY", false)) {
      WorkManager
        .getInstance(this)
        .enqueueUniqueWork(
          "SyriNixBackgroundWorker",
          ExistingWorkPolicy.REPLACE,
          OneTimeWorkRequestBuilder<SyriNixBackgroundWorker>()
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build(),
        )
    }

    // The base implementation returns START_STICKY, which is what lets the system recreate the
    // service with a null intent.
    return super.onStartCommand(intent, flags, startId)
  }
}
