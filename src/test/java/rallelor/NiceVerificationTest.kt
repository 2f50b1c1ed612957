package rallelor

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.databinding.FormInputBinding
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.databinding.InputFormBinding
import com.evvatec.android.jarvis.component.Screens.checkIn
import java.time.Duration
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.parcelable.MobileVendor
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.EvvatecServer
import stubs.server.NiceHandlers

@RunWith(RobolectricTestRunner::class)
class NiceVerificationTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val phone = "01012345678"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The entry form filled in as the user types it; formValid enables the send button (the layout observes both). */
    private fun entryForm(phoneNumber: String) = RalleLorViewModel(app).apply {
        formValid.observeForever {}
        vendorLabel.observeForever {}
        nameInput.value = "Hong Gildong"
        idInput.value = "990101"
        codeInput.value = "1"
        vendorInput.value = MobileVendor("SKT", "SKT")
        phoneInput.value = phoneNumber
    }

    /** The code step as the confirm dialog sets it up from the entry step's result. */
    private fun codeStep(form: RalleLorViewModel): DetailViewModel {
        val sent = runBlocking { authentication(form) } as NiceinfoAuthenticator.RalleLorResult.RalleLorSuccess
        return DetailViewModel(app).apply {
            canConfirm.observeForever {}
            authParam = sent.param
            authResponse = sent.response
        }
    }

    @Test
    fun invalidEntriesKeepTheSendButtonDisabled() {
        // the entry form's layout, bound as the entry screen binds it; the user types into its fields
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val form = RalleLorViewModel(app)
        val binding = FormInputBinding.inflate(activity.layoutInflater, null, false).apply {
            setViewModel(form)
            lifecycleOwner = activity
        }
        fun type(field: EditText, text: String) {
            field.setText(text)
            idle()
        }
        type(binding.inputName, "Hong Gildong")
        type(binding.inputIdContainer.birthdayInput, "990101")
        type(binding.inputIdContainer.genderInput, "1")
        form.vendorInput.value = MobileVendor("SKT", "SKT")
        idle()
        assertEquals("SKT", binding.inputVendorContainer.vendorSelect.text.toString())

        type(binding.inputPhone, "0101234567a")
        assertFalse(binding.btnPositive.isEnabled)
        type(binding.inputPhone, "02012345678")
        assertFalse(binding.btnPositive.isEnabled)
        assertEquals(app.getString(R.string.niceinfo_authentication_error_phone_number), binding.phone.error)
        type(binding.inputPhone, phone)
        assertTrue(binding.btnPositive.isEnabled)
        type(binding.inputName, " ")
        assertFalse(binding.btnPositive.isEnabled)

        // a six-digit birth date that is no date is refused before anything is sent
        type(binding.inputName, "Hong Gildong")
        type(binding.inputIdContainer.birthdayInput, "990230")
        val refused = runBlocking { authentication(form) } as NiceinfoAuthenticator.RalleLorResult.RalleLorFailure
        assertEquals(R.string.niceinfo_authentication_error_birth, refused.errorResId)
    }

    @Test
    fun wrongCodeFailsAndWhenTheTimeIsUpANewCodeCanBeAskedFor() {
        checkIn("device-retry")
        val detail = codeStep(entryForm("01198765432"))
        // the code dialog's layout, bound as the dialog binds it; the timer starts when it opens
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = InputFormBinding.inflate(activity.layoutInflater, null, false).apply {
            setViewModel(detail)
            lifecycleOwner = activity
        }
        detail.viewModelScope.launch { startTimer(detail) }
        idle()
        assertEquals("2:00", binding.errorText!!.text.toString())
        assertEquals(View.GONE, binding.subtitleText!!.visibility)

        binding.inputField!!.setText("12345")
        idle()
        assertFalse(binding.titleText!!.isEnabled)
        val right = NiceHandlers.SMS["01198765432"]!!
        binding.inputField!!.setText(if (right == "000000") "111111" else "000000")
        idle()
        assertTrue(binding.titleText!!.isEnabled)
        val failed = runBlocking { confirmRequest(detail) } as NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmFailure
        assertEquals(R.string.niceinfo_authentication_confirm_error_self_auth_confirm, failed.errorResId)

        // the time is up: confirming stops and a new code can be asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(View.VISIBLE, binding.subtitleText!!.visibility)
        assertFalse(binding.titleText!!.isEnabled)
        val firstRequest = detail.authResponse
        runBlocking { retry(detail) }
        idle()
        assertTrue(detail.authResponse != firstRequest)
        assertEquals(View.GONE, binding.subtitleText!!.visibility)
        binding.inputField!!.setText(NiceHandlers.SMS["01198765432"])
        idle()
        assertTrue(binding.titleText!!.isEnabled)
        assertTrue(runBlocking { confirmRequest(detail) } is NiceinfoAuthenticator.RalleLorConfirmResult.RalleLorConfirmSuccess)
    }
}
