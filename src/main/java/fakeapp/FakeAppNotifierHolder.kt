/*
 * Provides a shared holder instance and one process-wide coroutine scope running on the IO
 * dispatcher.
 */
package fakeapp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FakeAppNotifierHolder {
    companion object {
        val instance: FakeAppNotifierHolder = FakeAppNotifierHolder()
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    }

}
