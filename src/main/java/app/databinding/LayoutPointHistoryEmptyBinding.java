package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvatec.android.jarvis.R;

final public class LayoutPointHistoryEmptyBinding {
    public final ConstraintLayout root;

    public LayoutPointHistoryEmptyBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** layout_point_history_empty: the row shown while a month has no point history */
    public static LayoutPointHistoryEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LayoutPointHistoryEmptyBinding((ConstraintLayout) inflater.inflate(R.layout.layout_point_history_empty, parent, attachToParent));
    }
}
