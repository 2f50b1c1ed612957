package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvatec.android.jarvis.R;

/** View binding of layout/dialog_event.xml (the class the Android build generates from that layout). */
public final class DialogEventBinding {
    private final View root;
    public final TextView banner;
    public final TextView ignoreToday;
    public final TextView btnClose;

    private DialogEventBinding(View root) {
        this.root = root;
        this.banner = root.findViewById(R.id.banner);
        this.ignoreToday = root.findViewById(R.id.ignore_today);
        this.btnClose = root.findViewById(R.id.btn_close);
    }

    public View getRoot() {
        return root;
    }

    public static DialogEventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_event, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogEventBinding bind(View root) {
        return new DialogEventBinding(root);
    }
}
