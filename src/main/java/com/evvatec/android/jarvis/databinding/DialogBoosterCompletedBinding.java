package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvatec.android.jarvis.R;

/** View binding of layout/dialog_booster_completed.xml (the class the Android build generates from that layout). */
public final class DialogBoosterCompletedBinding {
    private final View root;
    public final TextView btnCancel;
    public final TextView completedMessage;
    public final TextView noEffectMessage;
    public final Button btnPositive;

    private DialogBoosterCompletedBinding(View root) {
        this.root = root;
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.completedMessage = root.findViewById(R.id.completed_message);
        this.noEffectMessage = root.findViewById(R.id.no_effect_message);
        this.btnPositive = root.findViewById(R.id.btn_positive);
    }

    public View getRoot() {
        return root;
    }

    public static DialogBoosterCompletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_booster_completed, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBoosterCompletedBinding bind(View root) {
        return new DialogBoosterCompletedBinding(root);
    }
}
