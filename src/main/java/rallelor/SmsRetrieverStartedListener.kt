package rallelor

import android.app.Activity
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnSuccessListener

/** Once the SMS retriever has started, the activity listens for the SMS it hands over (only Play services may send it). */
class SmsRetrieverStartedListener(private val activity: Activity) : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        ContextCompat.registerReceiver(
            activity,
            AuthReceiverHolder.receiver.value,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
