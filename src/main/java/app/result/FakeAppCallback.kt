/*
 * Fixes the shared result callback contract to fake-app result items.
 */
package app.result

import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult

interface FakeAppCallback : ResultCallback<FakeAppResult>
