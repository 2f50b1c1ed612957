/*
 * Binds ReportDispatcher to SystemConfig, handing the FinderApi straight to its constructor.
 */
package app.finder

import com.evvatec.android.sdk.base.model.config.SystemConfig
import syrinix.FinderApi
import notifier.ReportDispatcher

internal class SystemConfigLoader(finderApi: FinderApi): ReportDispatcher<SystemConfig>(finderApi)
