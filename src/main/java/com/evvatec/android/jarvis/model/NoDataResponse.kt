/*
 * Response that carries only status fields and no data payload.
 */
package com.evvatec.android.jarvis.model

data class NoDataResponse(
  val errorCode: Int,
  val message: String?,
  val success: Boolean?,
  val point: Int?,
  val title: String?
)
