/*
 * Holds a member's name and mobile number, both empty strings by default.
 */
package com.evvatec.android.jarvis.model.member

data class MemberInfo(
        val name: String = "",
        val mobileNo: String = ""
)
