package com.evvatec.android.jarvis.component.shopping

import app.api.ApiClient
import app.shopping.CategoryGoodsLoader
import app.shopping2.LoadShoppingListCoroutine
import app.shopping2.ShoppingHomeViewModel
import app.member.snslogin.MemberViewModel
import app.point.PointManager
import app.soltania.SoltaNiaViewModel
import app.util.PreferenceStore
import android.os.Looper
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.Observer
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel.SortingType
import org.robolectric.RuntimeEnvironment
import shopping.goods_detail.GoodsDetailViewModel
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class ShoppingTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private lateinit var member: EvvatecServer.Member

    @Before
    fun signIn() = runBlocking {
        val device = "shop-device"
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        val checkIn = ApiClient.execute(ApiClient.api.submitCheckIn(param))
        FirebaseAuth.getInstance().signInWithCustomToken(checkIn.data.firebaseToken)
        member = server.checkIn(device)
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun shopListsCategoriesAndBestGoods() = runBlocking {
        val viewModel = ShoppingHomeViewModel()
        LoadShoppingListCoroutine(viewModel)()

        assertEquals(listOf("G004", "G001", "G002", "G003", "G005"), viewModel.goodsState.value.map { it.goodsCode })
        assertEquals(listOf("CAFE", "CONVENIENCE"), viewModel.categoryState.value.map { it.category })
    }

    @Test
    fun categoryFiltersByBrand() = runBlocking {
        val viewModel = CategoryGoodsViewModel()
        CategoryGoodsLoader("CAFE", viewModel).load()

        assertEquals(listOf("B01", "B02"), viewModel.categoryGoods.value.brands.map { it.brandCode })
        assertEquals(listOf("G001", "G002"), viewModel.goodsList.first().map { it.goodsCode })
        viewModel.selectedBrand.value = viewModel.categoryGoods.value.brands[1]
        assertEquals(listOf("G003"), viewModel.goodsList.first().map { it.goodsCode })
    }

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
    fun buyingWithEnoughPointsLowersTheBalance() {
        member.addPoint(5000, "test")
        val before = member.point()
        val (viewModel, results) = purchase("G005", 1700)

        assertEquals(listOf(SoltaNiaViewModel.PurchaseResult.Success), results)
        assertEquals(before - 1700, member.point())
        assertEquals(before - 1700, PointManager.point.value)
        assertFalse(viewModel.isLoading.get())
    }

    @Test
    fun buyingWithTooFewPointsIsRefusedAndKeepsTheBalance() {
        val before = member.point()
        val (viewModel, results) = purchase("G006", 10000)

        assertEquals(listOf(SoltaNiaViewModel.PurchaseResult.Failure), results)
        assertEquals(before, member.point())
        assertFalse(viewModel.isLoading.get())
    }

    @Test
    fun purchaseThatFailsToReachTheServerEndsLoading() {
        // a code with a slash matches no call of the server, whose 404 makes the request throw
        val (viewModel, results) = purchase("G005/x", 1700)

        assertEquals(emptyList<SoltaNiaViewModel.PurchaseResult>(), results)
        assertFalse(viewModel.isLoading.get())
    }

    @Test
    fun categoryGoodsSortByPrice() = runBlocking {
        val viewModel = CategoryGoodsViewModel()
        CategoryGoodsLoader("CONVENIENCE", viewModel).load()

        viewModel.setSortingType(SortingType.PRICE_ASC)
        assertEquals(listOf("G005", "G004", "G006"), viewModel.goodsList.first().map { it.goodsCode })
        viewModel.setSortingType(SortingType.PRICE_DESC)
        assertEquals(listOf("G006", "G004", "G005"), viewModel.goodsList.first().map { it.goodsCode })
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
