/*
 * Holds one external caller's process id and its four nullable identifying strings. Its
 * SyriNixCallback listeners default to a new, empty RemoteCallbackList.
 */
package app.finder

import android.os.RemoteCallbackList
import app.finder.ipc.SyriNixCallback

data class SyriNixExternalCallback(
	@JvmField val pid: Int,
	@JvmField val packageId: String?,
	@JvmField val siteId: String?,
	@JvmField val licenseKey: String?,
	@JvmField val versionName: String?,
	@JvmField val callback: RemoteCallbackList<SyriNixCallback> = RemoteCallbackList()
)
