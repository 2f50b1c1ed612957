/*
 * Collects error-level log messages as report items, keeps them in a local "log" table and later
 * uploads them grouped by level. log receives each message and, if error collection is enabled and
 * the level is at least Log.ERROR, starts a coroutine that builds a ReportItem from config, device
 * and advertising-id data and inserts it as JSON. report reads every stored row, deletes those
 * rows, then sends one EventBatch per level through the API client. Both paths launch in one
 * shared scope whose handler logs exceptions that nothing else catches.
 */
package co.ab180.airbridge.internal

import android.content.ContentValues
import android.util.Log
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource
import co.ab180.airbridge.internal.scrapper.DeviceInfo
import co.ab180.airbridge.internal.model.ModelMapper
import co.ab180.airbridge.internal.network.ApiClient
import co.ab180.airbridge.internal.model.info.AppInfo
import co.ab180.airbridge.internal.model.info.ErrorInfo
import co.ab180.airbridge.internal.model.info.LogLevel
import co.ab180.airbridge.internal.model.info.ReportItem
import co.ab180.airbridge.internal.model.request.EventBatch
import co.ab180.airbridge.internal.storage.database.DatabaseHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.koin.java.KoinJavaComponent
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class Reporter: Logger.LogSink() {
    private val airbridgeConfig: AirbridgeConfig by KoinJavaComponent.inject(AirbridgeConfig::class.java)
    private val deviceInfo: DeviceInfo by KoinJavaComponent.inject(DeviceInfo::class.java)
    private val eventSender: ApiClient by KoinJavaComponent.inject(ApiClient::class.java)
    private val sessionStore: AdvertisingIdSource by KoinJavaComponent.inject(AdvertisingIdSource::class.java)
    private val databaseHelper: DatabaseHelper by KoinJavaComponent.inject(DatabaseHelper::class.java)
    /**
     * Built with CoroutineExceptionHandler's companion key, so the scope uses it as its exception
     * handler.
     */
    private val exceptionHandler = ReportExceptionHandler(CoroutineExceptionHandler)
    /**
     * No dispatcher is given, so coroutines here run on Dispatchers.Default unless they switch, as
     * enqueue does for the insert.
     */
    private val scope = CoroutineScope(exceptionHandler)

    /**
     * Stores one row holding the item's uuid, its numeric level and its Gson JSON. It runs on
     * Dispatchers.IO and returns what SQLiteDatabase.insert gives, the new row id or -1 on
     * failure.
     */
    private suspend fun enqueue(level: Int, item: ReportItem): Long {
        return withContext(Dispatchers.IO) {
            val db = databaseHelper.writableDatabase
            val json = Gson().toJson(item)
            val values = ContentValues().apply {
                put("uuid", item.uuid)
                put("level", level)
                put("data", json)
            }
            db.insert("log", null, values)
        }
    }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        if (!airbridgeConfig.isErrorLogCollectionEnabled) return
        // Lower levels are dropped. For example, WARN (5) is below ERROR (6), so only ERROR and
        // ASSERT messages are stored.
        if (level < Log.ERROR) return

        scope.launch {
            // clazz is null when no throwable is passed. A null advertising-id result leaves both
            // the id and its limit-tracking flag null.
            val item = ReportItem(
                uuid = UUID.randomUUID().toString(),
                sdkVersion = "M_A_v2.14.0",
                platform = airbridgeConfig.platform,
                errorInfo = ErrorInfo(
                    reportLevel = LogLevel.fromInt(level).value,
                    message = message,
                    clazz = throwable?.javaClass?.name
                ),
                appInfo = AppInfo(
                    name = airbridgeConfig.name,
                    version = deviceInfo.getAppVersionCode().toString(),
                    packageName = deviceInfo.getPackageName(),
                ),
                deviceInfo = ModelMapper.toReportData(
                    deviceInfo,
                    sessionStore.getUUID(),
                    sessionStore.appSessionId,
                    sessionStore.getGoogleAdvertisingId()?.advertisingId,
                    sessionStore.getGoogleAdvertisingId()?.isLimitAdTrackingEnabled,
                    sessionStore.getHuaweiAdvertisingId()?.advertisingId,
                    sessionStore.getHuaweiAdvertisingId()?.isLimitAdTrackingEnabled,
                    airbridgeConfig.isLocationCollectionEnabled
                ),
                sentAt = System.currentTimeMillis(),
            )
            enqueue(level, item)
        }
    }

    /**
     * Returns the launched Job, so a caller can join it to wait until every level's batch has been
     * attempted.
     */
    fun report() = scope.launch {
        val db = databaseHelper.writableDatabase

        db.rawQuery("SELECT * FROM log", null).use { cursor ->
            val savedIds = arrayListOf<String>()
            // Groups parsed payloads by their stored level. For example, rows at levels 6, 7 and 6
            // give {6: [first, third], 7: [second]}.
            val items = mutableMapOf<Int, MutableList<JsonElement>>()
            while (cursor.moveToNext()) {
                val uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
                val level = cursor.getInt(cursor.getColumnIndexOrThrow("level"))
                val data = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                if (!items.containsKey(level)) items[level] = arrayListOf()
                items[level]?.add(JsonParser.parseString(data))
                savedIds.add(uuid)
            }
            // Rows are deleted by uuid before any batch is sent, so a later report call will not
            // read them again.
            savedIds.forEach { db.delete("log", "uuid = ?", arrayOf(it)) }
            items.forEach {
                // A failure while sending one level's batch does not stop the remaining ones
                runCatching {
                    // Each batch gets its own sentAt at send time, separate from the sentAt each
                    // item recorded when it was logged.
                    eventSender.send(
                        level = LogLevel.fromInt(it.key),
                        batch = EventBatch(
                            sentAt = System.currentTimeMillis(),
                            data = it.value
                        )
                    )
                }
            }
        }
    }
}
