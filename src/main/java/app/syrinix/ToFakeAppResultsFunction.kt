package app.syrinix

import app.alvelin.SyriNixResult
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult

object ToFakeAppResultsFunction : mf.c_2<List<SyriNixResult>, if_.m_2<List<FakeAppResult>>> {
    override fun apply(items: List<SyriNixResult>): if_.m_2<List<FakeAppResult>> {
        return items.let { value ->
            ToFakeAppResultsAltTask(value)
        }.let { task ->
            if_.m_2.e(task)
        }
    }
}
