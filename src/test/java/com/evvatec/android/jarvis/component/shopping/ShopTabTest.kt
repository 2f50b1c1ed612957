package com.evvatec.android.jarvis.component.shopping

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentCategoryGoodsBinding
import app.databinding.InfoPanelBinding2
import app.databinding.SoltaNiaBinding
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.openTab
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.signIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.EvvatecServer

/** The shop tab as MainActivity joins it: home → category goods / goods detail → purchase, against the server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Signs a verified member with [points] in and opens the shop tab. */
    private fun openShop(device: String, points: Int): Pair<MainActivity, EvvatecServer.Member> {
        val member = signIn(device).apply { addPoint(points.toLong(), "test") }
        PreferenceStore.instance.setVerifiedPhoneNumber("01012345678")
        return openTab(R.id.nav_shopping) to member
    }

    private fun MainActivity.list(id: Int) = shown.requireView().findViewById<RecyclerView>(id)!!

    private fun RecyclerView.rows(): List<String> = (0 until childCount).map { i ->
        val row = getChildAt(i) as ViewGroup
        (0 until row.childCount).mapNotNull { (row.getChildAt(it) as? TextView)?.text?.toString() }.joinToString(" ")
    }

    /** Taps the home's best goods row [index] and the detail's buy button; returns the button. */
    private fun MainActivity.buyFromBestGoods(index: Int): TextView {
        list(R.id.best_goods).getChildAt(index).performClick()
        settle()
        assertEquals(R.id.goodsDetailFragment, nav.currentDestination!!.id)
        return (shown.requireView().getTag(R.id.dataBinding) as InfoPanelBinding2).titleText.apply { performClick() }.also { settle() }
    }

    /** Ticks the purchase screen's two agreements and taps buy. */
    private fun MainActivity.agreeAndBuy(): SoltaNiaBinding {
        assertEquals(R.id.soltaNiaFragment, nav.currentDestination!!.id)
        val binding = shown.requireView().getTag(R.id.dataBinding) as SoltaNiaBinding
        assertFalse(binding.purchaseButton.isEnabled)
        binding.firstCheckBox.performClick()
        binding.secondCheckBox.performClick()
        settle(300)
        assertTrue(binding.purchaseButton.isEnabled)
        binding.purchaseButton.performClick()
        settle()
        return binding
    }

    @Test
    fun shopListsBestGoodsAndCategoriesAndACategoryFiltersAndSorts() {
        val (activity, _) = openShop("shop-list", 0)
        assertEquals(listOf("Gift card 5,000 5,000 P", "Americano 4,500 P", "Cafe latte 5,000 P", "Green tea 4,000 P", "Banana milk 1,700 P"),
            activity.list(R.id.best_goods).rows())
        assertEquals(listOf("Cafe", "Convenience store"), activity.list(R.id.category_list).rows())

        activity.list(R.id.category_list).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.categoryGoodsFragment, activity.nav.currentDestination!!.id)
        assertEquals(listOf("Bean House", "Tea Leaf"), activity.list(R.id.brand_list).rows())
        assertEquals(listOf("Americano 4,500 P", "Cafe latte 5,000 P"), activity.list(R.id.goods_list).rows())

        // the sort button's dialog orders the brand's goods by price, highest first
        (activity.shown.requireView().getTag(R.id.dataBinding) as FragmentCategoryGoodsBinding).actionButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(null, 2, 2) }
        settle(500)
        assertEquals(listOf("Cafe latte 5,000 P", "Americano 4,500 P"), activity.list(R.id.goods_list).rows())

        activity.list(R.id.brand_list).getChildAt(1).performClick()
        settle(500)
        assertEquals(listOf("Green tea 4,000 P"), activity.list(R.id.goods_list).rows())
    }

    @Test
    fun buyingWithEnoughPointsLowersTheBalanceAndReturnsToTheShop() {
        val (activity, member) = openShop("shop-buy", 3000)
        activity.buyFromBestGoods(4)
        activity.agreeAndBuy()

        assertEquals(R.id.shoppingHomeFragment, activity.nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.coupon_shopping_goods_purchase_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1300, member.point())
    }

    @Test
    fun purchaseIsRefusedWhenPointsAreShort() {
        val (activity, member) = openShop("shop-short", 3000)

        // the detail refuses goods that cost more than the balance
        val buy = activity.buyFromBestGoods(0)
        assertEquals(R.id.goodsDetailFragment, activity.nav.currentDestination!!.id)
        assertEquals(activity.getString(R.string.coupon_shopping_goods_detail_purchase_lack_point), buy.text.toString())

        // the server refuses once the balance has been spent elsewhere; the screen is usable again
        activity.nav.popBackStack()
        settle(500)
        activity.buyFromBestGoods(4)
        member.addPoint(-2000, "spent elsewhere")
        val purchase = activity.agreeAndBuy()
        assertEquals(R.id.soltaNiaFragment, activity.nav.currentDestination!!.id)
        assertEquals(1000, member.point())
        assertEquals(View.GONE, purchase.loadingLayout.visibility)
        assertTrue(purchase.purchaseButton.isEnabled)
    }
}
