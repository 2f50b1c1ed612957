package external

/** Results and errors for another process, keyed by its pid. */
interface ExternalResultListener<T> {
    fun onResult(pid: Int, key: String?, results: List<T>?)
    fun onError(pid: Int, message: String?, code: Int)
}
