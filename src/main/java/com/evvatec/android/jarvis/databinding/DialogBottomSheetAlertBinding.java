package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvatec.android.jarvis.R;

/** The plain binding of dialog_bottom_sheet_alert, the base of the bottom-sheet dialogs. */
public final class DialogBottomSheetAlertBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView message;
    public final TextView btnCancel;
    public final Button btnNegative;
    public final Button btnPositive;

    private DialogBottomSheetAlertBinding(ConstraintLayout root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.message = root.findViewById(R.id.message);
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.btnNegative = root.findViewById(R.id.btnNegative);
        this.btnPositive = root.findViewById(R.id.btnPositive);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogBottomSheetAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogBottomSheetAlertBinding(
                (ConstraintLayout) inflater.inflate(R.layout.dialog_bottom_sheet_alert, parent, attachToParent));
    }
}
