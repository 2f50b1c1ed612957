/*
 * Animates a progress percentage and an installed-app label while a Job runs, and exposes both as
 * observable fields for data binding. awaitProgress loops every 10 ms, adds a random step and
 * shows the label of the app that matches the current progress. The loop ends when progress
 * reaches the target or the job is cancelled. The label is then cleared, and a cancelled job also
 * resets the percentage to 0.
 */
package app.home.ui

import android.content.pm.PackageManager
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

class HomeBannerProgress(val packageManager: PackageManager) {

    @JvmField val labelText = ObservableField<String>()
    @JvmField val progress = ObservableInt()

    suspend fun awaitProgress(job: Job, progressFloor: (Int) -> Int) {
        val apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val appsSize = apps.size
        // The target is at least 5000 whatever progressFloor returns; for example, a floor of 3000
        // still gives 5000.
        val progressTarget = progressFloor(appsSize).let {
            if (it < 5000) 5000 else it
        }
        val progressStride = 20..80
        // This is the number of progress units per app. With a target of 5000 and 200 apps it is
        // 25, so progress 1000 shows app 40. With no apps it stays 0 and the label step is
        // skipped, so nothing is divided by zero.
        val progressPerApp = if (appsSize > 0) {
            (progressTarget / appsSize).let {
                if (it < 1) 1 else it
            }
        } else 0

        var progress = 0
        while (progress < progressTarget && !job.isCancelled) {
            delay(10L)
            // Full steps once the job is completed; otherwise the steps shrink as progress nears 95% of the target.
            val last = if (job.isCompleted) 1f else (0.95f * progressTarget - progress) / progressTarget
            // At progress 0 with the job still running, the factor is 0.95, so a stride of 50 adds
            // 47. Near 95% the steps truncate to 0, so progress stalls there until the job
            // completes.
            progress += (progressStride.random() * last).toInt()

            if (progressPerApp > 0) {
                val offset = progress / progressPerApp
                // The index is clamped because progress can pass the last app's slot. For example,
                // 5000 units over 3 apps gives 1666 per app, and progress 5000 gives offset 3.
                val index = if (offset < appsSize) offset else (appsSize - 1)
                try {
                    val appName = apps[index]
                    labelText.set(appName.loadLabel(packageManager).toString())
                } catch (e: PackageManager.NameNotFoundException) {
                    // the previous label stays
                }
            }
            // Clamped so that the percentage never exceeds 100.
            if (progress > progressTarget) progress = progressTarget

            val newProgress = (progress.toFloat() / progressTarget * 100).toInt()
            // The field is set only when the value changes, so bindings are not notified every 10
            // ms with the same value.
            if (newProgress != this.progress.get()) {
                this.progress.set(newProgress)
            }
        }
        labelText.set(null)
        // A cancelled job resets the bar to 0, while a completed job leaves it at 100.
        if (job.isCancelled && this.progress.get() != 0) {
            this.progress.set(0)
        }
    }
}
