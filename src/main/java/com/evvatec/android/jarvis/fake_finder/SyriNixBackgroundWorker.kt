/*
 * Runs a finder scan as background work and reports the scan's first result to WorkManager:
 * Success gives success and Failure gives failure. Any exception thrown while starting, awaiting
 * or reading the result is logged and also reported as failure.
 */
package com.evvatec.android.jarvis.fake_finder

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import fakeapp.FakeAppResultRepository
import syrinix.FinderClient
import kotlinx.coroutines.flow.first
import logging.logException
import kotlinx.coroutines.rx2.await

class SyriNixBackgroundWorker(
  private val context: Context,
  workerParameters: WorkerParameters
) : CoroutineWorker(context.applicationContext, workerParameters) {
  override suspend fun doWork(): Result {
    return try {
      FinderClient.ensureReady()
        .start(context)
        .await()
      // first() suspends until the repository emits, then stops collecting.
      val scanResult = FakeAppResultRepository.resultFlow.first()
      when (scanResult) {
        is FakeAppResultRepository.FetchState.Success -> Result.success()
        is FakeAppResultRepository.FetchState.Failure -> Result.failure()
      }
    } catch (e: Exception) {
      e.logException()
      Result.failure()
    }
  }
}
