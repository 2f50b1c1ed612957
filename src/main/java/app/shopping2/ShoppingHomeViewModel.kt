/*
 * Holds the shopping screen's goods and categories as state flows that start as empty lists.
 * Collectors read the read-only views, and loaders write to the mutable ones.
 */
package app.shopping2

import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShoppingHomeViewModel : GoodsActionHandler() {
    /**
     * Public so LoadShoppingListCoroutine can emit; StateFlow skips an emission equal to the
     * current list.
     */
    val _goodsState: MutableStateFlow<List<GiftyShowGoods>> =
        MutableStateFlow(emptyList())
    val goodsState: StateFlow<List<GiftyShowGoods>> = _goodsState.asStateFlow()

    val _categoryState: MutableStateFlow<List<GiftyShowCategory>> =
        MutableStateFlow(emptyList())
    val categoryState: StateFlow<List<GiftyShowCategory>> = _categoryState.asStateFlow()
}
