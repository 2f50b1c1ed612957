/*
 * Second process-wide Room database, stored in originDatabase.db and built by
 * OriginDatabaseFactory from the application context on the first read of instance.
 */
package com.evvatec.android.jarvis.room

import androidx.room.Room
import androidx.room.RoomDatabase
import com.evvatec.android.jarvis.MainApplication

abstract class OriginDatabase : RoomDatabase() {
  companion object {
    private val lazyInstance = lazy(OriginDatabaseFactory)

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build only one database.
     */
    val instance: OriginDatabase by lazyInstance
  }

  object OriginDatabaseFactory : () -> OriginDatabase {
    override fun invoke(): OriginDatabase {
      return Room
        .databaseBuilder(MainApplication.getApplicationContext(), OriginDatabase::class.java, "originDatabase.db")
        .fallbackToDestructiveMigration()
        .build()
    }
  }
}
