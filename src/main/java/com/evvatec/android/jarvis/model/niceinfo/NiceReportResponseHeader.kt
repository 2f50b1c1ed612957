/*
 * Holds a report response's header as two non-null string fields.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NiceReportResponseHeader(val GW_RSLT_CD: String, val GW_RSLT_MSG: String)
