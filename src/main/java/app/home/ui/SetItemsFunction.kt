/*
 * A suspend function object that passes each received list of fake-app results to the danger app
 * adapter through submitItems.
 */
package app.home.ui

import app.protect.FakeAppResultItem
import com.evvatec.android.jarvis.component.home.DangerAppAdapter

class SetItemsFunction(private val adapter: DangerAppAdapter) : suspend (List<FakeAppResultItem>) -> Unit {
    override suspend fun invoke(items: List<FakeAppResultItem>) {
        items.let(adapter::submitItems)
    }
}
