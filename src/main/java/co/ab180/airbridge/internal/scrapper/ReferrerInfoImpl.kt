/*
 * Fetches install referrer data from three store sources on the IO dispatcher and maps each result
 * into an InstallReferrerSource model. Each getter makes a new client on every call and turns any
 * thrown exception or missing required field into null, so a caller sees null both for failure and
 * for no data. The Huawei getter tries the AIDL client first and queries a content provider only
 * when that gives null.
 */
package co.ab180.airbridge.internal.scrapper

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.referrer.google.client.GoogleReferrerClient
import co.ab180.airbridge.internal.referrer.huawei.client.HuaweiAidlClient
import co.ab180.airbridge.internal.referrer.onestore.client.OneStoreReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReferrerInfoImpl(private val context: Context) : InstallReferrerSource {

    override suspend fun getGoogleInstallReferrer(): InstallReferrerSource.GoogleReferrer? =
        withContext(Dispatchers.IO) {
            try {
                // The result is null when the client returns nothing or the referrer string is
                // null; the timestamps, the instant flag and the version are copied across
                // unchanged.
                val data = GoogleReferrerClient(context).fetchReferrer()
                    ?: return@withContext null
                val referrer = data.referrer ?: return@withContext null
                InstallReferrerSource.GoogleReferrer(
                    referrer = referrer,
                    installBeginTime = data.installBeginTimestampSeconds,
                    installBeginTimeServer = data.installBeginTimestampServerSeconds,
                    clickTime = data.referrerClickTimestampSeconds,
                    clickTimeServer = data.referrerClickTimestampServerSeconds,
                    googlePlayInstant = data.googlePlayInstant,
                    installVersion = data.installVersion
                )
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun getOneStoreInstallReferrer(): InstallReferrerSource.OneStoreReferrer? =
        withContext(Dispatchers.IO) {
            try {
                val data = OneStoreReferrerClient(context).fetchReferrer()
                    ?: return@withContext null
                val referrer = data.referrer ?: return@withContext null
                // Unlike the other sources, a null installVersion also makes the whole result
                // null.
                val installVersion = data.installVersion ?: return@withContext null
                InstallReferrerSource.OneStoreReferrer(
                    referrer = referrer,
                    installVersion = installVersion,
                    installBeginTime = data.installBeginTimestampSeconds,
                    clickTime = data.referrerClickTimestampSeconds
                )
            } catch (e: Exception) {
                null
            }
        }

    override suspend fun getHuaweiInstallReferrer(): InstallReferrerSource.HuaweiReferrer? =
        withContext(Dispatchers.IO) {
            // The resolver query runs only when the AIDL path returns null, which includes any
            // exception that path caught.
            fetchHuaweiAidlReferrer() ?: fetchHuaweiResolverReferrer()
        }

    private suspend fun fetchHuaweiAidlReferrer(): InstallReferrerSource.HuaweiReferrer? =
        withContext(Dispatchers.IO) {
            try {
                val data = HuaweiAidlClient(context).fetchReferrer()
                    ?: return@withContext null
                val referrer = data.referrer ?: return@withContext null
                InstallReferrerSource.HuaweiReferrer(
                    referrer = referrer,
                    installBeginTime = data.installBeginTime?.let { it / 1000 } ?: 0,
                    installBeginTimeServer = data.installBeginTimeServer?.let { it / 1000 } ?: 0
                )
            } catch (e: Exception) {
                null
            }
        }

    private suspend fun fetchHuaweiResolverReferrer(): InstallReferrerSource.HuaweiReferrer? =
        withContext(Dispatchers.IO) {
            val uri = Uri.parse(HUAWEI_REFERRER_URI)
            // This array with the package name goes in the selection-arguments position of query,
            // with no projection, selection or sort order.
            val projection = arrayOf(context.packageName)
            try {
                // A null cursor gives null. Columns 0, 1 and 2 are read as referrer, begin time
                // and server begin time. The two times are parsed to Long, and a null time gives
                // 0. An empty cursor makes getString throw, and a non-numeric time throws
                // NumberFormatException; in both cases the catch returns null.
                context.contentResolver.query(uri, null, null, projection, null)?.use { cursor ->
                    cursor.moveToFirst()
                    InstallReferrerSource.HuaweiReferrer(
                        referrer = cursor.getString(0),
                        installBeginTime = cursor.getString(1)?.toLong() ?: 0,
                        installBeginTimeServer = cursor.getString(2)?.toLong() ?: 0
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

    companion object {
        private const val HUAWEI_REFERRER_URI =
            "content://com.huawei.appmarket.commondata/item/5"
    }
}
