/*
 * Replaces viewModel.expires with the fetched expiring points; null data gives an empty list, and
 * on any exception the old list stays.
 */
package app.pointhistory.ui

import app.api.ApiClient
import logging.Logger
import com.evvatec.android.jarvis.model.point.ExpirePoint

suspend fun fetchPointExpires(viewModel: PointHistoryViewModel) {
    try {
        val response = ApiClient.execute(ApiClient.api.getExpirePoints())

        viewModel.expires.value = response.data ?: emptyList()
    }
    catch (e: Exception) {
        Logger.error(e)
    }
}
