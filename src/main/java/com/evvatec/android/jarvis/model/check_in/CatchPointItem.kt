/*
 * One point award: a memo, its CatchPointType and the point amount.
 */
package com.evvatec.android.jarvis.model.check_in

data class CatchPointItem(
    val memo: String,
    val type: CatchPointType,
    val point: Int,
)
