package com.evvatec.android.jarvis.component.my_page

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.monthpicker.YearMonthAdapter
import app.pointhistory.ui.ExpirePointAdapter
import app.util.PreferenceStore
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.Screens.checkIn
import com.evvatec.android.jarvis.component.Screens.openInTab
import com.evvatec.android.jarvis.component.Screens.settle
import com.evvatec.android.jarvis.component.Screens.shown
import com.evvatec.android.jarvis.component.Screens.start
import com.evvatec.android.jarvis.component.my_page.point_history.PointHistoryFragment
import com.evvatec.android.jarvis.component.my_page.point_history.YearMonthSelectionDialog
import com.evvatec.android.jarvis.model.parcelable.YearMonth
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PointHistoryScreenTest {
    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        PreferenceStore.prefs.edit().clear().commit()
    }

    /** The screen's month filter button and its "more" row, by their places in fragment_point_history. */
    class Views(root: ViewGroup) {
        val filterButton: View = root.getChildAt(2)
        val moreIcon: View = root.getChildAt(3)
    }

    private fun memos(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row -> texts(row) }.filter { it.startsWith("entry") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 20000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Opens the month list from the filter button, taps the given month and confirms it. */
    private fun chooseMonth(screen: PointHistoryFragment, binding: Views, month: YearMonth) {
        binding.filterButton.performClick()
        settle(300)
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<YearMonthSelectionDialog>().singleOrNull()
            ?: screen.parentFragmentManager.fragments.filterIsInstance<YearMonthSelectionDialog>().single()
        val months = dialog.requireDialog().findViewById<RecyclerView>(R.id.recycler_view)
        tap(months, YearMonthAdapter.allMonths.indexOf(month))
        assertEquals(month, dialog.selectedYearMonth)
        dialog.requireDialog().findViewById<View>(R.id.btn_confirm).performClick()
        settle()
    }

    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun pagesOfFiveMoreAndAMonthChangeStartsTheListOverAndTheExpiringPointsShow() {
        val member = checkIn("history-screen")
        (1..7).forEach { member.addPoint(10L * it, "entry $it") }
        val activity = start()
        activity.openInTab(R.id.nav_my_page, R.id.pointHistoryFragment)
        val screen = activity.shown as PointHistoryFragment
        val binding = Views(screen.requireView() as ViewGroup)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.point_history)
        assertEquals(listOf("entry 7", "entry 6", "entry 5", "entry 4", "entry 3"), memos(list))
        // the expiring points' list: its header row, then the member's points that expire
        val expires = recyclers(screen.requireView()).single { it.adapter is ExpirePointAdapter }.adapter as ExpirePointAdapter
        assertEquals(280L, expires.currentList.drop(1).sumOf { it.expirePoint })

        // the "more" row loads the next page and then hides itself
        assertEquals(View.VISIBLE, binding.moreIcon.visibility)
        binding.moreIcon.performClick()
        settle()
        assertEquals((7 downTo 1).map { "entry $it" }, memos(list))
        assertEquals(View.GONE, binding.moreIcon.visibility)

        // another month replaces the list; coming back starts again from its first page
        val now = Calendar.getInstance().let { YearMonth(it[Calendar.YEAR], it[Calendar.MONTH] + 1) }
        val before = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.let { YearMonth(it[Calendar.YEAR], it[Calendar.MONTH] + 1) }
        chooseMonth(screen, binding, before)
        assertEquals(emptyList<String>(), memos(list))
        chooseMonth(screen, binding, now)
        assertEquals(listOf("entry 7", "entry 6", "entry 5", "entry 4", "entry 3"), memos(list))
    }
}
