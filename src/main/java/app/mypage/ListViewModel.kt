/*
 * Exposes profile values to data binding: a nickname and a localized label for the SNS account
 * type, both read from preferences once when the view model is created.
 */
package app.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.util.PreferenceStore
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.member.SnsType

class ListViewModel : ViewModel() {
    val observableState = ObservableBoolean()
    /**
     * Read once at construction; null when the key was never stored, and later preference changes
     * are not reflected.
     */
    val nickname = PreferenceStore.prefs.getString("user_nickname", null)

    /**
     * Null when no SNS type is stored; the when has no else, so it must cover every SnsType value
     * to compile.
     */
    val snsLabel =
        PreferenceStore.getSnsType()?.let {
            when (it) {
                SnsType.KAKAO ->
                    MainApplication.getApplicationContext()
                        .getString(R.string.edit_profile_sns_type_kakao)

                SnsType.NAVER ->
                    MainApplication.getApplicationContext()
                        .getString(R.string.edit_profile_sns_type_naver)

                SnsType.GOOGLE -> MainApplication.getApplicationContext()
                    .getString(R.string.edit_profile_sns_type_google)
            }
        }

    /**
     * Starts empty and is not filled by this class.
     */
    val snsLabelObservable = ObservableField<String>()
}
