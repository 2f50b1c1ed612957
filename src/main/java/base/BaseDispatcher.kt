package base

import feature.AppFeature
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** State and own-process callbacks of one engine feature (fake apps, remote apps, config). */
abstract class BaseDispatcher<T> {
    enum class State { ENABLE, DISABLE }

    /** Results and errors for this process. */
    interface Callback<T> {
        fun onResultSuccess(label: String?, results: List<T>?)
        fun onError(message: String?, code: Int)
        fun onResult(label: String?, results: List<T>?) = onResultSuccess(label, results)
    }

    val state = AtomicReference(State.DISABLE)
    val isRunning = AtomicBoolean(false)
    val callbacks: MutableList<Callback<T>> = CopyOnWriteArrayList()
    val listeners: MutableList<Callback<T>> get() = callbacks
    val compositeDisposable = CompositeDisposable()

    fun setStatus(status: AppFeature.Status) {
        state.set(if (status == AppFeature.Status.ENABLE) State.ENABLE else State.DISABLE)
    }

    fun notifyFailure(message: String?, code: Int) {
        callbacks.forEach { it.onError(message, code) }
    }
}
