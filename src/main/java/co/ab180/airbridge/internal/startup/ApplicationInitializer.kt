package co.ab180.airbridge.internal.startup

import android.app.Application
import co.ab180.airbridge.internal.LifecycleProvider

/** Starts watching the app's activities, which turns them into lifecycle events for the tracker */
internal object ApplicationInitializer {

    private var lifecycleProvider: LifecycleProvider? = null

    @Synchronized
    fun initialize(application: Application) {
        if (lifecycleProvider != null) return
        lifecycleProvider = LifecycleProvider().also { application.registerActivityLifecycleCallbacks(it) }
    }
}
