package rallelor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverTest {
    private fun sms(activity: Activity, status: Int, message: String) {
        activity.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCodeOfTheRetrievedSmsReachesTheCodeStep() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the test sends the SMS as Play services, which holds the retriever's send permission
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        clearStoredAuthCode()
        // the retriever has started: the activity listens for its SMS
        SmsRetrieverStartedListener(activity).onSuccess(null)

        sms(activity, CommonStatusCodes.TIMEOUT, "")
        sms(activity, CommonStatusCodes.SUCCESS, "<#> [Jarvis] Your code is 482913 (call 0215881234). FA+9qCX9VSu")

        assertEquals("482913", withTimeout(5000) { NiceinfoAuthenticator.authCodes.first { it != null } })
    }
}
