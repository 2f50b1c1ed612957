package app.finder

import android.os.RemoteCallbackList
import app.finder.ipc.SyriNixCallback

data class SyriNixExternalCallback(
	val pid: Int,
	val packageId: String?,
	val siteId: String?,
	val licenseKey: String?,
	val versionName: String?,
	val callback: RemoteCallbackList<SyriNixCallback> = RemoteCallbackList()
)
