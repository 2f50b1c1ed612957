/*
 * Watches the partner logo list while it scrolls and acts on the home view model state. While
 * Idle, it sets rewindPartnerLogos once a full round of logos has passed, so the scrolling
 * coroutine jumps back to the start. While Loaded, it switches the state to Hidden and posts an
 * adapter refresh. This happens at once if the last visible item is still within the first round.
 * Otherwise it waits for the next round boundary and also scrolls back to 0.
 */
package app.home.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.home.HomeViewModel

class PartnersScrollListener(val recyclerView: RecyclerView, val fragment: HomeFragment, val handler: PartnerLogoAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val pos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastPos = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        when (fragment.homeViewModel.state) {
            HomeViewModel.HomeState.Idle -> {
                // a full round of logos has passed
                if (pos != 0 && pos % PartnerLogoAdapter.Companion.PARTNER_LOGOS.size == 0) {
                    fragment.homeViewModel.rewindPartnerLogos.set(true)
                }
            }
            HomeViewModel.HomeState.Loaded -> {
                if (lastPos < PartnerLogoAdapter.Companion.PARTNER_LOGOS.size) {
                    // Moving to Hidden takes the state out of Loaded, so this branch fires only
                    // once.
                    fragment.homeViewModel.state = HomeViewModel.HomeState.Hidden
                    // The refresh is posted so that it runs after the current scroll callback
                    // rather than during it.
                    recyclerView.post { handler.notifyDataSetChanged() }
                }
                else if (pos != 0 && pos % PartnerLogoAdapter.Companion.PARTNER_LOGOS.size == 0) {
                    fragment.homeViewModel.state = HomeViewModel.HomeState.Hidden
                    recyclerView.post {
                        recyclerView.scrollToPosition(0)
                        handler.notifyDataSetChanged()
                    }
                }
            }
            else -> {}
        }
    }
}
