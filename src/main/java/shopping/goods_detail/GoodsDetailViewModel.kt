/*
 * Holds a goods detail and derives a purchase message from it and from the member's login, point
 * and authentication state. purchaseMessage recomputes whenever goodsDetail, point or
 * authenticated changes. snsLoggedIn is read but not observed. getGoodsDetail returns a fetched
 * detail without storing it.
 */
package shopping.goods_detail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import app.member.snslogin.MemberViewModel
import app.api.ApiClient

class GoodsDetailViewModel(private val memberViewModel: MemberViewModel) : ViewModel() {

    val goodsDetail = MutableLiveData(GiftyShowGoodsDetail())

    val purchaseMessage = MediatorLiveData<String>().apply {
        addSource(goodsDetail) { updatePurchaseMessage() }
        addSource(memberViewModel.point) { updatePurchaseMessage() }
        addSource(memberViewModel.authenticated) { updatePurchaseMessage() }
    }

    suspend fun getGoodsDetail(goodsCode: String): GiftyShowGoodsDetail? {
        return ApiClient.execute(ApiClient.api.getGoodsDetail(goodsCode)).data
    }

    fun updatePurchaseMessage() {
        // Checks run in order: login, points, authentication. For example, 500 points against a
        // price of 1000 gives the lack-point message even when unauthenticated. A missing point or
        // price counts as 0, and only a snsLoggedIn value of exactly false counts as logged out.
        val resId = if (memberViewModel.snsLoggedIn.value == false) {
            R.string.coupon_shopping_goods_detail_purchase_after_sns_login

        } else if ((memberViewModel.point.value ?: 0) < (goodsDetail.value?.price ?: 0)) {
            R.string.coupon_shopping_goods_detail_purchase_lack_point

        } else if (memberViewModel.authenticated.value != true) {
            R.string.coupon_shopping_goods_detail_purchase_after_auth

        } else {
            R.string.coupon_shopping_goods_detail_purchase
        }

        // LiveData.setValue must run on the main thread, so updatePurchaseMessage must be called
        // from it.
        purchaseMessage.setValue(MainApplication.getApplicationContext().getString(resId))
    }
}
