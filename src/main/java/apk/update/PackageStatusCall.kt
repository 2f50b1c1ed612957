/*
 * Reports a transfer status to the server on the path siteId/api/package/packageKey/STATUS, for
 * example .../COMPLETE, built from the mapper's fields, and parses the reply as NoDataResponse.
 */
package apk.update

import com.evvatec.android.sdk.base.model.NoDataResponse
import java.util.concurrent.Callable

internal class PackageStatusCall<T>(private val params: StatusToResponseMapper<*, *>, private val status: S3Clients.TransferStatus) : Callable<T> {
    override fun call(): T? {
        return params.run {
            apiClient.parseResponse(apiClient.api.reportSyriNixNoPayload(licenseKey, versionName, "$siteId/api/package/$packageKey/${status.name}")) as NoDataResponse?
        } as T
    }

}
