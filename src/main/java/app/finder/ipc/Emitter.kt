package app.finder.ipc

/** Told how starting the engine ended: ready, or failed with an error code. */
interface Emitter {
    fun showLoading()
    fun onFakeAppScanned(riskCount: Int)
    fun onSuccess() = showLoading()
    fun onError(code: Int) = onFakeAppScanned(code)
}
