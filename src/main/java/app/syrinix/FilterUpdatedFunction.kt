package app.syrinix

import app.alvelin.SyriNixResult

object FilterUpdatedFunction : mf.c_2<List<SyriNixResult>, if_.m_2<List<SyriNixResult>>> {
    override fun apply(items: List<SyriNixResult>): if_.m_2<List<SyriNixResult>> {
        return items.let { value ->
            FilterUpdatedTask(value)
        }.let { task ->
            if_.m_2.e(task)
        }
    }
}
