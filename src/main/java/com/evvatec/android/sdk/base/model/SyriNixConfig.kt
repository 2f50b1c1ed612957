package com.evvatec.android.sdk.base.model

import android.content.Context

/** What the SyriNix calls need: the context, this install's id, the site and its licence key. */
class SyriNixConfig(
    val context: Context,
    val installId: String,
    val siteId: String,
    val licenseKey: String,
) {
    val packageId: String get() = context.packageName
    val pid: Int get() = android.os.Process.myPid()
}
