package com.evvatec.android.jarvis.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvatec.android.jarvis.R;

/** The plain binding of dialog_reward_point. */
public final class DialogRewardPointBinding {
    public final FrameLayout root;
    public final TextView desc;

    private DialogRewardPointBinding(FrameLayout root) {
        this.root = root;
        this.desc = root.findViewById(R.id.desc);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DialogRewardPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogRewardPointBinding((FrameLayout) inflater.inflate(R.layout.dialog_reward_point, parent, attachToParent));
    }
}
