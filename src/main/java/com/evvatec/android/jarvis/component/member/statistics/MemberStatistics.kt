/*
 * Holds a member's points, self-authentication flag, SNS type and status; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.evvatec.android.jarvis.component.member.statistics

import androidx.annotation.Keep
import com.evvatec.android.jarvis.component.member.SnsType

@Keep
data class MemberStatistics(
    val point: Int? = 0,
    val isSelfAuth: Boolean = false,
    val snsType: SnsType? = null,
    val status: String? = null
)
