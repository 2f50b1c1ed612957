package app.shopping

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsFragment
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel.SortingType

/** The category goods screen's clicks: 0 back, 1 choose how the goods are sorted. */
class CategoryGoodsClickListener(private val fragment: CategoryGoodsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.findNavController().popBackStack()
            return
        }
        val labels = arrayOf(
            R.string.coupon_shopping_sorting_selling,
            R.string.coupon_shopping_sorting_price_asc,
            R.string.coupon_shopping_sorting_price_desc
        ).map { fragment.getString(it) }.toTypedArray()
        AlertDialog.Builder(fragment.requireContext())
            .setItems(labels) { _, which -> fragment.viewModel.setSortingType(SortingType.values()[which]) }
            .show()
    }
}
