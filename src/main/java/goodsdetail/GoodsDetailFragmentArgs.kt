package goodsdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The goods detail screen's argument: the goods' code. */
data class GoodsDetailFragmentArgs(val goodsCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsDetailFragmentArgs = GoodsDetailFragmentArgs(
            requireNotNull(bundle.getString("goodsCode")) { "Required argument \"goodsCode\" is missing" }
        )
    }
}
