package app.analytics

import com.evvatec.android.jarvis.MainApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics instance the click listeners log to (`AnalyticsTracker.get(owner)` = FirebaseAnalytics.getInstance). */
object AnalyticsTracker {
    fun get(owner: Any?): FirebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getApplicationContext())
}
