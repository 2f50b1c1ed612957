package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.home.HomeViewModel
import kotlinx.coroutines.delay

class PartnersScrollCoroutine(val fragment: HomeFragment, val partnersList: RecyclerView) {

    suspend fun scrollPartners() {
        while (fragment.viewModel.state == HomeViewModel.HomeState.Idle) {
            delay(10L)
            if (!fragment.viewModel.isLoading.get()) {
                partnersList.scrollBy(2, 0)
            } else {
                partnersList.h0(0)
                fragment.viewModel.isLoading.set(false)
            }
        }
    }
}
