/*
 * Turns activity lifecycle callbacks into app-level LAUNCHED, FOREGROUNDED and BACKGROUNDED events
 * queued on Lifecycle. As a content provider, its onCreate registers these callbacks with the
 * Application; the data methods do nothing. Two counters track created and started activities, and
 * two flags stop an event from repeating until the counters drop to zero.
 */
package co.ab180.airbridge.internal

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import co.ab180.airbridge.internal.Lifecycle.LifecycleEvent
import co.ab180.airbridge.internal.util.IntentUtils
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleProvider : ContentProvider(), Application.ActivityLifecycleCallbacks {
    // Live activity counts, used to detect app launch/foreground/background transitions
    private var createdActivityCount = 0
    private var startedActivityCount = 0
    private val launched = AtomicBoolean(false)
    /**
     * Starts true so that the first resume after launch does not also enqueue FOREGROUNDED; only a
     * background transition sets it to false.
     */
    private val foregrounded = AtomicBoolean(true)

    override fun onCreate(): Boolean {
        (context?.applicationContext as Application).run {
            // Unregistering first keeps a repeated onCreate from registering the same callbacks
            // twice.
            unregisterActivityLifecycleCallbacks(this@LifecycleProvider)
            registerActivityLifecycleCallbacks(this@LifecycleProvider)
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        createdActivityCount++
        if (!launched.getAndSet(true)) {
            Lifecycle.enqueue(LifecycleEvent.LAUNCHED, activity.intent)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        if (!foregrounded.getAndSet(true)) {
            Lifecycle.enqueue(LifecycleEvent.FOREGROUNDED, activity.intent)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            activity.intent?.let { IntentUtils.markProcessed(it) }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // When the last started activity stops (count going from 1 to 0), the app counts as
        // backgrounded unless the stop comes from a configuration change, where the activity is
        // recreated.
        if (--startedActivityCount <= 0) {
            if (!activity.isChangingConfigurations) {
                foregrounded.set(false)
                Lifecycle.enqueue(LifecycleEvent.BACKGROUNDED, activity.intent)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (--createdActivityCount <= 0) {
            if (!activity.isChangingConfigurations) {
                // Once no activity remains, resetting both flags lets the next created activity
                // enqueue LAUNCHED again without a separate FOREGROUNDED.
                launched.set(false)
                foregrounded.set(true)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
