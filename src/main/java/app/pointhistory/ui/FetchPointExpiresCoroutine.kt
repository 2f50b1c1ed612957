package app.pointhistory.ui

import app.log.Logger
import app.network.ApiClient
import com.evvatec.android.jarvis.model.point.ExpirePoint

suspend fun fetchPointExpires(viewModel: PointHistoryViewModel) {
    try {
        val response = ApiClient.request<List<ExpirePoint>>(ApiClient.service.pointExpires())

        viewModel.expires.value = response.data ?: emptyList()
    }
    catch (e: Exception) {
        Logger.error(e)
    }
}
