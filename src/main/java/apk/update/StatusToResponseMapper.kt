package apk.update

import if_.m_2
import mf.c_2
import sdk.SdkApiClient

internal class StatusToResponseMapper<T, R>(
    sdkVersion: String,
    val packageKey: String,
    val apiClient: SdkApiClient,
    val licenseKey: String,
    val versionName: String,
    val siteId: String
) : c_2<Any?, Any> {
    override fun apply(t: Any?): Any {
        val status = t as S3Clients.TransferStatus

        status.toString()

        return m_2.e(PackageStatusCall<Any>(this, status))
    }
}
