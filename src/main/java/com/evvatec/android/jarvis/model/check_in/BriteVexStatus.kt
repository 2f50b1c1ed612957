/*
 * Pairs an active or inactive status with creation and expiry times in epoch milliseconds, and
 * formats each time as a date string.
 */
package com.evvatec.android.jarvis.model.check_in

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Locale

data class BriteVexStatus(
    val status: Status,
    val expiredTime: Long,
    val createdTime: Long,
) {
    fun expiredDate(): String {
        // The Korean locale affects calendar rules only; the time zone stays the device default,
        // so dates follow it.
        val calendar = Calendar.getInstance(Locale.KOREA)
        calendar.timeInMillis = expiredTime
        return DateFormat.format("yyyy.MM.dd", calendar).toString()
    }

    fun joinDate(): String {
        val calendar = Calendar.getInstance(Locale.KOREA)
        calendar.timeInMillis = createdTime
        return DateFormat.format("yyyy.MM.dd HH:mm:ss", calendar).toString()
    }

    companion object {
        enum class Status {
            ACTIVE, INACTIVE,
        }
    }
}
