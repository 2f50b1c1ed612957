package app.mypage

import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.util.PreferenceStore
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.NightMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DisplayModeTest {
    @After
    fun clear() {
        PreferenceStore.prefs.edit().clear().commit()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun chosenModeIsStoredAppliedAndAppliedAgainAtStart() {
        val group = RadioGroup(RuntimeEnvironment.getApplication())
        group.setOnCheckedChangeListener(DisplayModeCheckedListener(Fragment()))

        group.check(R.id.btn_dark_mode)
        assertEquals(NightMode.DARK, PreferenceStore.getDisplayMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (RuntimeEnvironment.getApplication() as MainApplication).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        group.check(R.id.btn_light_mode)
        assertEquals(NightMode.LIGHT, PreferenceStore.getDisplayMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
