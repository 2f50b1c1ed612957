package com.evvatec.android.jarvis.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The plain binding of dialog_catch_care_join_success, the sheet shown once the member has joined: its root. */
public final class DialogBriteVexJoinSuccessBinding {
    public final ConstraintLayout root;

    private DialogBriteVexJoinSuccessBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogBriteVexJoinSuccessBinding bind(View view) {
        return new DialogBriteVexJoinSuccessBinding((ConstraintLayout) view);
    }
}
