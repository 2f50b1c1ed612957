/*
 * Locks a shown bottom-sheet dialog so it cannot be hidden, by turning off hideability on the
 * behavior of its design_bottom_sheet view.
 */
package app.booster

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvatec.android.jarvis.R

object BottomSheetLockListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialogInterface as Dialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = false
    }
}
