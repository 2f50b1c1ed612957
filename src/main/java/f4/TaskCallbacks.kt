package f4

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

/** Failure listeners of the app's Play services tasks. */
object TaskCallbacks {
    /** The task could not start (no Play services, for one): logged; the user types the code in. */
    @JvmField
    val ON_FAILURE = OnFailureListener { Logger.error(it) }
}
