package callback

import base.BaseDispatcher
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult

interface DetectCallback : BaseDispatcher.Callback<FakeAppResult>
