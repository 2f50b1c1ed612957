package co.ab180.airbridge.internal.scrapper

/**
 * Install referrers of the stores the app may come from; null when the store gives none.
 * Times are in seconds.
 */
interface InstallReferrerSource {
    suspend fun getGoogleInstallReferrer(): GoogleReferrer?
    suspend fun getOneStoreInstallReferrer(): OneStoreReferrer?
    suspend fun getHuaweiInstallReferrer(): HuaweiReferrer?

    data class GoogleReferrer(
        val referrer: String,
        val installBeginTime: Long,
        val installBeginTimeServer: Long,
        val clickTime: Long,
        val clickTimeServer: Long,
        val googlePlayInstant: Boolean,
        val installVersion: String?
    )

    data class OneStoreReferrer(
        val referrer: String,
        val installVersion: String,
        val installBeginTime: Long,
        val clickTime: Long
    )

    data class HuaweiReferrer(
        val referrer: String,
        val installBeginTime: Long,
        val installBeginTimeServer: Long
    )
}
