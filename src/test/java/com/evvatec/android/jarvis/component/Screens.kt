package com.evvatec.android.jarvis.component

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evvatec.android.jarvis.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper for [millis] while the screens' requests to the server stand-ins answer. */
fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts MainActivity (it stops at the entry screen behind the licence) and opens the bottom [tab]. */
fun startTab(tab: Int): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(6000) }
    controller.get().findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = tab
    settle()
    return controller
}

fun openTab(tab: Int): MainActivity = startTab(tab).get()

val MainActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.root_nav_fragment) as NavHostFragment).navController

/** The screen on top of the nav host. */
val MainActivity.shown: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.root_nav_fragment)!!.childFragmentManager.fragments.last()
