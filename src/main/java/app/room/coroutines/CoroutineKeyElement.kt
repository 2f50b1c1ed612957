/*
 * Marks a coroutine context; every instance reports the one shared KEY, so a context holds at most
 * one.
 */
package app.room.coroutines

import kotlin.coroutines.CoroutineContext

class CoroutineKeyElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<CoroutineKeyElement>
        get() = KEY

    companion object {
        val KEY = Key()
    }

    class Key : CoroutineContext.Key<CoroutineKeyElement>

}
