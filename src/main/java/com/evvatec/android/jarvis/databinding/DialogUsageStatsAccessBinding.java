package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvatec.android.jarvis.R;

/** View binding of layout/dialog_usage_stats_access.xml (the class the Android build generates from that layout). */
public final class DialogUsageStatsAccessBinding {
    private final View root;
    public final Button btnPositive;

    private DialogUsageStatsAccessBinding(View root) {
        this.root = root;
        this.btnPositive = root.findViewById(R.id.btn_positive);
    }

    public View getRoot() {
        return root;
    }

    public static DialogUsageStatsAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_usage_stats_access, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogUsageStatsAccessBinding bind(View root) {
        return new DialogUsageStatsAccessBinding(root);
    }
}
