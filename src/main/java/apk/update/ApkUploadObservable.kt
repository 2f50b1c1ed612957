package apk.update

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import if_.m_2
import if_.n_2
import kf.b_2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class ApkUploadObservable constructor(
    private val transferUtility: TransferUtility,
    private val filePath: String,
    private val file: File,
) : m_2<S3Clients.TransferStatus>() {

    override fun i(emitter: n_2<in S3Clients.TransferStatus>) {
        if (!file.exists()) {
            emitter.onSuccess(S3Clients.TransferStatus.FILE_NOT_EXISTS)
            return
        }

        if (file.length() > 50000000) {
            emitter.onSuccess(S3Clients.TransferStatus.TOO_LARGE_SIZE)
            return
        }

        val observer = transferUtility.upload(filePath, file)
        // The listener is handed over as the subscription's disposable.
        emitter.a(TransferStateListener(observer, emitter))
    }

    class TransferStateListener(
        observer: TransferObserver,
        private val emitter: n_2<in S3Clients.TransferStatus>,
    ) : b_2, TransferListener {
        private val disposed = AtomicBoolean(false)

        init {
            observer.setTransferListener(this)
        }

        override fun onStateChanged(i: Int, state: TransferState) {
            if (wasDisposed()) return

            if (state == TransferState.COMPLETED) {
                emitter.onSuccess(S3Clients.TransferStatus.COMPLETE)
            }
        }

        override fun onProgressChanged(i: Int, downloaded: Long, total: Long) {}

        override fun onError(i: Int, e: Exception?) {
            e?.message

            emitter.onSuccess(S3Clients.TransferStatus.ERROR)
        }

        fun wasDisposed(): Boolean {
            return disposed.get()
        }

        override fun dispose() {
            disposed.compareAndSet(false, true)
        }
    }
}
