/*
 * My page's marketing-alarm switch: a change by the user goes to the server through the list-item
 * view model (receiveMarketingAlarmSwitchChanged), which stores the value and publishes the notice.
 */
package mypage

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.mypage.receiveMarketingAlarmSwitchChanged
import com.evvatec.android.jarvis.component.my_page.MyPageFragment
import kotlinx.coroutines.launch

class MarketingCheckedListener(private val fragment: MyPageFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.receiveMarketingAlarmSwitchChanged(isChecked)
        }
    }
}
