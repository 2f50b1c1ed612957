/*
 * Wire body carrying the Base64-encoded report JSON as one string.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NiceDataBody(
    val encodedData: String
)
