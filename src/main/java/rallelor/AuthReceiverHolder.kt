package rallelor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.launch

/**
 * The receiver of the SMS that the SMS retriever hands over once it has started: the six-digit code in
 * the message goes to onAuthCodeRetrieved, which fills in and confirms the code step.
 */
object AuthReceiverHolder {
    private val CODE = Regex("(?<![0-9])[0-9]{6}(?![0-9])")

    @JvmField
    val receiver: Lazy<BroadcastReceiver> = lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val extras = intent.extras ?: return
                @Suppress("DEPRECATION")
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode != CommonStatusCodes.SUCCESS) return
                val code = CODE.find(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty())?.value ?: return
                NiceinfoAuthenticator.scope.launch { onAuthCodeRetrieved(code) }
            }
        }
    }
}
