/*
 * Fixes the shared result callback contract to system configuration items.
 */
package app.result

import com.evvatec.android.sdk.base.model.config.SystemConfig

interface SystemConfigCallback : ResultCallback<SystemConfig>
