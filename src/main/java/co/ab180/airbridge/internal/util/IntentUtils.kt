package co.ab180.airbridge.internal.util

import android.content.Intent

/** Intent checks, and the mark that an intent's link has been handled already */
internal object IntentUtils {

    private const val EXTRA_PROCESSED = "co.ab180.airbridge.processed"

    fun isActionView(intent: Intent): Boolean = intent.action == Intent.ACTION_VIEW

    fun hasData(intent: Intent): Boolean = intent.data != null

    fun isProcessed(intent: Intent): Boolean = intent.getBooleanExtra(EXTRA_PROCESSED, false)

    fun markProcessed(intent: Intent) {
        intent.putExtra(EXTRA_PROCESSED, true)
    }

    fun cloneIntent(intent: Intent): Intent = Intent(intent)
}
