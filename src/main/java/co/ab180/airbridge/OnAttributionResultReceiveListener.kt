package co.ab180.airbridge

/** Receives the attribution result once tracking has started */
fun interface OnAttributionResultReceiveListener {
    fun onAttributionResultReceived(result: Map<String, String>)
}
