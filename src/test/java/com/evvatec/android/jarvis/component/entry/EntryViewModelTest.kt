package com.evvatec.android.jarvis.component.entry

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class EntryViewModelTest {
    companion object {
        // a check-in would go to the stand-in, never out
        private val server = EvvatecServer.shared()
    }

    @Test
    fun checkInWaitsForTheProtectionEngine() = runBlocking {
        // the check-in names the engine's install id; the engine's licence is refused, so there is none to send
        assertNull(EntryViewModel(RuntimeEnvironment.getApplication()).checkIn())
    }
}
