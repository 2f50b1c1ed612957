/*
 * Generic callback that reports either an error or an action result with optional items.
 */
package app.result

interface ResultCallback<T> {
    fun onError(errorCode: Int, errorMessage: String, actionType: Int)
    fun onResult(actionCode: Int, actionMessage: String, results: List<T>?)
}
