/*
 * Stand-in for the Kakao SDK v1 API response callback (its shrunk name): l(result) on success, q(error) on
 * failure, both on the main thread.
 */
package wb

import app.listener.TaskListener
import network.ErrorResult

abstract class b_2<T> : TaskListener {
    abstract fun l(result: T?)

    abstract fun q(error: ErrorResult?)

    override fun onStart() {}

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) = l(result as T?)

    override fun onError(error: ErrorResult?) = q(error)

    override fun onFinish() {}
}
