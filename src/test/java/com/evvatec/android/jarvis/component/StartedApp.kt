package com.evvatec.android.jarvis.component

import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvatec.android.jarvis.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper for a while (the app's coroutines and server calls settle). */
fun settle(millis: Long = 2000) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** MainActivity started as the app starts; it stops at the entry screen while the engine is not licensed. */
fun startMainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(6000) }

val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.root_nav_fragment) as NavHostFragment
val MainActivity.nav: NavController get() = host.navController
