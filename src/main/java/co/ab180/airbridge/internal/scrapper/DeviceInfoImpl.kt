/*
 * Gathers app, device, locale, screen, location and network details from the Android framework for
 * the DeviceInfo interface. Each getter queries the system again on every call and keeps no state;
 * the only shared input is the Context given at construction, so the getters can be called in any
 * order. Failures become fallback values instead of exceptions: a failed package lookup is logged
 * and gives 0 or an empty string, a missing permission gives false or null, and a network
 * SecurityException gives NONE. Several getters branch on the SDK level, using newer APIs where
 * they exist and deprecated ones below.
 */
package co.ab180.airbridge.internal.scrapper

import android.Manifest
import android.app.UiModeManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RequiresApi
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.model.info.NetworkType
import java.util.Locale
import java.util.TimeZone

internal class DeviceInfoImpl(private val context: Context) : DeviceInfo {

    override fun getAppVersionCode(): Long {
        // From API 28 the long version code is read; below that the int versionCode is widened to
        // Long. If the package lookup throws NameNotFoundException, it is logged and 0 is
        // returned.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong())
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            0
        }
    }

    override fun getAppVersionName(): String {
        return try {
            // versionName can be null in PackageInfo, so null is mapped to an empty string, as is
            // a failed lookup.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            ""
        }
    }

    override fun getPackageName(): String {
        return try {
            // The name is read back from PackageInfo; a failed lookup is logged and gives an empty
            // string.
            context.packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            ""
        }
    }

    /**
     * Each of these reads a static Build field and needs no Context or permission.
     */
    override fun getDeviceManufacturer(): String = Build.MANUFACTURER
    override fun getDeviceModel(): String = Build.MODEL
    override fun getOsVersion(): String = Build.VERSION.RELEASE

    /**
     * Returns false before touching the adapter when the BLUETOOTH permission is not granted. A
     * device with no adapter gives null, which the == true comparison also turns into false.
     */
    override fun isBluetoothEnabled(): Boolean {
        if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }

    override fun getLastKnownLocation(): DeviceInfo.LocationInfo? {
        // Either fine or coarse permission is enough to go on; null is returned only when neither
        // is granted.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers give their cached last fix, so no new fix is requested and either one may
        // be null.
        val gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        val networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        var location = gpsLocation

        // Use the network fix when there is no GPS fix or the GPS fix is not more accurate
        if (gpsLocation == null || (networkLocation != null && gpsLocation.accuracy >= networkLocation.accuracy)) {
            // Accuracy is a radius, so lower is better: GPS 20 m against network 15 m picks
            // network, GPS 5 m against network 30 m keeps GPS, and a tie goes to network.
            location = networkLocation
        }

        // Null only when neither provider has a fix; only latitude, longitude, altitude and speed
        // are carried over.
        return location?.let {
            DeviceInfo.LocationInfo(it.latitude, it.longitude, it.altitude, it.speed)
        }
    }

    override fun getScreenMetrics(): DeviceInfo.ScreenMetrics {
        // Orientation comes from the Context's current configuration in both branches.
        val orientation = context.resources.configuration.orientation
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            @Suppress("DEPRECATION")
            val realMetrics = DisplayMetrics().also { windowManager.defaultDisplay.getRealMetrics(it) }
            DeviceInfo.ScreenMetrics(realMetrics.widthPixels, realMetrics.heightPixels, realMetrics.densityDpi, orientation)
        } else {
            val metrics = DisplayMetrics().also { @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(it) }
            // Below API 17, getRawWidth and getRawHeight are looked up on Display by reflection.
            // If either lookup or call throws, or a result is not an Int, the catch falls back to
            // the getMetrics size. Density comes from getMetrics in both cases.
            try {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val rawWidth = Display::class.java.getMethod("getRawWidth")
                    .invoke(windowManager.defaultDisplay) as Int
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val rawHeight = Display::class.java.getMethod("getRawHeight")
                    .invoke(windowManager.defaultDisplay) as Int
                DeviceInfo.ScreenMetrics(rawWidth, rawHeight, metrics.densityDpi, orientation)
            } catch (e: Exception) {
                DeviceInfo.ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, orientation)
            }
        }
    }

    /**
     * Reads the JVM default locale, so the value follows that locale and not any per-resource
     * configuration.
     */
    override fun getCountryCode(): String = Locale.getDefault().country

    override fun getLanguageCode(): String = Locale.getDefault().language

    /**
     * Joins language and country with a hyphen, e.g. en and US give en-US; a locale with no
     * country gives the language and a trailing hyphen.
     */
    override fun getLocaleTag(): String = "${getLanguageCode()}-${getCountryCode()}"

    override fun getTimeZoneId(): String = TimeZone.getDefault().id ?: ""

    override fun getDeviceType(): String {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // The normal mode type is split on smallestScreenWidthDp: 411 gives mobile, 600 or more
        // gives tablet. Other mode types map to fixed labels, and any unlisted value gives other.
        return when (uiModeManager.currentModeType) {
            Configuration.UI_MODE_TYPE_NORMAL ->
                if (context.resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "mobile"
            Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            Configuration.UI_MODE_TYPE_WATCH -> "watch"
            Configuration.UI_MODE_TYPE_DESK -> "desktop"
            Configuration.UI_MODE_TYPE_CAR -> "car"
            Configuration.UI_MODE_TYPE_APPLIANCE -> "appliance"
            Configuration.UI_MODE_TYPE_VR_HEADSET -> "vr"
            else -> "other"
        }
    }

    override fun getFirstInstallTime(): Long {
        return try {
            // Milliseconds since the epoch, as PackageInfo reports it; a failed lookup is logged
            // and gives 0.
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(e)
            0
        }
    }

    override fun getNetworkType(): NetworkType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 24 the capability-based check runs first. If it reports NONE, the deprecated
        // NetworkInfo check gets a second try, so a network that only the legacy path classifies
        // is still reported. Below API 24 only the legacy path runs.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val result = getModernNetworkType(connectivityManager)
            if (result == NetworkType.NONE) {
                @Suppress("DEPRECATION")
                legacyNetworkType(connectivityManager)
            } else {
                result
            }
        } else {
            @Suppress("DEPRECATION")
            legacyNetworkType(connectivityManager)
        }
    }

    /**
     * Both SIM getters read TelephonyManager directly on each call, with no permission check.
     */
    override fun getSimOperator2(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simOperator
    }

    override fun getSimOperatorName2(): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simOperatorName
    }

    @Suppress("DEPRECATION")
    private fun legacyNetworkType(connectivityManager: ConnectivityManager): NetworkType {
        return try {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo == null) {
                NetworkType.NONE
            } else {
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> NetworkType.MOBILE
                    ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                    else -> NetworkType.NONE
                }
            }
        } catch (e: SecurityException) {
            NetworkType.NONE
        }
    }

    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.N)
    private fun getModernNetworkType(connectivityManager: ConnectivityManager): NetworkType {
        return try {
            val network = connectivityManager.activeNetwork
            if (network == null) {
                NetworkType.NONE
            } else {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // Cellular is tested before Wi-Fi, so a network with both transports reports
                // MOBILE. Null capabilities fall through to NONE.
                when {
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ->
                        NetworkType.MOBILE
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ->
                        NetworkType.WIFI
                    else -> NetworkType.NONE
                }
            }
        } catch (e: SecurityException) {
            NetworkType.NONE
        }
    }
}
