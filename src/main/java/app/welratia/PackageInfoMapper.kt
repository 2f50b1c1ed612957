/*
 * Looks up each package name from the response through PackageManager, on whichever scheduler
 * calls apply.
 */
package app.welratia

import android.content.Context
import com.evvatec.android.sdk.base.model.BaseResponse
import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResult
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Turns the package ids in the response into installed-package details; a response
 * without data yields an empty list.
 */
internal class PackageInfoMapper(private val context: Context) :
    Function<BaseResponse<*>, Single<List<RemoteAppResult>>> {
    override fun apply(response: BaseResponse<*>): Single<List<RemoteAppResult>> {
        // Only the List type is checked here; a non-string element fails later, when it is used as
        // a package name.
        @Suppress("UNCHECKED_CAST")
        val appPkgList = response.data as List<String>?
        val list = if (appPkgList != null) {
            appPkgList.map {
                val packageManager = context.packageManager
                // PackageManager throws NameNotFoundException for a package that is not installed,
                // and that exception errors the whole mapping instead of skipping the entry.
                val packageInfo = packageManager.getPackageInfo(it, 0)
                RemoteAppResult(
                    it,
                    packageManager.getInstallerPackageName(it),
                    packageInfo.versionCode.toLong(),
                    packageInfo.versionName ?: ""
                )
            }
        } else {
            emptyList()
        }
        return Single.just(list)
    }
}
