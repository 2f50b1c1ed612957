/*
 * Maps each of the three modes onto AppCompat's default night mode. Applying it sets the mode
 * app-wide, and SYSTEM follows the device setting.
 */
package com.evvatec.android.jarvis.component

import androidx.appcompat.app.AppCompatDelegate

enum class NightMode {
    LIGHT,
    DARK,
    SYSTEM;

    fun updateDefaultNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            when (this) {
                LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                DARK -> AppCompatDelegate.MODE_NIGHT_YES
                SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

}
