package goodsdetail

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ui.navigateTo
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.shopping.goods_detail.GoodsDetailFragment

/**
 * The goods detail screen's clicks: 0 back; 1 the purchase button, which leads to sign-in, then to
 * identity verification, then (with enough points) to the purchase screen with the goods.
 */
class GoodsDetailClickListener(private val fragment: GoodsDetailFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val navController = fragment.findNavController()
        if (kind == 0) {
            navController.popBackStack()
            return
        }
        val member = fragment.activityViewModel
        val goods = fragment.detailViewModel.goodsDetail.value ?: return
        when {
            member.snsLoggedIn.value != true ->
                navController.navigateTo("com.evvatec.catch://sns/login?needToAuthentication=true&needToShowRecommend=false")
            member.authenticated.value != true -> navController.navigateTo("com.evvatec.catch://auth/entry")
            (member.point.value ?: 0) >= goods.price ->
                navController.navigate(R.id.action_goodsDetailFragment_to_soltaNiaFragment, bundleOf("goodsInfo" to goods))
        }
    }
}
