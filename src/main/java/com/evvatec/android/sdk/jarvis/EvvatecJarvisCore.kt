/*
 * Exposes native functions from the evvatec library. Each builds a SyriNixPayload from a context,
 * package ids and a license key, and one checks a license key against a package id.
 */
package com.evvatec.android.sdk.jarvis

import android.content.Context
import com.evvatec.android.sdk.base.model.SyriNixPayload

class EvvatecJarvisCore {

    /**
     * The library is loaded when an instance is constructed, so the external functions are called
     * through an instance created beforehand.
     */
    init {
        System.loadLibrary("evvatec")
    }

    external fun generateFakeAppPayload(context: Context, packageIds: List<String>, licenseKey: String): SyriNixPayload

    external fun generateFoundRemoteAppPayload(context: Context, packageIds: List<String>, licenseKey: String): SyriNixPayload

    external fun generateNotFoundRemoteAppPayload(context: Context, packageIds: List<String>, licenseKey: String): SyriNixPayload

    external fun generateFakeAppSyncPayload(context: Context, packageIds: List<String>, licenseKey: String): SyriNixPayload

    external fun generateRemoteAppPayload(context: Context, licenseKey: String): SyriNixPayload

    external fun validateLicenseKey(context: Context, licenseKey: String, packageId: String): Boolean
}
