package com.evvatec.android.jarvis

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import co.ab180.airbridge.AirbridgeConfig
import co.ab180.airbridge.server.AttributionServer
import com.eltetec.offerwall.OfferwallTestSupport
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer
import stubs.server.NiceServer
import stubs.server.SecurityApiServer

/**
 * Starts the app: `mvn -B -q test -Dtest=StartApp` (Surefire runs it only when named). It launches the launcher
 * activity against the stand-in servers, lets the start-up flow run and prints the screen it reaches as a view tree.
 * `-Dstart.tab=nav_quiz` (a bottom menu id) then opens that tab; `-Dstart.wait=SECONDS` sets how long the flow may take.
 * At the end it prints how many events the attribution stand-in received.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        EvvatecServer.shared()
        System.setProperty("evvatec.nice.url", NiceServer().start().url())
        System.setProperty("security.api.url", SecurityApiServer().url())
        OfferwallTestSupport.startServer()
        val attribution = AttributionServer().start().also {
            System.setProperty("airbridge.server.url", it.url)
            System.setProperty("airbridge.report.url", it.url)
        }
        GlobalContext.get().get<AirbridgeConfig>().let { attribution.registerApp(it.name, it.token) }
        run {
            val app = RuntimeEnvironment.getApplication()
            // as a phone without a SIM card reports it (Robolectric's telephony says null)
            shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(launch.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, launch).setup().get()
            settle(System.getProperty("start.wait", "5").toLong())

            System.getProperty("start.tab")?.let { tab ->
                val id = app.resources.getIdentifier(tab, "id", app.packageName)
                activity.findViewById<BottomNavigationView>(app.resources.getIdentifier("bottomNav", "id", app.packageName))
                    .selectedItemId = id
                settle(1)
            }

            val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
            val destination = host?.navController?.currentDestination
            println("destination: " + (destination?.let { app.resources.getResourceEntryName(it.id) } ?: "none"))
            print(activity.window.decorView, "")
        }
        println("attribution events received: " + attribution.events.size)
    }

    /** Runs the main looper for the given time, so that the start-up's network calls and animations end. */
    private fun settle(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
