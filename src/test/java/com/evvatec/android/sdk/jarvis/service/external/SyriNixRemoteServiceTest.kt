package com.evvatec.android.sdk.jarvis.service.external

import android.os.Bundle
import android.os.Parcel
import app.finder.ipc.SyriNixCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import errors.FinderException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import syrinix.FinderClient

/** Another app binds the engine's service and registers its callback; the engine behind it stops at the licence. */
@RunWith(RobolectricTestRunner::class)
class SyriNixRemoteServiceTest {
    private val callback = object : SyriNixCallback.SyriNixCallbackStub() {
        override fun onFinderEvent(siteId: String?, bundle: Bundle?) {}
        override fun onErrorCode(eventType: String?, error: Int) {}
        override fun onFinderDataReady(eventType: String?, bundle: Bundle?) {}
        override fun onReady(bundle: Bundle?) {}
        override fun onStatusCode(eventType: String?, eventValue: Int) {}
        override fun onStateChanged(state: Int) {}
        override fun asBinder(): android.os.IBinder = this
    }

    private fun call(binder: android.os.IBinder, code: Int, write: Parcel.() -> Unit): Int {
        val data = Parcel.obtain().apply { writeInterfaceToken("com.evvatec.android.sdk.base.ISyriNixExternalService"); write() }
        val reply = Parcel.obtain()
        binder.transact(code, data, reply, 0)
        reply.setDataPosition(0)
        return if (reply.dataSize() > 0) { reply.readException(); reply.readInt() } else -1
    }

    @Test
    fun externalClientRegistersWhileTheEngineStopsAtTheLicence() {
        val service = Robolectric.buildService(SyriNixRemoteService::class.java).create().get()
        // the host app starts the engine as MainActivity does: the licence is refused
        assertEquals(100, assertThrows(FinderException::class.java) { service.getSyriNixInstance().createFactory(service) }.code)
        val binder = service.onBind(null)

        val registered = call(binder, 1) {
            writeInt(4242); writeString("com.example.client"); writeString("site-1"); writeString("client-key"); writeString("1.0")
            writeStrongBinder(callback)
        }
        assertEquals(1, registered)
    }

    @Test
    fun aDestroyedServiceLeavesNoListenerOnTheEngine() {
        val engine = FinderClient.getInstance()
        val listenerCounts = { listOf(engine.configListener, engine.fakeAppClient, engine.remoteStatus).map { it.externalListeners.size } }
        val before = listenerCounts()
        Robolectric.buildService(SyriNixRemoteService::class.java).create().destroy()
        assertEquals(before, listenerCounts())
    }
}
