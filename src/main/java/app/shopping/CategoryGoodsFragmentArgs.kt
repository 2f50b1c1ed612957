package app.shopping

import android.os.Bundle
import androidx.navigation.NavArgs

/** The category goods screen's arguments: the category's code and its name. */
data class CategoryGoodsFragmentArgs(val category: String, val categoryName: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryGoodsFragmentArgs = CategoryGoodsFragmentArgs(
            requireNotNull(bundle.getString("category")) { "Required argument \"category\" is missing" },
            requireNotNull(bundle.getString("categoryName")) { "Required argument \"categoryName\" is missing" }
        )
    }
}
