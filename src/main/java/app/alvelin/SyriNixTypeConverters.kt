package app.alvelin

import androidx.room.TypeConverter
import java.util.Date

/** Dates are stored as epoch milliseconds. */
class SyriNixTypeConverters {
    @TypeConverter
    fun toTimestamp(date: Date): Long = date.time

    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)
}
