/*
 * Fixes the shared result callback contract to remote-app result items.
 */
package app.result

import com.evvatec.android.sdk.base.model.remote_app.RemoteAppResult

interface RemoteAppCallback : ResultCallback<RemoteAppResult>
