package network

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import kakao.KakaoSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.ExecutorService

/** Kakao's unlink as withdrawal sends it: a task on the SDK's queue, through RequestExecutor, back on the main thread. */
@RunWith(RobolectricTestRunner::class)
class KakaoUnlinkTest {
    private val results = mutableListOf<Any?>()

    private fun unlink() {
        val userManagement = ub.g_2.d
        val request: tb.a_2 = ub.f_2(userManagement, object : wb.b_2<Long>() {
            override fun l(result: Long?) { results += result }
            override fun q(error: ErrorResult?) { results += error }
        })
        val task = (userManagement.b.b as ExecutorService).submit(request.b)
        while (!task.isDone) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
    }

    @Test
    fun unlinkWithTheSessionTokenEndsTheSessionElseReportsTheServerError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        KakaoSession.open(activity)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val token = KakaoSession.accessToken!!

        unlink()
        assertEquals(listOf<Any?>(token.hashCode().toLong() and 0x7fffffffL), results)
        assertNull(KakaoSession.accessToken)

        results.clear()
        unlink()
        val error = results.single() as ErrorResult
        assertEquals(-401, error.errorCode)
        assertEquals(401, error.statusCode)
        assertEquals("this access token does not exist", error.errorMessage)
    }
}
