package com.evvatec.android.jarvis.component.shopping

import app.api.ApiClient
import app.shopping.CategoryGoodsLoader
import app.shopping2.LoadShoppingListCoroutine
import app.shopping2.ShoppingHomeViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shopping.CategoryGoodsAdapter
import app.shopping2.GiftyShowCategoryAdapter
import app.shopping2.GoodsActionHandler.RoutingEvent
import org.robolectric.Robolectric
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
import stubs.server.ShopHandlers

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the adapter's rows out in a list, as the screens show them. */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 5000)
        }
    }

    private fun RecyclerView.rowText(index: Int): String {
        val row = getChildAt(index) as ViewGroup
        return (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }.joinToString(" ")
    }

    @Test
    fun shopListsCategoriesAndBestGoods() {
        val viewModel = ShoppingHomeViewModel()
        runBlocking { LoadShoppingListCoroutine(viewModel)() }
        val best = show(GoodsAdapter(GoodsAdapter.AdapterType.BEST, viewModel).apply { submitList(viewModel.goodsState.value) })
        val categories = show(GiftyShowCategoryAdapter(viewModel).apply { submitList(viewModel.categoryState.value) })

        assertEquals(listOf("Gift card 5,000 5,000 P", "Americano 4,500 P", "Cafe latte 5,000 P", "Green tea 4,000 P", "Banana milk 1,700 P"),
            (0 until best.childCount).map { best.rowText(it) })
        assertEquals(listOf("Cafe", "Convenience store"), (0 until categories.childCount).map { categories.rowText(it) })

        // a tapped row routes to the category's goods or to the goods' detail
        val events = mutableListOf<RoutingEvent>()
        val collector = CoroutineScope(Dispatchers.Main).launch { viewModel.eventFlow.collect { events += it } }
        idle()
        categories.getChildAt(0).performClick()
        best.getChildAt(1).performClick()
        idle()
        collector.cancel()
        assertEquals("CAFE", (events[0] as RoutingEvent.CategoryGoodsEvent).category)
        assertEquals("G001", (events[1] as RoutingEvent.GoodsDetailEvent).goodsCode)
    }

    @Test
    fun categoryFiltersByBrand() {
        val viewModel = CategoryGoodsViewModel()
        val brandsCollector = CoroutineScope(Dispatchers.Main).launch { viewModel.brands.collect {} }
        runBlocking { CategoryGoodsLoader("CAFE", viewModel).load() }
        idle()
        val brands = show(CategoryGoodsAdapter(viewModel))

        assertEquals(listOf("Bean House", "Tea Leaf"), (0 until brands.childCount).map { brands.rowText(it) })
        assertEquals(listOf("G001", "G002"), runBlocking { viewModel.goodsList.first() }.map { it.goodsCode })
        brands.getChildAt(1).performClick()
        assertEquals(listOf("G003"), runBlocking { viewModel.goodsList.first() }.map { it.goodsCode })
        brandsCollector.cancel()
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
