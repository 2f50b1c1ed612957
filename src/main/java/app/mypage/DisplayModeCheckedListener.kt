/*
 * The display-mode radio group's listener: the checked button's mode is stored under
 * "display_mode" (PreferenceStore.getDisplayMode reads it) and applied at once.
 */
package app.mypage

import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.NightMode

class DisplayModeCheckedListener(fragment: Fragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val mode = when (checkedId) {
            R.id.btn_light_mode -> NightMode.LIGHT
            R.id.btn_dark_mode -> NightMode.DARK
            R.id.btn_system_setting_mode -> NightMode.SYSTEM
            else -> return
        }
        PreferenceStore.putString2("display_mode", mode.name)
        mode.updateDefaultNightMode()
    }
}
