/*
 * Stand-in for the client of ONE store's install referrer service (part of the ONE store app).
 * The store app is not installed here, so there is no referrer.
 */
package co.ab180.airbridge.internal.referrer.onestore.client

import android.content.Context

internal class OneStoreReferrerClient(private val context: Context) {

    class ReferrerData(
        val referrer: String?,
        val installVersion: String?,
        val installBeginTimestampSeconds: Long,
        val referrerClickTimestampSeconds: Long
    )

    /** Null: no ONE store service on this device */
    fun fetchReferrer(): ReferrerData? = null
}
