/*
 * Periodic heartbeat that tells the server whether RealtimeProtectionService is running. The
 * worker returns failure unless a user id is stored, BriteVex membership is recorded, a session
 * exists and that session yields a token. It then sends the ping with the monitoring flag. It
 * succeeds only when the response reports success as true.
 */
package com.evvatec.android.jarvis.service

import android.app.ActivityManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.ApiClient
import session.sessionHolder
import app.singleton.DefaultSingleton
import app.util.PreferenceStore

class RealtimeProtectionPingWorker(
  private val context: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(context.applicationContext, workerParams) {
  override suspend fun doWork(): Result {
    val preferenceStore = PreferenceStore

    if ((preferenceStore.hasUserId() && preferenceStore.isBriteVexJoined()).not()) {
      return Result.Failure()
    }

    if (DefaultSingleton.sessionHolder.currentSession == null) {
      return Result.Failure()
    }

    val authorization = DefaultSingleton.sessionHolder.getToken() ?: return Result.Failure()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningService = activityManager.getRunningServices(Integer.MAX_VALUE)
    val hasServiceRunning = runningService.any {
      it.service.className == RealtimeProtectionService::class.java.name
    }
    val pingResponse = ApiClient
      .execute(
        ApiClient
          .api
          .pingCare(
            uid = authorization,
            isServiceRunning = hasServiceRunning,
          ),
      )

    // success is nullable, and null counts as failure.
    if (pingResponse.success == true) {
      return Result.Success()
    }

    return Result.Failure()
  }
}
