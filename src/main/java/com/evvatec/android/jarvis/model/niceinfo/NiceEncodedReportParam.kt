/*
 * Packs a NiceReportParam for sending: Gson turns it into JSON, and the UTF-8 bytes are
 * Base64-encoded with NO_WRAP, so no line breaks appear. The result is then wrapped in a
 * NiceDataBody.
 */
package com.evvatec.android.jarvis.model.niceinfo

import android.util.Base64
import com.google.gson.Gson

data class NiceEncodedReportParam(
    val dataBody: NiceDataBody
) {
    companion object {
        fun fromParam(param: NiceReportParam): NiceEncodedReportParam {
            val sourceJson = Gson().toJson(param)
            val encodedData = Base64.encodeToString(sourceJson.toByteArray(), Base64.NO_WRAP)
            return NiceEncodedReportParam(
                dataBody = NiceDataBody(
                    encodedData = encodedData
                )
            )
        }
    }
}
