/*
 * Gathers device, install and app-signature details and submits them as one check-in request,
 * returning the server's response data or null. The FCM token task and the advertising-ID lookup
 * start first and are awaited only after the other values and the signature list are built, so
 * they run alongside that work. Every failure inside the block, including the non-null assertions,
 * is recorded to Crashlytics and becomes a null result rather than an exception.
 */
package entry

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.ConfigurationCompat
import app.api.ApiClient
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.messaging
import com.evvatec.android.jarvis.component.entry.EntryViewModel
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import com.evvatec.android.jarvis.model.check_in.WhiteAppInfo
import syrinix.FinderClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import signature.SignatureInfo.SignatureType
import signature.SignatureUtils
import app.util.getLocalIpAddress
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class CheckInLambda(private val viewModel: EntryViewModel) {
    /**
     * The advertising-ID lookup is started in the caller's scope, so cancelling that scope also
     * cancels the lookup.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): CheckInResponse? {
        val app = viewModel.getApplication<Application>()

        return try {
            val fcmTokenTask = Firebase.messaging.token
            val ipAddress = getLocalIpAddress(ipv4 = true)
            val locale = ConfigurationCompat.getLocales(app.resources.configuration)[0]
            val finderClient = FinderClient.ensureReady()
            // The assertion throws when no install ID comes back, and the outer catch then turns
            // the whole check-in into a null result.
            val finderId = finderClient.installIdIfEnabled()!!
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val model = Build.MODEL
            val sdkInt = Build.VERSION.SDK_INT
            val installReferrer = viewModel.getInstallReferrer()
            // Runs on the IO dispatcher; a failure there is recorded and yields null, so a missing
            // advertising ID only leaves adid null instead of aborting the check-in.
            val deferredAdInfo = coroutineScope.async(Dispatchers.IO) {
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(app)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                    null
                }
            }

            val installedPackages = app.packageManager
                .getInstalledApplications(PackageManager.GET_META_DATA)

            // Signatures of the installed apps whose package is on the view model's list
            val whiteAppInfoList = installedPackages
                .filter { EntryViewModel.referrerPackages.contains(it.packageName) }
                .map {
                    val packageName = it.packageName
                    // Only the first signature of each kind is sent, and the issuer is taken from
                    // the SHA-1 entry, not the SHA-256 one.
                    val sha1 = SignatureUtils.getSignatures(
                        SignatureType.SHA1,
                        packageName
                    )[0]
                    val sha256 = SignatureUtils.getSignatures(
                        SignatureType.SHA256,
                        packageName
                    )[0]
                    WhiteAppInfo(
                        packageId = packageName,
                        signatureSha1 = sha1.signature,
                        signatureSha256 = sha256.signature,
                        signatureIssuer = sha1.packageSignature
                    )
                }

            // Awaited only here, after the local work, so the token request overlaps it; a failed
            // token task throws and ends in a null result.
            val fcmToken = fcmTokenTask.await()
            // The first locale is null when the configuration's locale list is empty, and the
            // country then falls back to an empty string.
            val country = locale?.country ?: ""
            val adInfo = deferredAdInfo.await()
            val adId = adInfo?.id
            val response = ApiClient.execute(
                ApiClient.api.submitCheckIn(
                    CheckInParam(
                        app = AppInfo(
                            os = "ANDROID",
                            version = "3.1.16",
                            versionCode = "300116"
                        ),
                        deviceId = fcmToken,
                        ipAddress = ipAddress,
                        locale = country,
                        uniqueDeviceId = finderId,
                        manufacturer = manufacturer,
                        brand = brand,
                        model = model,
                        sdkVersion = sdkInt,
                        referrer = installReferrer,
                        adid = adId,
                        whiteAppInfo = whiteAppInfoList
                    )
                )
            )

            // A response without data throws here and is reported like any other failure, so
            // callers get null both for errors and for responses that carry no data.
            response.data!!
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }
}
