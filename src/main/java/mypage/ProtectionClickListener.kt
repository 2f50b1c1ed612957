/*
 * The real-time protection setting's clicks: 0 is the header's back button (leaves the screen),
 * 1 the notification-off panel's button (opens the system page of the monitoring channel).
 */
package mypage

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evvatec.android.jarvis.component.my_page.RealtimeProtectionSettingFragment

class ProtectionClickListener(private val fragment: RealtimeProtectionSettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> fragment.openChannelNotificationSettings()
        }
    }
}
