package homeui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evvatec.android.jarvis.R

/** Home → boosterCompletedDialog, with the bytes the booster freed. */
data class CompletedAction(val freedBytes: Long) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_boosterCompletedDialog

    override val arguments: Bundle
        get() = Bundle().apply { putLong("freed_bytes", freedBytes) }
}
