package app.shopping

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R

/** From a category's goods to one goods' detail (nav_shopping). */
data class ActionCategoryGoodsToGoodsDetail(val goodsCode: String) : NavDirections {
    override val actionId: Int get() = R.id.action_categoryGoodsFragment_to_goodsDetailFragment
    override val arguments: Bundle get() = bundleOf("goodsCode" to goodsCode)
}
