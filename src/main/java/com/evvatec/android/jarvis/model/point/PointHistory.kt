/*
 * Represents one point change with its running total, memo and time, plus display strings and a
 * DiffUtil callback. Weekday names come from a string array that is loaded once through the
 * application context.
 */
package com.evvatec.android.jarvis.model.point

import androidx.recyclerview.widget.DiffUtil
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class PointHistory(val point: Long, val sumPoint: Long, val memo: String, val createDate: Date) {

    companion object {
        /**
         * This is read the first time the companion is touched, so the application context must be
         * ready by then. The array needs seven entries, with Sunday first.
         */
        val dayOfWeek: Array<String> = MainApplication.getApplicationContext().resources.getStringArray(R.array.week_of_day_array)
    }

    val dateString: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = createDate
            val dateFormat = SimpleDateFormat("MM.dd")
            val timeFormat = SimpleDateFormat("HH:mm")
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the array
            // index; for example, Wednesday is 4 and reads entry 3.
            return "${dateFormat.format(createDate)} (${dayOfWeek[calendar.get(Calendar.DAY_OF_WEEK) -1]}) ${timeFormat.format(createDate)}"
        }

    val pointString: String
        get() {
            // A value of zero takes the else branch and shows "- 0 P"; -150 shows "- 150 P".
            return if(point > 0)
                "+ $point P"
            else
                "- ${point * -1} P"
        }

    class DiffItemCallback : DiffUtil.ItemCallback<PointHistory>() {
        override fun areContentsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
            // sumPoint and memo are left out here, so they affect only content equality.
            return oldItem.point == newItem.point && oldItem.createDate == newItem.createDate
        }
    }
}
