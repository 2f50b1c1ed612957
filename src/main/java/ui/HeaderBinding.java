package ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The plain binding of the share-button include (btn_share): its root, under the names its users read. */
public final class HeaderBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;

    private HeaderBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = rootLayout;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding((ConstraintLayout) view);
    }
}
