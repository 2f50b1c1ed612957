/*
 * Builds GoodsDetailViewModel with the fragment's activity-scoped MemberViewModel. It does not
 * consult modelClass and casts the result to T.
 */
package com.evvatec.android.jarvis.component.shopping.goods_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import shopping.goods_detail.GoodsDetailViewModel

class GoodsDetailViewModelFactory(
    private val fragment: GoodsDetailFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GoodsDetailViewModel(
            memberViewModel = fragment.activityViewModel
        ) as T
    }
}
