/*
 * Holds one category's goods and derives from it the brand list, the selected brand's name, a
 * brand-filtered sorted goods list and a sorting label. Three mutable state flows drive
 * everything: categoryGoods, selectedBrand and sortingType, the last changed through
 * setSortingType. goodsList first filters categoryGoods by selectedBrand, then sorts the result by
 * sortingType, so a change to any of the three re-emits the list. brands is shared in
 * viewModelScope, while brandName and sortingLabel are exposed as LiveData.
 */
package com.evvatec.android.jarvis.component.shopping.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.shopping2.GoodsActionHandler
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.giftishow.GiftyShowBrand
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategoryGoods
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn

class CategoryGoodsViewModel : GoodsActionHandler() {

    val categoryGoods: MutableStateFlow<GiftyShowCategoryGoods> = MutableStateFlow(GiftyShowCategoryGoods())
    /**
     * Stays active only while subscribed and reports an empty list until categoryGoods is first
     * collected.
     */
    val brands: StateFlow<List<GiftyShowBrand>> = BrandsFlow(categoryGoods).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        emptyList()
    )
    /**
     * While null, goodsList keeps only goods whose brandCode compares equal to null.
     */
    val selectedBrand: MutableStateFlow<GiftyShowBrand?> = MutableStateFlow(null)
    val brandName: LiveData<String> = BrandNameFlow(selectedBrand).asLiveData()
    val sortingType: MutableStateFlow<SortingType> = MutableStateFlow(SortingType.SELLING)

    // Goods of the selected brand, sorted by the current sorting type
    val goodsList: Flow<List<GiftyShowGoods>> = combineTransform(
        combineTransform<GiftyShowBrand?, GiftyShowCategoryGoods, List<GiftyShowGoods>>(selectedBrand, categoryGoods) { brand, goods ->
            emit(goods.goods.filter { g -> g.brandCode == brand?.brandCode })
        },
        sortingType
    ) { goods, type ->
        emit(
            when (type) {
                // Sorts by the sum of viewCount and saleCount, highest first; goods at 10+5 and
                // 3+20 come out as the 23 one, then the 15 one, and ties keep their filtered order
                // because sortedWith is stable.
                SortingType.SELLING -> goods.sortedWith { g1: GiftyShowGoods, g2: GiftyShowGoods ->
                    compareValues(g2.viewCount + g2.saleCount, g1.viewCount + g1.saleCount)
                }
                // Cheapest first.
                SortingType.PRICE_ASC -> goods.sortedWith { g1: GiftyShowGoods, g2: GiftyShowGoods ->
                    compareValues(g1.price, g2.price)
                }
                // Arguments are swapped against PRICE_ASC, giving the most expensive first.
                SortingType.PRICE_DESC -> goods.sortedWith { g1: GiftyShowGoods, g2: GiftyShowGoods ->
                    compareValues(g2.price, g1.price)
                }
            }
        )
    }
    val sortingLabel: LiveData<String> = SortingLabelFlow(sortingType).asLiveData()

    /**
     * Assigning the value re-runs the sort in goodsList and updates sortingLabel.
     */
    fun setSortingType(sortingType: SortingType) {
        this.sortingType.value = sortingType
    }

    /**
     * Passes each category's own brands list through unchanged.
     */
    internal class BrandsFlow(private val flow: Flow<GiftyShowCategoryGoods>) : Flow<List<GiftyShowBrand>> {
        override suspend fun collect(collector: FlowCollector<List<GiftyShowBrand>>) {
            flow.collect { categoryGoods ->
                collector.emit(categoryGoods.brands)
            }
        }
    }

    /**
     * Maps a null brand to an empty string so the label is cleared rather than null.
     */
    internal class BrandNameFlow(private val flow: Flow<GiftyShowBrand?>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { brand ->
                collector.emit(brand?.brandName ?: "")
            }
        }
    }

    /**
     * Looks up the label from application string resources on each emission.
     */
    internal class SortingLabelFlow(private val flow: Flow<SortingType>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { sort ->
                collector.emit(
                    when(sort) {
                        SortingType.SELLING -> MainApplication.applicationContext.getString(R.string.coupon_shopping_sorting_selling)
                        SortingType.PRICE_ASC -> MainApplication.applicationContext.getString(R.string.coupon_shopping_sorting_price_asc)
                        SortingType.PRICE_DESC -> MainApplication.applicationContext.getString(R.string.coupon_shopping_sorting_price_desc)
                    }
                )
            }
        }
    }

    enum class SortingType {
        SELLING,
        PRICE_ASC,
        PRICE_DESC
    }
}
