/*
 * Describes an update prompt: its text, store link, title and how strongly it is required.
 */
package com.evvatec.android.jarvis.model.check_in

data class AppUpdateInfo(
    val content: String,
    val marketUrl: String,
    val title: String,
    val type: Type,
) {
    enum class Type {
        NONE, UPGRADE, FORCE_UPGRADE,
    }
}
