/*
 * Holds a report response's body as four non-null string fields.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NiceReportResponseBody(val id: String, val storeCd: String, val rsp_cd: String, val res_msg: String)
