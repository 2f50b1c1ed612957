package co.ab180.airbridge

import android.net.Uri

/** Decides whether a deferred deeplink received at install is opened (true) or left to the app */
fun interface OnDeferredDeeplinkReceiveListener {
    fun shouldLaunchReceivedDeferredDeeplink(deeplink: Uri): Boolean
}
