/*
 * Carries awarded point items plus a nullable status and a nullable event flag.
 */
package com.evvatec.android.jarvis.model.check_in

data class CatchCheckInResponse(
    val pointList: List<CatchPointItem>,
    val briteVex: BriteVexStatus?,
    val briteVexEvent: Boolean?,
)
