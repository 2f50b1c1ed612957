package com.evvatec.android.jarvis.component.entry

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** Play services can't be used and the user cancelled their fix: the app can't go on. */
class ErrorDialogCancelListener(private val fragment: Fragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.requireActivity().finish()
    }
}
