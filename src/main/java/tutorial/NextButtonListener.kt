package tutorial

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.tutorial.TutorialPagerAdapter
import app.ui.navigateHome
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.tutorial.TutorialFragment

/** The tutorial's button: the next page, and after the last one the home tab (the tutorial is then done). */
class NextButtonListener(
    private val fragment: TutorialFragment,
    private val adapter: TutorialPagerAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
        if (pager.currentItem < adapter.itemCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            PreferenceStore.putBoolean2("property_first_running", false)
            fragment.findNavController().navigateHome()
        }
    }
}
