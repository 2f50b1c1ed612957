/*
 * Holds an expiring point amount with its expiry date, provides display strings, and tells
 * RecyclerView's DiffUtil when two list entries match.
 */
package com.evvatec.android.jarvis.model.point

import androidx.recyclerview.widget.DiffUtil
import java.text.SimpleDateFormat
import java.util.Date

data class ExpirePoint(val expireDate: Date, val expirePoint: Long) {

    val dateString: String
        get() {
            // "yy" keeps only the last two digits of the year, and a new formatter is built on
            // every read.
            val format = SimpleDateFormat("yy.MM.dd")
            return format.format(expireDate)
        }

    val pointString: String
        get() {
            return "$expirePoint P"
        }

    class DiffItemCallback : DiffUtil.ItemCallback<ExpirePoint>() {
        override fun areContentsTheSame(oldItem: ExpirePoint, newItem: ExpirePoint): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: ExpirePoint, newItem: ExpirePoint): Boolean {
            // Both fields are compared, and they are all the data class holds, so this gives the
            // same result as areContentsTheSame.
            return oldItem.expirePoint == newItem.expirePoint && oldItem.expireDate == newItem.expireDate
        }
    }
}
