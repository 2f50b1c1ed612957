/*
 * Loads one category's goods from the API and publishes them to the view model: first the goods,
 * then the first brand, or null when the brand list is empty.
 */
package app.shopping

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel
import app.api.ApiClient

class CategoryGoodsLoader(
        private val categoryId: String,
        private val viewModel: CategoryGoodsViewModel
) {
    suspend fun load() {
        try {
            val response = ApiClient.execute(ApiClient.api.getGiftyShowGoods(categoryId))
            // A null data field ends the load quietly, leaving both view-model streams untouched.
            val goods = response.data ?: return

            viewModel.categoryGoods.emit(goods)
            viewModel.selectedBrand.emit(goods.brands.getOrNull(0))
        } catch (e: Exception) {
            // Any Exception, including one thrown by emit, is reported to Crashlytics and
            // swallowed, so none reaches the caller of load.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
