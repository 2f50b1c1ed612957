/*
 * Room database base class that exposes one DAO and holds a shared instance slot whose writes are
 * visible across threads.
 */
package com.evvatec.android.sdk.jarvis.repository.dao

import androidx.room.RoomDatabase
import app.alvelin.SyriNixDao

abstract class SyriNixDatabase : RoomDatabase() {

    abstract fun syriNixDao(): SyriNixDao

    companion object {
        @Volatile
        var instance: SyriNixDatabase? = null
    }
}
