/*
 * Base view model that turns user actions into one-shot routing events on a shared flow the UI
 * collects.
 */
package app.shopping2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class GoodsActionHandler : ViewModel() {
    /**
     * Has no replay or buffer, so emit waits for current subscribers, and an event sent with none
     * is dropped.
     */
    val _events: MutableSharedFlow<RoutingEvent> = MutableSharedFlow()
    val eventFlow: SharedFlow<RoutingEvent> = _events.asSharedFlow()

    fun goToGoodsDetail(goodsCode: String): Job {
        // The launch runs in viewModelScope, so a pending emit is cancelled when the view model is
        // cleared.
        return viewModelScope.launch {
            _events.emit(RoutingEvent.GoodsDetailEvent(goodsCode))
        }
    }

    fun onSelectCategory(category: GiftyShowCategory): Job {
        return viewModelScope.launch { GoToCategoryGoodsCoroutine(this@GoodsActionHandler, category)() }
    }

    sealed class RoutingEvent {
        class GoodsDetailEvent(val goodsCode: String) : RoutingEvent()
        class CategoryGoodsEvent(val category: String, val categoryName: String) : RoutingEvent()
    }
}
