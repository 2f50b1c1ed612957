/*
 * Social sign-in request: provider type, its access token, device and install identifiers.
 */
package com.evvatec.android.jarvis.model.sns_login

import com.evvatec.android.jarvis.component.member.SnsType

data class SnsLoginParam(
  val snsType: SnsType,
  val accessToken: String,
  val deviceId: String,
  val installId: String,
)
