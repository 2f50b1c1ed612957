package shopping.goods_detail

import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.s0_2
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import app.member.snslogin.MemberViewModel
import remote.ApiClient

class GoodsDetailViewModel(private val memberViewModel: MemberViewModel) : s0_2() {

    val goodsDetail = g0_2(GiftyShowGoodsDetail())

    val purchaseMessage = f0_2<String>().apply {
        m(goodsDetail) { updatePurchaseMessage() }
        m(memberViewModel.point) { updatePurchaseMessage() }
        m(memberViewModel.authenticated) { updatePurchaseMessage() }
    }

    suspend fun getGoodsDetail(goodsCode: String): GiftyShowGoodsDetail? {
        return ApiClient.execute(ApiClient.api.getGiftishowGoodsDetail(goodsCode)).data
    }

    fun updatePurchaseMessage() {
        val resId = if (memberViewModel.snsLoggedIn.d() == false) {
            R.string.coupon_shopping_goods_detail_purchase_after_sns_login

        } else if ((memberViewModel.point.d() ?: 0) < (goodsDetail.d()?.price ?: 0)) {
            R.string.coupon_shopping_goods_detail_purchase_lack_point

        } else if (memberViewModel.authenticated.d() != true) {
            R.string.coupon_shopping_goods_detail_purchase_after_auth

        } else {
            R.string.coupon_shopping_goods_detail_purchase
        }

        purchaseMessage.k(MainApplication.getApplicationContext().getString(resId))
    }
}
