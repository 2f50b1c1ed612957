/*
 * Creates SoltaNiaViewModel from the fragment's activity-scoped MemberViewModel. It returns
 * the instance for any requested class, cast to T.
 */
package com.evvatec.android.jarvis.component.shopping.goods_purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.soltania.SoltaNiaViewModel

class SoltaNiaViewModelFactory(
    private val fragment: SoltaNiaFragment
) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SoltaNiaViewModel(fragment.activityViewModel) as T
    }
}
