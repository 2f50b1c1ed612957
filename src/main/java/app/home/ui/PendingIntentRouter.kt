/*
 * Acts as a suspending callback for an optional deep-link value on the home fragment, and a null
 * value does nothing. For a non-null value it first waits out the navigation animation time, then
 * either navigates to a fixed in-app URI for the link type or, for an unspecified link, resets the
 * home screen in place. It reads the fragment's binding, nav controller and view model, so it must
 * only run while the fragment's view exists.
 */
package app.home.ui

import androidx.navigation.fragment.findNavController
import app.ui.navigateTo
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.DeepLinkViewModel.DeepLinkData
import com.evvatec.android.jarvis.component.home.HomeFragment
import com.evvatec.android.jarvis.component.home.HomeViewModel.HomeBannerType
import kotlinx.coroutines.delay

class PendingIntentRouter(
    private val fragment: HomeFragment
) : suspend (DeepLinkData?) -> Unit {
    override suspend fun invoke(state: DeepLinkData?) {
        state?.let { route(it) }
    }

    suspend fun route(state: DeepLinkData) {
        // 화면 전환 애니메이션 시간만큼 대기 후 이동
        delay(fragment.resources.getInteger(R.integer.config_navAnimTime).toLong())

        when (state) {
            is DeepLinkData.QuizDetail -> {
                // The quiz id is appended as the raw query value without encoding.
                fragment.findNavController()
                    .navigateTo("com.evvatec.catch://quiz/detail?quizId=" + state.quizId)
            }
            is DeepLinkData.BriteVexEvent -> {
                fragment.findNavController()
                    .navigateTo("com.evvatec.catch://event/catch/care")
            }
            is DeepLinkData.EmptyDeepLink -> {
                fragment.findNavController()
                    .navigateTo("com.evvatec.catch://realtime/protection/setting")
            }
            is DeepLinkData.UnspecifiedDeepLink -> {
                // This branch does not navigate: it returns the pager to its first page, scrolls
                // to the top and switches the banner to SHORTCUT.
                fragment.binding.viewPager.currentItem = 0
                fragment.binding.scrollView.smoothScrollTo(0, 0)
                fragment.homeViewModel.bannerType = HomeBannerType.SHORTCUT
            }
        }
    }
}
