/*
 * Reports apps that the user has not allowed and that are marked DANGER. It fetches a token using
 * the install id and builds a bearer credential: accessToken, Unix seconds and clientId joined by
 * colons, then Base64-encoded. The report parameter carries the label as request id. Any
 * exception, including one from a null install id or label or a rejected response, is logged and
 * recorded to Crashlytics, and run returns normally.
 */
package fakeapp

import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.evvatec.android.jarvis.model.niceinfo.NiceEncodedReportParam
import com.evvatec.android.jarvis.model.niceinfo.NiceReportParam
import com.evvatec.android.jarvis.model.niceinfo.NiceTokenInfo
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import syrinix.FinderClient
import logging.Logger
import app.api.ApiClient
import app.api.NiceApiService
import java.util.Date

class ReportToNiceJob(
    private val results: List<FakeAppResult>?,
    private val label: String?,
) {

    suspend fun run() {
        try {
            // A null or empty filtered list ends the job with a debug log and makes no network
            // call.
            val dangerApps = results?.filter { it.isUserAllowed.not() && it.result == FakeAppResultStatus.DANGER }
                .takeIf { !it.isNullOrEmpty() } ?: run {
                Logger.debug("There is no Danger App")
                return
            }

            val installId = FinderClient.instance.installIdIfEnabled()!!
            val descryptedToken = ApiClient.execute(
                ApiClient.api.getNiceAccessToken(installId)
            ).data!! as NiceTokenInfo

            val currentDate = Date()
            // Integer division drops the milliseconds, so 5999 ms becomes 5 seconds.
            val currentTimeSeconds = (currentDate.time / 1000)
            val rawTokenResult = "${descryptedToken.accessToken}:$currentTimeSeconds:${descryptedToken.clientId}"
            // NO_WRAP keeps the encoded value on one line, with no line breaks inside the
            // Authorization header.
            val encryptedToken = Base64.encodeToString(rawTokenResult.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            val parameter = NiceReportParam.fromFetchResult(
                now = currentDate,
                niceTokenInfo = descryptedToken,
                requestId = label!!,
                dangerAppList = dangerApps
            )
            Logger.debug("Nice report param ${Gson().toJson(parameter)}")
            val encodedParameter = NiceEncodedReportParam.fromParam(parameter)

            val parsedResponse = NiceApiService.execute(
                NiceApiService.api.reportFakeVoiceInfo(
                    authorization = "bearer $encryptedToken",
                    clientId = descryptedToken.clientId,
                    productId = descryptedToken.productId,
                    param = encodedParameter
                )
            )

            val gW_RSLT_CD = parsedResponse.dataHeader.GW_RSLT_CD
            val gW_RSLT_MSG = parsedResponse.dataHeader.GW_RSLT_MSG

            val rsp_cd = parsedResponse.dataBody.rsp_cd
            val res_msg = parsedResponse.dataBody.res_msg

            // The report counts as accepted only when both the header code and the body code
            // match. Any other pair throws with both messages, and the catch below handles it.
            if (gW_RSLT_CD != "1200" || rsp_cd != "P000") {
                throw Exception(
                    "[Header] GW_RSLT_CD: $gW_RSLT_CD GW_RSLT_MSG: $gW_RSLT_MSG\n" +
                    "[Body] rsp_cd: $rsp_cd res_msg: $res_msg"
                )
            }

        } catch (e: Exception) {
            Logger.error(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }
    }
}
