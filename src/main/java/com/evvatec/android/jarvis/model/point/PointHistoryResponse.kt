/*
 * Pairs a nullable list of point histories with an isNext flag.
 */
package com.evvatec.android.jarvis.model.point

data class PointHistoryResponse(val isNext: Boolean, val histories: List<PointHistory>?)
