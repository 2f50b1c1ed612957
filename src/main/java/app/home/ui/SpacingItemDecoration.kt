/*
 * Adds a horizontal gap between RecyclerView items, using the fragment's display density to turn
 * dp into pixels.
 */
package app.home.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvatec.android.jarvis.component.home.HomeFragment

class SpacingItemDecoration(val fragment: HomeFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view without an adapter position gives -1 (NO_POSITION), which is below itemCount - 1,
        // so it also gets the gap.
        val position = parent.getChildAdapterPosition(view)
        // every item but the last gets a 14dp gap on its right
        if (position < parent.adapter!!.itemCount - 1) {
            // For example, a density of 3.0 gives a 42 px gap.
            outRect.right = (14 * fragment.resources.displayMetrics.density).toInt()
        }
    }
}
