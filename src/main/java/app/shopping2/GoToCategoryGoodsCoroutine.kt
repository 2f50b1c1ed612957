/*
 * Emits a category-goods routing event carrying the category code and display name, suspending
 * until current collectors receive it.
 */
package app.shopping2

import app.shopping2.GoodsActionHandler.RoutingEvent
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory

class GoToCategoryGoodsCoroutine(
    private val viewModel: GoodsActionHandler,
    private val category: GiftyShowCategory
) {
    suspend operator fun invoke() {
        viewModel._events.emit(RoutingEvent.CategoryGoodsEvent(category.category, category.name))
    }
}
