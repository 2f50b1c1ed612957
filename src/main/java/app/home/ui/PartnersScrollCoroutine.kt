/*
 * Scrolls the partner logo list 2 pixels every 10 ms for as long as the home view model stays
 * Idle. When rewindPartnerLogos is set, it jumps back to the first item and clears the flag, so
 * the logos appear to loop.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PartnersScrollCoroutine(val fragment: HomeFragment, val partnersList: RecyclerView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollPartners()

    suspend fun scrollPartners() {
        while (fragment.homeViewModel.state == HomeViewModel.HomeState.Idle) {
            delay(10L)
            if (!fragment.homeViewModel.rewindPartnerLogos.get()) {
                partnersList.scrollBy(2, 0)
            } else {
                partnersList.scrollToPosition(0)
                fragment.homeViewModel.rewindPartnerLogos.set(false)
            }
        }
    }
}
