package app.api

import android.os.Looper
import app.point.PointManager
import com.evvatec.android.jarvis.model.check_in.AppInfo
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.EvvatecServer

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    companion object {
        private val server = EvvatecServer.shared()
    }

    private fun signIn(device: String) = runBlocking {
        val param = CheckInParam(AppInfo("ANDROID", "1.0.0", "1"), device, "127.0.0.1", "ko", device,
            "maker", "brand", "model", 35, null, null, emptyList())
        val checkIn = ApiClient.execute(ApiClient.api.submitCheckIn(param))
        FirebaseAuth.getInstance().signInWithCustomToken(checkIn.data.firebaseToken)
    }

    private fun latestToast(): CharSequence? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun errorCodesToastTheirMessageExceptTheSilentOnes() = runBlocking {
        // 144 (sign-in required) is one of the codes that never toast
        val unsigned = ApiClient.execute(ApiClient.api.getMemberInfo())
        assertEquals(144, unsigned.errorCode)
        assertFalse(unsigned.success!!)
        assertNull(latestToast())

        // any other error code toasts the server's message
        signIn("device-error")
        val refused = ApiClient.execute(ApiClient.api.getPointHistories(2026, 13, 1, 5))
        assertEquals(145, refused.errorCode)
        assertEquals("Invalid period.", latestToast())
        assertEquals(0, PointManager.point.value)
    }
}
