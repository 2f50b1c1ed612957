package com.evvatec.android.jarvis.component

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer

/** The screens as MainActivity hosts them (its start stops at the licence, so tests go to a screen directly). */
object Screens {
    val server: EvvatecServer = EvvatecServer.shared()

    /** Runs the main looper (and lets the background calls answer) for this long. */
    fun settle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view models' factory keeps the first application it was given for the whole JVM; each test has its own
     * (with its own locale), so the activity's view models must get this test's. */
    private fun forgetEarlierApplications() = ViewModelProvider.AndroidViewModelFactory::class.java
        .getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    private fun launch(): ActivityController<MainActivity> {
        forgetEarlierApplications()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(3000) }
    }

    fun start(): MainActivity = launch().get()

    /** Starts MainActivity and opens the bottom [tab]. */
    fun startTab(tab: Int): ActivityController<MainActivity> = launch().also {
        it.get().findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = tab
        settle(1500)
    }

    fun openTab(tab: Int): MainActivity = startTab(tab).get()

    val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.root_nav_fragment) as NavHostFragment

    val MainActivity.nav: NavController get() = host.navController

    val MainActivity.shown get() = host.childFragmentManager.fragments.last()

    /** A tab's inner screen, opened as the tab's start. */
    fun MainActivity.openInTab(tab: Int, screen: Int) {
        (nav.graph.findNode(tab) as NavGraph).setStartDestination(screen)
        nav.navigate(tab)
        settle()
    }

    /** The app's check-in with the server, as the entry flow makes it; returns the server's member. */
    fun checkIn(device: String): EvvatecServer.Member = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        FirebaseAuth.getInstance().signInWithCustomToken(ApiClient.execute(ApiClient.api.submitCheckIn(param)).data.firebaseToken)
        server.memberByToken(FirebaseAuth.getInstance().currentUser!!.uid)!!
    }

    /** [checkIn], and the member kept as the app's signed-in member (its user id), as an SNS sign-in keeps it. */
    fun signIn(device: String): EvvatecServer.Member =
        checkIn(device).also { PreferenceStore.putString2("user_id", it.uid.toString()) }
}
