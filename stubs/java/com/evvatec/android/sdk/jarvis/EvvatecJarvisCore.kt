/*
 * Stand-in for the engine's native core (the JNI library "evvatec", which is not in the tree;
 * the first commit's src/main/java/com/evvatec/android/sdk/jarvis/EvvatecJarvisCore.kt declares it).
 * It loads no library. Payloads are plain JSON lists of the package ids. The licence check stays
 * in force: this stand-in grants no key and refuses every one.
 */
package com.evvatec.android.sdk.jarvis

import android.content.Context
import com.evvatec.android.sdk.base.model.SyriNixPayload
import com.google.gson.Gson

class EvvatecJarvisCore {

    fun generateFakeAppPayload(context: Context, packageIds: List<String>, licenseKey: String) = payloadOf(packageIds)

    fun generateFoundRemoteAppPayload(context: Context, packageIds: List<String>, licenseKey: String) = payloadOf(packageIds)

    fun generateNotFoundRemoteAppPayload(context: Context, packageIds: List<String>, licenseKey: String) = payloadOf(packageIds)

    fun generateFakeAppSyncPayload(context: Context, packageIds: List<String>, licenseKey: String) = payloadOf(packageIds)

    fun generateRemoteAppPayload(context: Context, licenseKey: String) = SyriNixPayload(Gson().toJson(mapOf("packageIds" to emptyList<String>())))

    /** No licence key is valid here. */
    fun validateLicenseKey(context: Context, licenseKey: String, packageId: String): Boolean = false

    private fun payloadOf(packageIds: List<String>): SyriNixPayload =
        SyriNixPayload(if (packageIds.isEmpty()) null else Gson().toJson(mapOf("packageIds" to packageIds)))
}
