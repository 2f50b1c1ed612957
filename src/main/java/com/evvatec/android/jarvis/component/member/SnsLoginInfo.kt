package com.evvatec.android.jarvis.component.member

/** A finished SNS sign-in: the provider and the token that the server checks. */
data class SnsLoginInfo(val snsType: SnsType, val token: String)
