/*
 * Holds a notice's id, title, content and whether agreement is required.
 */
package com.evvatec.android.jarvis.model.check_in

data class RecentNoticeInfo(
    val content: String,
    val neededToBeAgreed: Boolean,
    val noticeId: Int,
    val title: String
)
