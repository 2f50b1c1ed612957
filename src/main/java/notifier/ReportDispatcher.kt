/*
 * Wraps a FinderApi delegate and routes each call by pid, either to this app's own configured pid
 * or to external callers that use any other pid. invokeIfEnabled handles the own pid and is gated
 * by the dispatcher state. invokeExternal handles other pids, authorizes with key and value, and
 * is gated by a preference. Both pass the delegate's config, core and client to the block.
 * fetchAndDispatch observes the returned Single on the main thread, sends results and errors to
 * the inherited callbacks for the own pid or to externalListeners otherwise, and keeps the
 * subscription in compositeDisposable.
 */
package notifier

import app.network.EvvatecClient
import base.BaseDispatcher
import com.evvatec.android.sdk.base.model.SyriNixConfig
import com.evvatec.android.sdk.jarvis.EvvatecJarvisCore
import errors.ExternalCallException
import errors.ExternalDisabledException
import errors.RequestException
import errors.ServiceException
import external.ExternalResultListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import syrinix.FinderApi
import settings.SettingsStore

open class ReportDispatcher<T>(val delegate: FinderApi): BaseDispatcher<T>(), FinderApi {
    /**
     * Receives results and errors for pids other than buildConfig().pid. addListener fills it and
     * ignores null.
     */
    val externalListeners = mutableListOf<ExternalResultListener<T>>()

    /**
     * Runs block only when ensureReady succeeds and the state is not DISABLE. Otherwise it reports
     * a failure, clears isRunning and returns default. An exception from ensureReady or from block
     * is caught: a ServiceException keeps its code, and any other exception gives 101.
     */
    fun <R> invokeIfEnabled(
        block: (SyriNixConfig, EvvatecJarvisCore, EvvatecClient) -> R,
        default: R
    ): R {
        var result = default
        try {
            delegate.ensureReady()
            val isEnabled = state.get() != BaseDispatcher.State.DISABLE
            when (isEnabled) {
                false -> {
                    // A disabled state is reported with a null message and code -1.
                    notifyFailure(null, -1)
                    System.currentTimeMillis()
                    isRunning.set(false)
                }

                else -> result = block(buildConfig(), getJarvisCore(), getClient())
            }
        } catch (e: Exception) {
            val code = if (e is ServiceException) e.code else 101
            notifyFailure(null, code)
            e.printStackTrace()
            System.currentTimeMillis()
            isRunning.set(false)
        }
        return result
    }

    fun fetchAndDispatch(
        pid: Int,
        key: String,
        value: String,
        block: (SyriNixConfig, EvvatecJarvisCore, EvvatecClient) -> Single<*>?
    ){
        // Example: if buildConfig().pid is 5, pid 5 goes through invokeIfEnabled and pid 7 goes
        // through invokeExternal with key and value. A failure in either path yields null, so
        // nothing gets subscribed.
        val single = when (pid) {
            buildConfig().pid -> invokeIfEnabled(block, null)
            else -> invokeExternal(pid, key, value, block, null)
        }
        // The block must emit a Pair of a nullable code string and a List of T. Because of type
        // erasure, this cast does not check the element type here.
        @Suppress("UNCHECKED_CAST")
        (single as Single<Pair<String?, List<T>>>?)?.observeOn(AndroidSchedulers.mainThread())?.let { m ->
            val subscriber = m.subscribe(
                { (code, body) ->
                    // Results for our own pid go to the registered callbacks, others to external listeners
                    when (pid) {
                        buildConfig().pid -> when {
                            // Own-pid results reach callbacks only while the state is ENABLE at
                            // delivery time; any other state becomes notifyFailure with code -1.
                            // Each callback's exception is swallowed so the remaining callbacks
                            // still run.
                            state.get() == BaseDispatcher.State.ENABLE -> callbacks.forEach { listener ->
                                try {
                                    listener.onResult(code, body)
                                } catch (e2: Exception) {
                                    e2.message
                                }
                            }

                            else -> notifyFailure(code, -1)
                        }

                        else -> externalListeners.forEach { listener ->
                            try {
                                listener.onResult(pid, code, body)
                            } catch (e2: Exception) {
                                e2.message
                            }
                        }
                    }
                },
                { e ->
                    (e as? RequestException)?.let {
                        // A RequestException keeps its own message and code; any other error is
                        // reported with its message and code 102.
                        notifyError(pid, it.message, it.code)
                    } ?: notifyError(pid, e.message, 102)
                }
            )
            // Held in the CompositeDisposable so it can be disposed together with the dispatcher's
            // other subscriptions.
            compositeDisposable.add(subscriber)
        }
    }

    /**
     * Authorizes with key and value before running block. If property_is_external_enabled is false
     * (it defaults to true), an ExternalDisabledException is thrown and mapped to code 402. An
     * ExternalCallException keeps its code, and any other failure gives 101. Every failure goes to
     * notifyError with a null message, and default is returned.
     */
    fun <R> invokeExternal(
        pid: Int,
        key: String,
        value: String,
        block: (SyriNixConfig, EvvatecJarvisCore, EvvatecClient) -> R,
        default: R
    ): R {
        var result = default
        try {
            delegate.authorize(key, value)
            val isExternalEnabled = SettingsStore.getPreferences().getBoolean(
                "property_is_external_enabled",
                true
            )
            when (isExternalEnabled) {
                false -> throw ExternalDisabledException()
                else -> result = block(buildConfig(), getJarvisCore(), getClient())
            }
        } catch (e: Exception) {
            val code = when (e) {
                is ExternalCallException -> e.code
                is ExternalDisabledException -> 402
                else -> 101
            }
            notifyError(pid, null, code)
            e.printStackTrace()
        }
        return result
    }

    /**
     * Always goes through invokeExternal, even for the own pid. Unit is both the result and the
     * default, so failures show only through notifyError.
     */
    fun runAction(
        pid: Int,
        key: String,
        value: String,
        block: (SyriNixConfig, EvvatecJarvisCore, EvvatecClient) -> Unit
    ) = invokeExternal(pid, key, value, block, Unit)

    /**
     * The own pid maps to the inherited notifyFailure. Every other pid is sent to all
     * externalListeners, each call guarded so that one listener that throws does not stop the
     * rest.
     */
    fun notifyError(pid: Int, message: String?, code: Int) {
        when (pid) {
            buildConfig().pid -> notifyFailure(message, code)
            else -> externalListeners.forEach { listener ->
                try {
                    listener.onError(pid, message, code)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * Returns true only when a non-null listener was added. The same listener can be added more
     * than once, since the list does not check for duplicates.
     */
    fun addListener(listener: ExternalResultListener<T>?): Boolean = listener?.let { externalListeners.add(it) } ?: false

    /**
     * These FinderApi members forward to the delegate, so buildConfig().pid is read from the
     * delegate again at every comparison above.
     */
    override fun buildConfig() = delegate.buildConfig()
    override fun ensureReady() = delegate.ensureReady()
    override fun authorize(key: String, value: String) = delegate.authorize(key, value)
    override fun getClient() = delegate.getClient()
    override fun getJarvisCore() = delegate.getJarvisCore()
}
