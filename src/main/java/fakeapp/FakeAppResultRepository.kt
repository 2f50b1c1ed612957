/*
 * Turns the detector client's callback-based fetch of remote app verdicts into a shared flow of
 * Success or Failure states. The first collector registers a listener with the sync manager, syncs
 * config and requests the remote app list. When the last collector leaves, the listener is removed
 * at once, because the stop timeout is zero. On success, entries not marked DANGER are re-checked
 * locally and upgraded when found, and the notifier is updated before the list is emitted. A
 * report job then starts if a verified phone number is stored; errors are logged to Crashlytics
 * and emitted as Failure.
 */
package fakeapp

import app.util.PreferenceStore
import callback.DetectCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import detector.FakeAppDetector
import syrinix.FinderClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FakeAppResultRepository {

    /**
     * Report jobs run here rather than in the flow's producer scope, so a report keeps running
     * after the collectors leave.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    val fetchResultFlow: SharedFlow<FetchState> = callbackFlow {

        val listener = FakeAppDetectListener(this)
        // The listener is registered before the request is sent, so the callback for that request
        // has a receiver.
        finderClient().syncManager.listeners += listener

        finderClient().run {
            syncConfig()
            remoteStatus.requestRemoteApps(
                requestType = pid,
                siteId = config.siteId,
                clientPackageId = config.packageId,
                licenseKey = config.licenseKey,
                versionName = "1.1.5",
                installId = config.installId,
            )
        }

        // This keeps the producer open until collection stops, and the listener is then removed so
        // later callbacks do not reach a closed producer.
        awaitClose {
            finderClient().syncManager.listeners -= listener
        }

    }.shareIn(MainScope(), SharingStarted.WhileSubscribed(stopTimeoutMillis = 0))

    fun finderClient(): FinderClient = FinderClient.instance

    val instance: FakeAppResultRepository get() = this
    val client: FinderClient get() = finderClient()
    val resultFlow: SharedFlow<FetchState> get() = fetchResultFlow

    private class FakeAppDetectListener(
        val flowProducer: ProducerScope<FetchState>
    ): DetectCallback {

        override fun onResultSuccess(label: String?, results: List<FakeAppResult>?) {
            // The callback is not a suspend function, while handleSuccess suspends in withContext
            // and send, so it is launched in the producer's scope.
            flowProducer.launch { handleSuccess(flowProducer, label, results) }
        }

        override fun onError(message: String?, code: Int) {
            FirebaseCrashlytics.getInstance().log("[SyriNix] fake app result fetch fail [[$code]] $message")
            // trySend does not suspend; if the channel is already closed the failure is dropped.
            flowProducer.trySend(FetchState.Failure(code))
        }

    }

    private suspend fun handleSuccess(
        producer: SendChannel<FetchState>,
        label: String?,
        results: List<FakeAppResult>?
    ) {

        val unknownDangersFixed = results?.let {

            // Example: for results A (DANGER) and B (other), unknowns is [B]; if the detector
            // returns [B], then B is copied with status DANGER and A is kept as it is.
            val unknowns = it.filter { it.result != FakeAppResultStatus.DANGER }
                .map { it.packageId }
            val unknownToDangers = withContext(Dispatchers.Default) {
                FakeAppDetector.findDangerPackages(unknowns)
            }

            it.map {
                if (it.result != FakeAppResultStatus.DANGER &&
                    unknownToDangers.contains(it.packageId)
                ) {
                    FakeAppResult(
                        it.packageId,
                        it.installer,
                        it.versionCode,
                        it.versionName,
                        FakeAppResultStatus.DANGER,
                        it.reasonCode,
                        it.isUserAllowed,
                        it.createdAt,
                        it.modifiedAt
                    )
                } else {
                    it
                }
            }
        } ?: emptyList()

        // The notifier update finishes before the send below, so collectors receive Success only
        // after the notifier has seen the same list.
        withContext(FakeAppNotifierHolder.scope.coroutineContext) {
            FakeAppNotifierUpdate(unknownDangersFixed).update()
        }

        // A null result list is emitted as an empty Success.
        producer.send(FetchState.Success(unknownDangersFixed))

        if (PreferenceStore.instance.hasVerifiedPhoneNumber()) {
            // The job is launched and not awaited, so this method does not wait for the network
            // report.
            scope.launch {
                ReportToNiceJob(unknownDangersFixed, label).run()
            }
        }
    }

    sealed class FetchState {
        class Success(val resultList: List<FakeAppResult>): FetchState()
        class Failure(val errorCode: Int): FetchState()
    }
}
