/*
 * Holds the point history screen's state: keyword, selected month, a paged history list and
 * expiring points, with the lists also exposed as read-only StateFlows. fetchPointHistory asks for
 * page requestCounter of the selected month, five entries per page. It appends what comes back and
 * copies the server's isNext into hasNext. Nothing here resets requestCounter or histories, so a
 * month change keeps appending unless both are reset first.
 */
package app.pointhistory.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import logging.Logger
import com.evvatec.android.jarvis.model.parcelable.YearMonth
import com.evvatec.android.jarvis.model.point.ExpirePoint
import com.evvatec.android.jarvis.model.point.PointHistory
import com.evvatec.android.jarvis.model.point.PointHistoryResponse
import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PointHistoryViewModel : ViewModel() {
    val numberFormat = NumberFormat.getInstance().apply {
        maximumFractionDigits = 0
    }

    val keyword: ObservableField<String> = ObservableField("")
    val selectedMonth: MutableLiveData<YearMonth> = MutableLiveData()

    var requestCounter: AtomicInteger = AtomicInteger(1)
    val hasNext: ObservableBoolean = ObservableBoolean(false)

    val histories: MutableStateFlow<List<PointHistory>> = MutableStateFlow(emptyList())
    val historiesFlow: StateFlow<List<PointHistory>> = histories.asStateFlow()

    val expires: MutableStateFlow<List<ExpirePoint>> = MutableStateFlow(emptyList())
    val expiresFlow: StateFlow<List<ExpirePoint>> = expires.asStateFlow()

    fun fetchPointHistory() = viewModelScope.launch {
        try {
            // With no month selected the call does nothing and the counter is not consumed.
            val month = selectedMonth.value ?: return@launch
            // Takes the current page and advances the counter before the request, so two
            // overlapping calls ask for pages 1 and 2, not page 1 twice.
            val count = requestCounter.getAndIncrement()

            val response = ApiClient.execute(
                ApiClient.api.getPointHistories(month.year, month.month, count, 5)
            )

            // Null data leaves the list and hasNext unchanged, while the counter stays advanced.
            val data = response.data ?: return@launch
            histories.value = histories.value + (data.histories ?: emptyList())
            hasNext.set(data.isNext)
        }
        catch (e: Exception) {
            // Rolls back the increment so that the next call asks for the failed page again.
            requestCounter.decrementAndGet()
            Logger.error(e)
        }
    }

    /** The "more" row: loads the next page of the selected month. */
    fun reload() = fetchPointHistory()
}
