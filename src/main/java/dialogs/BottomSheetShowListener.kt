/*
 * Stops the user from dragging a dialog's Material bottom sheet once the dialog appears. Both
 * shared instances, and any other type value, take the same path: find design_bottom_sheet in the
 * shown dialog and clear isDraggable on its BottomSheetBehavior.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvatec.android.jarvis.R

class BottomSheetShowListener(private val type: Int) : DialogInterface.OnShowListener {
    companion object {
        val EXPANDED = BottomSheetShowListener(0)
        val COLLAPSED_DIALOG = BottomSheetShowListener(1)
    }

    override fun onShow(di: DialogInterface?) {
        when (type) {
            0 -> {
                // Runs after the dialog's views exist. The cast throws for a non-Dialog, and the
                // !! throws when no view carries the design_bottom_sheet id.
                val dialog = di as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.isDraggable = false
            }
            else -> {
                val dialog = di as Dialog
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.isDraggable = false
            }
        }
    }
}
