package com.evvatec.android.jarvis.component.shopping

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R

/** The shop's navigation actions (nav_shopping), with their arguments. */
class ShoppingHomeFragmentDirections private constructor() {
    data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun openCategoryGoodsFragment(category: String, categoryName: String): NavDirections = Action(
            R.id.action_shoppingHomeFragment_to_categoryGoodsFragment,
            bundleOf("category" to category, "categoryName" to categoryName)
        )

        fun actionGoodsDetail(goodsCode: String): NavDirections =
            Action(R.id.action_shoppingHomeFragment_to_goodsDetailFragment, bundleOf("goodsCode" to goodsCode))
    }
}
