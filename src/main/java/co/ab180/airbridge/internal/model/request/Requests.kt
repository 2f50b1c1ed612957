package co.ab180.airbridge.internal.model.request

import co.ab180.airbridge.internal.model.info.AppInfo2
import co.ab180.airbridge.internal.model.info.DeviceData
import co.ab180.airbridge.internal.model.info.EventMeta
import co.ab180.airbridge.internal.model.info.UserInfo
import com.google.gson.JsonElement

/** Body of every request to the attribution server: events, deferred deeplinks, attribution */
internal data class DeferredDeeplinkRequest(
    val eventId: String,
    val sdkVersion: String,
    val platform: String,
    val appInfo: AppInfo2,
    val device: DeviceData,
    val user: UserInfo?,
    val eventMeta: EventMeta?,
    val timestamp: Long
)

/** Stored error reports of one level, sent to the log server together */
internal data class EventBatch(val sentAt: Long, val data: List<JsonElement>)
