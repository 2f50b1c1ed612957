/*
 * Account data returned by a social sign-in; mobile number may be absent.
 */
package com.evvatec.android.jarvis.model.sns_login

data class SnsLoginResponse(
  val uid: Long,
  val nickname: String,
  val isSelfAuth: Boolean,
  val mobileNo: String?,
  val point: Int,
)
