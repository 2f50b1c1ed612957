/*
 * Process-wide Room database exposing FakeAppDao, built by AppDatabaseFactory against
 * jarvisDatabase.db in the application context on the first read of instance or lazyInstance.
 */
package com.evvatec.android.jarvis.room

import androidx.room.Room
import androidx.room.RoomDatabase
import com.evvatec.android.jarvis.MainApplication
import app.fakeapp.FakeAppDao

abstract class AppDatabase : RoomDatabase() {
  companion object {
    /**
     * A public Lazy lets callers check isInitialized() without opening the database.
     */
    val lazyInstance: Lazy<AppDatabase> = lazy(AppDatabaseFactory)

    val instance: AppDatabase by lazyInstance
  }

  abstract fun getDao(): FakeAppDao

  object AppDatabaseFactory : () -> AppDatabase {
    override fun invoke(): AppDatabase {
      return Room
        .databaseBuilder(MainApplication.getApplicationContext(), AppDatabase::class.java, "jarvisDatabase.db")
        .fallbackToDestructiveMigration()
        .build()
    }
  }
}
