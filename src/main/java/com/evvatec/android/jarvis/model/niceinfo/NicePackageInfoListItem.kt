/*
 * One flagged app's row in the report. Every field is a string, and both name fields receive the
 * app label.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NicePackageInfoListItem(
    val packageName: String,
    val packageID: String,
    val reasonCode: String,
    val installer: String,
    val versionCode: String,
    val installedDtim: String,
    val updatedDtim: String,
    val result: String,
    val fakePackageName: String
)
