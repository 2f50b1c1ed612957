package com.evvatec.android.jarvis

import android.app.Application
import app.util.PreferenceStore
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeConfig
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.Configuration

/**
 * The app's Application class. Its companion hands the application context to code that has
 * none, read as `MainApplication.applicationContext` or `MainApplication.getApplicationContext()`.
 */
open class MainApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // a host that starts no providers (Robolectric) gets the startup provider run here: the danger notifier
        // asks the process lifecycle whether the app is in the background
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            InitializationProvider().attachInfo(this, packageManager.getProviderInfo(
                ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA))
        }
        // the display mode chosen in the settings applies from the start
        PreferenceStore.getDisplayMode().updateDefaultNightMode()
        // attribution and event tracking (the app's name and token at the attribution service are settings)
        Airbridge.init(this, AirbridgeConfig.Builder(getString(R.string.airbridge_app_name), getString(R.string.airbridge_app_token)).build())
    }

    /** WorkManager starts on first use with this configuration (library manifests, with its initializer, are not merged). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        private lateinit var instance: MainApplication

        val applicationContext: Context
            @JvmName("applicationContext") get() = instance.applicationContext

        fun getApplicationContext(): Context = instance.applicationContext
    }
}
