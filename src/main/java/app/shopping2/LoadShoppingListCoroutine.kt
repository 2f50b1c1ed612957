/*
 * Fetches best-selling goods and then gift categories, pushing each non-null result into the view
 * model's state flows. Any exception is reported to Crashlytics instead of being rethrown.
 */
package app.shopping2

import app.api.ApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods

class LoadShoppingListCoroutine(
    private val viewModel: ShoppingHomeViewModel
) {
    suspend operator fun invoke() {
        try {
            val goods: List<GiftyShowGoods>? = ApiClient.execute(ApiClient.api.getBestGoods(count = 5)).data
            if (goods != null) {
                viewModel._goodsState.emit(goods)
            }
            // Runs only if the goods request did not throw. A null goods result still lets
            // categories load.
            val categories: List<GiftyShowCategory>? = ApiClient.execute(ApiClient.api.getGiftyShowCategories()).data
            if (categories != null) {
                viewModel._categoryState.emit(categories)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
