package co.ab180.airbridge

/** Result of an asynchronous SDK call: onSuccess then onComplete, or onFailure */
interface AirbridgeCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable)
    fun onComplete()
}
