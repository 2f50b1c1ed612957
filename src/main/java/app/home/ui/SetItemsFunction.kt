package app.home.ui

import app.protect.FakeAppResultItem
import com.evvatec.android.jarvis.component.home.DangerAppAdapter

class SetItemsFunction(private val adapter: DangerAppAdapter) : (List<FakeAppResultItem>) -> Unit {
    override fun invoke(items: List<FakeAppResultItem>) {
        items.let(adapter::setItems)
    }
}
