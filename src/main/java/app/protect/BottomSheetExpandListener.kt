/*
 * When the dialog is shown, finds its bottom sheet view and turns off hiding on its behavior, so
 * swiping down cannot hide the sheet.
 */
package app.protect

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvatec.android.jarvis.R

internal object BottomSheetExpandListener : DialogInterface.OnShowListener {
   override fun onShow(di: DialogInterface?) {
      BottomSheetBehavior.from((di as Dialog).findViewById<View>(R.id.design_bottom_sheet)).isHideable = false
   }
}
