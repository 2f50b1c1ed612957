package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvatec.android.jarvis.R;

/** View binding of layout/dialog_bottom_sheet_alert.xml (the class the Android build generates from that layout). */
public final class DialogBottomSheetAlertBinding {
    private final View root;
    public final TextView btnCancel;
    public final TextView title;
    public final TextView message;
    public final Button btnNegative;
    public final Button btnPositive;

    private DialogBottomSheetAlertBinding(View root) {
        this.root = root;
        this.btnCancel = root.findViewById(R.id.btnCancel);
        this.title = root.findViewById(R.id.title);
        this.message = root.findViewById(R.id.message);
        this.btnNegative = root.findViewById(R.id.btnNegative);
        this.btnPositive = root.findViewById(R.id.btnPositive);
    }

    public View getRoot() {
        return root;
    }

    public static DialogBottomSheetAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_alert, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBottomSheetAlertBinding bind(View root) {
        return new DialogBottomSheetAlertBinding(root);
    }
}
