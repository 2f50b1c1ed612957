package com.evvatec.android.jarvis.component.shopping

import app.api.ApiClient
import app.shopping.CategoryGoodsLoader
import app.shopping2.LoadShoppingListCoroutine
import app.shopping2.ShoppingHomeViewModel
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
        private val server = EvvatecServer().start().also { System.setProperty("evvatec.api.url", it.url()) }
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
}
