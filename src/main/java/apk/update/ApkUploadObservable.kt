/*
 * Uploads a file to S3 through TransferUtility and reports one TransferStatus to a single
 * subscriber. subscribeActual answers a missing file or one over 50000000 bytes at once. Otherwise
 * it starts the upload and attaches a TransferStateListener to the returned observer. The listener
 * maps COMPLETED to COMPLETE, and FAILED, CANCELED or onError to ERROR. An atomic flag lets only
 * the first outcome through. Disposing the subscription marks the listener disposed, detaches it
 * and cancels the transfer.
 */
package apk.update

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class ApkUploadObservable constructor(
    private val transferUtility: TransferUtility,
    private val filePath: String,
    private val file: File,
) : Single<S3Clients.TransferStatus>() {

    override fun subscribeActual(emitter: SingleObserver<in S3Clients.TransferStatus>) {
        if (!file.exists()) {
            // Rx requires onSubscribe before any result, so an empty disposable goes first when
            // there is nothing to cancel.
            emitter.onSubscribe(Disposables.empty())
            emitter.onSuccess(S3Clients.TransferStatus.FILE_NOT_EXISTS)
            return
        }

        if (file.length() > 50000000) {
            emitter.onSubscribe(Disposables.empty())
            emitter.onSuccess(S3Clients.TransferStatus.TOO_LARGE_SIZE)
            return
        }

        val observer = transferUtility.upload(filePath, file)
        // Disposing the subscription releases the listener and cancels an unfinished upload.
        val listener = TransferStateListener(observer, emitter)
        emitter.onSubscribe(Disposables.fromAction {
            // After a normal finish the flag is already true, so disposing then neither detaches
            // the listener nor cancels the transfer.
            if (!listener.isDisposed) {
                listener.dispose()
                transferUtility.cancel(observer.id)
            }
        })
    }

    class TransferStateListener(
        private val observer: TransferObserver,
        private val emitter: SingleObserver<in S3Clients.TransferStatus>,
    ) : Disposable, TransferListener {
        private val disposed = AtomicBoolean(false)

        init {
            // Registering in init means the listener is attached from construction, before the
            // subscriber receives its disposable.
            observer.setTransferListener(this)
        }

        /**
         * Intermediate states such as IN_PROGRESS emit nothing and leave the Single pending.
         */
        override fun onStateChanged(i: Int, state: TransferState) {
            if (state == TransferState.COMPLETED) {
                finish(S3Clients.TransferStatus.COMPLETE)
            } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                finish(S3Clients.TransferStatus.ERROR)
            }
        }

        override fun onProgressChanged(i: Int, downloaded: Long, total: Long) {}

        override fun onError(i: Int, e: Exception?) {
            e?.message

            finish(S3Clients.TransferStatus.ERROR)
        }

        // A failure comes as onError and FAILED: only the first end is emitted, and none once disposed.
        private fun finish(status: S3Clients.TransferStatus) {
            if (disposed.compareAndSet(false, true)) emitter.onSuccess(status)
        }

        override fun isDisposed(): Boolean {
            return disposed.get()
        }

        override fun dispose() {
            // The flag is set before detaching, so a callback that races with dispose finds it
            // true and emits nothing.
            disposed.compareAndSet(false, true)
            observer.cleanTransferListener()
        }
    }
}
