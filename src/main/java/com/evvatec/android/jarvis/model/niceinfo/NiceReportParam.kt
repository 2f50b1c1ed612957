/*
 * Builds the report payload for a list of flagged apps. fromFetchResult first looks up each app's
 * label and PackageInfo through the application's PackageManager. It then maps every FakeAppResult
 * to a NicePackageInfoListItem, converting reason and status codes and formatting install and
 * update times. It also attaches the install id, store code, timestamps and a device IPv4 address.
 * NiceEncodedReportParam.fromParam serializes the result for sending.
 */
package com.evvatec.android.jarvis.model.niceinfo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import syrinix.FinderClient
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

data class NiceReportParam(
    val id: String,
    val storeCd: String,
    val channelGb: String,    // 'C' 고정
    val rcvDtim: String,      // 현재 시각
    val checkDtim: String,    // 현재 시각
    val requestID: String,
    val userIP: String,       // 루프백이 아닌 첫 IPv4 주소
    val packageList: List<NicePackageInfoListItem>
) {
    companion object {
        /**
         * NameNotFoundException propagates when any listed package is not installed, so one
         * missing app aborts the whole report. An empty list gives an empty packageList with no
         * lookups.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun fromFetchResult(now: Date, niceTokenInfo: NiceTokenInfo, requestId: String, dangerAppList: List<FakeAppResult>): NiceReportParam {
            data class PackageInfoMapItem(
                val packageName: String,
                val packageInfo: PackageInfo
            )

            // Produces a 14-digit year-to-second string on a 24-hour clock, in the default time
            // zone.
            val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)

            // packageId로 앱 이름과 패키지 정보를 매핑해서 리포트에 이용

            val packageManager = MainApplication.getApplicationContext().packageManager
            // Keyed by packageId, so a duplicate id only overwrites the entry with the same data.
            // packageList below still keeps one item per input entry, and each of its lookups
            // finds an entry because both come from the same list.
            val packageInfoMap: MutableMap<String, PackageInfoMapItem> = mutableMapOf()
            dangerAppList.forEach {
                val applicationInfo = packageManager.getApplicationInfo(
                    it.packageId,
                    PackageManager.GET_META_DATA
                )
                val applicationLabel = packageManager.getApplicationLabel(applicationInfo).toString()
                val packageInfoMapItem = packageManager.getPackageInfo(it.packageId, 0)
                packageInfoMap[it.packageId] = PackageInfoMapItem(
                    packageName = applicationLabel,
                    packageInfo = packageInfoMapItem
                )
            }

            // rcvDtim and checkDtim are formatted from the same now, so they are equal.
            return NiceReportParam(
                id = FinderClient.ensureReady().installIdIfEnabled()!!,
                storeCd = niceTokenInfo.storeCd,
                channelGb = "C",
                rcvDtim = df.format(now),
                checkDtim = df.format(now),
                requestID = requestId,
                userIP = getIPAddress(),
                packageList = dangerAppList.map {
                    // A null installer becomes an empty string. Install and update times are
                    // PackageInfo epoch milliseconds formatted with df.
                    NicePackageInfoListItem(
                        packageName = packageInfoMap[it.packageId]!!.packageName,
                        packageID = it.packageId,
                        reasonCode = NiceReportParam.convertReasonCode(it.reasonCode),
                        installer = it.installer ?: "",
                        versionCode = it.versionCode.toString(),
                        installedDtim = df.format(Date(packageInfoMap[it.packageId]!!.packageInfo.firstInstallTime)),
                        updatedDtim = df.format(Date(packageInfoMap[it.packageId]!!.packageInfo.lastUpdateTime)),
                        result = convertResult(it.result),
                        fakePackageName = packageInfoMap[it.packageId]!!.packageName
                    )
                }
            )
        }

        /**
         * Maps a detection reason to a report code, e.g. "10002" gives "R3". Any other string
         * falls to "R5".
         */
        private fun convertReasonCode(code: String): String {
            return when (code) {
                "10001" -> "R2"
                "10002" -> "R3"
                "10003" -> "R4"
                else -> "R5"
            }
        }

        /**
         * The seven listed statuses map to S1 through S7 in order; anything reaching the else
         * branch becomes "S9".
         */
        private fun convertResult(status: FakeAppResultStatus): String {
            return when (status) {
                FakeAppResultStatus.VALID -> "S1"
                FakeAppResultStatus.NOT_FOUND -> "S2"
                FakeAppResultStatus.INVALID -> "S3"
                FakeAppResultStatus.WARNING -> "S4"
                FakeAppResultStatus.IN_PROGRESS -> "S5"
                FakeAppResultStatus.DANGER -> "S6"
                FakeAppResultStatus.WHITELIST -> "S7"
                else -> "S9"
            }
        }

        private fun getIPAddress(): String {
            try {
                val interfaces: List<*> =
                    Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs = Collections.list((intf as NetworkInterface).inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            val isIPv4 = sAddr.indexOf(":") < 0
                            if (isIPv4) return addr.hostAddress
                        }
                    }
                }
            } catch (ignored: Exception) {}
            return "0.0.0.0"
        }
    }
}
