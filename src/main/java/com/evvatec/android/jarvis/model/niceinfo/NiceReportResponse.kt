/*
 * Pairs one report response header with its body.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NiceReportResponse(val dataHeader: NiceReportResponseHeader, val dataBody: NiceReportResponseBody)
