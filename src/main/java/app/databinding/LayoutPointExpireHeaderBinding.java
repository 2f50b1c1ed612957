package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvatec.android.jarvis.R;

final public class LayoutPointExpireHeaderBinding {
    public final ConstraintLayout root;

    public LayoutPointExpireHeaderBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** layout_point_expire_header: the first row of the expiring points list */
    public static LayoutPointExpireHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LayoutPointExpireHeaderBinding((ConstraintLayout) inflater.inflate(R.layout.layout_point_expire_header, parent, attachToParent));
    }
}
