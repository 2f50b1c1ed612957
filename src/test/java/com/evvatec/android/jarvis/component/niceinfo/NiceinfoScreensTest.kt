package com.evvatec.android.jarvis.component.niceinfo

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.member.snslogin.MemberViewModel
import app.point.PointManager
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.Screens.nav
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.start
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.NiceHandlers

@RunWith(RobolectricTestRunner::class)
class NiceinfoScreensTest {
    private val phone = "01055554444"

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    private fun type(field: EditText, text: String) {
        field.setText(text)
        settle(300)
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.width / 2f, row.top + row.height / 2f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, row.width / 2f, row.top + row.height / 2f, 0))
    }

    @Test
    fun aVerificationWithTheRightCodeThroughTheScreensStoresThePhoneAndShowsTheReward() {
        checkIn("nice-screens")
        val activity = start()
        activity.nav.navigate(Uri.parse("com.evvatec.catch://auth/recommend"))
        settle(300)
        (activity.shown as NiceinfoIntegrationRecommendFragment).binding.btnPositive.performClick()
        settle(500)
        // the terms dialog: agreeing leads on to the entry form
        (activity.shown as NiceinfoAgreeTermsDialog).requireDialog().findViewById<View>(R.id.btn_agree).performClick()
        settle(500)

        // name, then birth date and gender digit; the carrier list opens by itself
        val entry = activity.shown as NiceinfoAuthenticationFragment
        val form = entry.binding
        type(form.inputName, "Hong Gildong")
        form.btnNext.performClick()
        type(form.inputIdContainer.birthdayInput, "990101")
        type(form.inputIdContainer.genderInput, "1")
        val vendors = activity.shown as NiceinfoVendorSelectDialog
        tap(vendors.binding.recyclerView, 0)
        vendors.binding.emptyText.performClick()
        settle(500)
        type(form.inputPhone, phone)
        form.btnPositive.performClick()
        settle()

        // the code that the server sent, typed into the confirm dialog
        val confirm = (activity.shown as NiceinfoAuthenticationConfirmDialog).requireDialog().window!!.decorView
        type(views(confirm).filterIsInstance<EditText>().single(), NiceHandlers.SMS[phone]!!)
        views(confirm).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.niceinfo_authentication_confirm_button) }.performClick()
        settle()

        assertEquals(phone, PreferenceStore.getString("verified_phone_number"))
        val authenticated = ViewModelProvider(activity)[MemberViewModel::class.java].authenticated.apply { observeForever {} }
        settle(100)
        assertEquals(true, authenticated.value)
        assertEquals(R.id.rewardPointDialog, activity.nav.currentDestination!!.id)
        assertEquals(2000, PointManager.point.value)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
