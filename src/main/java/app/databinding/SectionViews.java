/*
 * Plain holder for four views: a root ConstraintLayout, an icon and two text views. They are set
 * once through the constructor, exposed as final non-null fields, and carry no binding or update
 * logic.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SectionViews {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    
    public SectionViews(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                        @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
