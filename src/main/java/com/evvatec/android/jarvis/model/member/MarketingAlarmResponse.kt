/*
 * Carries whether marketing alarms are received and their time. formattedTime splits the time into
 * calendar fields and fills them into a string resource.
 */
package com.evvatec.android.jarvis.model.member

import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import java.util.Calendar
import java.util.Date

data class MarketingAlarmResponse(
        val isReceiveAlarm: Boolean,
        val time: Date
) {

    val formattedTime: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = time

            val context = MainApplication.getApplicationContext()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so January's 0 becomes 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            return context.getString(R.string.dialog_marketing_alarm_time, year, month, day, hour, minute)
        }

}
