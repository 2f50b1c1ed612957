/*
 * Builds an app bar configuration that treats each of MainActivity's main tab destinations as
 * top-level.
 */
package com.evvatec.android.jarvis.component

import androidx.navigation.ui.AppBarConfiguration

object AppBarConfigProvider : () -> AppBarConfiguration {
    override fun invoke(): AppBarConfiguration {
        return AppBarConfiguration(MainActivity.mainTabDestinationIds.toSet())
    }
}
