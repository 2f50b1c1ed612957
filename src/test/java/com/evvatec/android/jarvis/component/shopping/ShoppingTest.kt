package com.evvatec.android.jarvis.component.shopping

import app.member.snslogin.MemberViewModel
import app.point.PointManager
import app.soltania.SoltaNiaViewModel
import app.util.PreferenceStore
import android.os.Looper
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.Observer
import com.evvatec.android.jarvis.R
import org.robolectric.RuntimeEnvironment
import shopping.goods_detail.GoodsDetailViewModel
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class ShoppingTest {
    private lateinit var member: EvvatecServer.Member

    @Before
    fun signIn() {
        member = checkIn("shop-device")
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Buys through SoltaNiaViewModel and runs the main looper until the result arrives. */
    private fun purchase(goodsCode: String, price: Int): Pair<SoltaNiaViewModel, List<SoltaNiaViewModel.PurchaseResult>> {
        PreferenceStore.instance.putString2("user_id", member.uid.toString())
        val viewModel = SoltaNiaViewModel(MemberViewModel())
        val results = mutableListOf<SoltaNiaViewModel.PurchaseResult>()
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.eventFlow.collect { results += it } }
        viewModel.goodsDetail.value = GiftyShowGoodsDetail(goodsCode = goodsCode, price = price)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.purchase()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.isLoading.get() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        collector.cancel()
        return viewModel to results
    }

    @Test
    fun purchaseThatFailsToReachTheServerEndsLoading() {
        // a code with a slash matches no call of the server, whose 404 makes the request throw
        val (viewModel, results) = purchase("G005/x", 1700)

        assertEquals(emptyList<SoltaNiaViewModel.PurchaseResult>(), results)
        assertFalse(viewModel.isLoading.get())
    }

    @Test
    fun goodsDetailTellsWhatBuyingNeeds() {
        val store = PreferenceStore.instance
        store.remove2("user_id")
        store.remove2("verified_phone_number")
        fun message(price: Int): String? {
            val viewModel = GoodsDetailViewModel(MemberViewModel())
            val observer = Observer<String> {}
            viewModel.purchaseMessage.observeForever(observer)
            viewModel.goodsDetail.value = GiftyShowGoodsDetail(price = price)
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.purchaseMessage.value.also { viewModel.purchaseMessage.removeObserver(observer) }
        }
        val context = RuntimeEnvironment.getApplication()

        assertEquals(context.getString(R.string.coupon_shopping_goods_detail_purchase_after_sns_login), message(0))
        store.putString2("user_id", member.uid.toString())
        PointManager.updatePoint(1000)
        assertEquals(context.getString(R.string.coupon_shopping_goods_detail_purchase_lack_point), message(5000))
        assertEquals(context.getString(R.string.coupon_shopping_goods_detail_purchase_after_auth), message(500))
        store.setVerifiedPhoneNumber("01012345678")
        assertEquals(context.getString(R.string.coupon_shopping_goods_detail_purchase), message(500))
        store.remove2("verified_phone_number")
    }
}
