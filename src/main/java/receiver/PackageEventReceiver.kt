package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.evvatec.android.jarvis.fake_finder.SyriNixBackgroundWorker

/** Registered by RealtimeProtectionService: an app installed or updated is scanned by the background worker. */
class PackageEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "SyriNixBackgroundWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyriNixBackgroundWorker>().build(),
        )
    }

    companion object {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addDataScheme("package")
        }
    }
}
