package app.ui

import app.protect.CachedFakeAppFetcher
import com.evvatec.android.jarvis.component.FakeAppReportActivity

/** Loads the engine's stored results into the report's list (on start and on each new intent). */
internal suspend fun refreshAppList(activity: FakeAppReportActivity) {
    CachedFakeAppFetcher(activity.viewModel).fetch()
}
