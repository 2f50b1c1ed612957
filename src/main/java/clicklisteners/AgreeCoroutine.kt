package clicklisteners

import androidx.core.content.edit
import app.api.ApiClient
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.login.LoginViewModel
import com.evvatec.android.jarvis.component.login.LoginViewModel.LoginResult
import settings.SettingsStore

/** Sends the consent while the screen shows its progress (loading). */
internal suspend fun agree(viewModel: LoginViewModel): LoginResult {
    viewModel.loading.set(true)
    return try {
        val terms = ApiClient.execute(ApiClient.api.updateTerms())
        if (terms.errorCode != 0) return LoginResult.Error(R.string.error_network)
        val alarm = ApiClient.execute(ApiClient.api.updateAlarm(viewModel.agreeMarketing.get())).data
            ?: return LoginResult.Error(R.string.error_network)
        // the protection engine runs only for members who agreed
        SettingsStore.prefs.edit { putBoolean("property_is_user_agree", true) }
        LoginResult.Success(
            alarm.formattedTime,
            alarm.isReceiveAlarm,
            if (PreferenceStore.isFirstRunning()) LoginResult.Destination.TUTORIAL else LoginResult.Destination.HOME,
        )
    } catch (e: Exception) {
        LoginResult.Error(R.string.error_network)
    } finally {
        viewModel.loading.set(false)
    }
}
