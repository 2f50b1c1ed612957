/*
 * Combines a token, agreement flag, notices, latest app info and update prompt, none nullable.
 */
package com.evvatec.android.jarvis.model.check_in

data class CheckInResponse(
    val firebaseToken: String,
    val isAgree: Boolean,
    val notices: RecentNoticeInfo,
    val recentApp: AppInfo,
    val upgrade: AppUpdateInfo,
)
