/*
 * Stand-in for the client of Google Play's install referrer service (a binder service of the Play
 * Store app). No Play Store runs here, so the service is never reached and there is no referrer.
 */
package co.ab180.airbridge.internal.referrer.google.client

import android.content.Context

internal class GoogleReferrerClient(private val context: Context) {

    class ReferrerData(
        val referrer: String?,
        val installBeginTimestampSeconds: Long,
        val installBeginTimestampServerSeconds: Long,
        val referrerClickTimestampSeconds: Long,
        val referrerClickTimestampServerSeconds: Long,
        val googlePlayInstant: Boolean,
        val installVersion: String?
    )

    /** Null: no install referrer service on this device */
    fun fetchReferrer(): ReferrerData? = null
}
