/*
 * Holds an app's operating system, version name and version code, all as strings.
 */
package com.evvatec.android.jarvis.model.check_in

data class AppInfo(
    val os: String,
    val version: String,
    val versionCode: String,
)
