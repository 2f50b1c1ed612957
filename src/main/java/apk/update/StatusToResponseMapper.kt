/*
 * Maps each emitted TransferStatus to a deferred Single that reports it to the server through
 * PackageStatusCall, passing itself so the call can read the request fields.
 */
package apk.update

import app.network.SecurityApiClient
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class StatusToResponseMapper<T, R>(
    sdkVersion: String,
    val packageKey: String,
    val apiClient: SecurityApiClient,
    val licenseKey: String,
    val versionName: String,
    val siteId: String
) : Function<T, SingleSource<R>> {
    override fun apply(t: T & Any): SingleSource<R> {
        // Input that is not a TransferStatus throws ClassCastException here.
        val status = t as S3Clients.TransferStatus

        status.toString()

        return Single.fromCallable(PackageStatusCall<R>(this, status))
    }
}
