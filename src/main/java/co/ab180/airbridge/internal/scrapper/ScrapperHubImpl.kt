package co.ab180.airbridge.internal.scrapper

import android.content.Context
import co.ab180.airbridge.internal.ipc.reflect.ReflectiveWrapper
import co.ab180.airbridge.internal.scrapper.AdvertisingIdSource.AdvertisingIdResult
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScrapperHubImpl(
    private val context: Context,
    private val deviceInfo: DeviceInfo
) : AdvertisingIdSource {

    private val preferences = context.getSharedPreferences("airbridge-device", Context.MODE_PRIVATE)
    private val cache = mutableMapOf<String, AdvertisingIdResult?>()

    override val appSessionId: String = UUID.randomUUID().toString()

    @Synchronized
    override fun getUUID(): String =
        preferences.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_UUID, it).apply()
        }

    override suspend fun getGoogleAdvertisingId(): AdvertisingIdResult? = fetch(GOOGLE_CLIENT)

    override suspend fun getHuaweiAdvertisingId(): AdvertisingIdResult? =
        if (deviceInfo.getDeviceManufacturer().equals("HUAWEI", ignoreCase = true)) fetch(HUAWEI_CLIENT) else null

    @Synchronized
    override fun clearCache() = cache.clear()

    /** The id services are optional libraries: reached by reflection, absent ones give null */
    private suspend fun fetch(clientClass: String): AdvertisingIdResult? = withContext(Dispatchers.IO) {
        synchronized(this@ScrapperHubImpl) { if (cache.containsKey(clientClass)) return@withContext cache[clientClass] }
        val result = try {
            val info = ReflectiveWrapper.invokeStaticMethod(
                clientClass, "getAdvertisingIdInfo", arrayOf(Context::class.java), arrayOf(context)
            )
            val id = info.javaClass.getMethod("getId").invoke(info) as String?
            val limited = info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as Boolean
            id?.let { AdvertisingIdResult(it, limited) }
        } catch (e: Exception) {
            null
        }
        synchronized(this@ScrapperHubImpl) { cache[clientClass] = result }
        result
    }

    companion object {
        private const val KEY_UUID = "uuid"
        private const val GOOGLE_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient"
        private const val HUAWEI_CLIENT = "com.huawei.hms.ads.identifier.AdvertisingIdClient"
    }
}
