/*
 * Stand-in for the AIDL client of Huawei AppGallery's install referrer service. AppGallery is not
 * installed here, so there is no referrer (times would be in milliseconds).
 */
package co.ab180.airbridge.internal.referrer.huawei.client

import android.content.Context

internal class HuaweiAidlClient(private val context: Context) {

    class ReferrerData(val referrer: String?, val installBeginTime: Long?, val installBeginTimeServer: Long?)

    /** Null: no AppGallery service on this device */
    fun fetchReferrer(): ReferrerData? = null
}
