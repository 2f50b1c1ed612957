package com.evvatec.android.jarvis

import android.app.Application
import android.content.Context

/**
 * The app's Application class. Its companion hands the application context to code that has
 * none, read as `MainApplication.applicationContext` or `MainApplication.getApplicationContext()`.
 */
open class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: MainApplication

        val applicationContext: Context
            @JvmName("applicationContext") get() = instance.applicationContext

        fun getApplicationContext(): Context = instance.applicationContext
    }
}
