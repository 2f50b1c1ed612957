/*
 * Logs a Firebase Analytics screen view each time a fragment resumes, once it is registered as
 * fragment lifecycle callbacks on a FragmentManager.
 */
package com.evvatec.android.jarvis.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class ScreenViewTracker : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Name and class both use the simple class name, so same-named fragments from
            // different packages are reported alike.
            param(FirebaseAnalytics.Param.SCREEN_NAME, fragment.javaClass.simpleName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.javaClass.simpleName)
        }
    }
}
