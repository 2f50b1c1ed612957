/*
 * Keeps a reference to the root ConstraintLayout of a layout that also has an image and a text
 * view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {

    public final ConstraintLayout rootLayout;

    public LayoutHolder(ConstraintLayout layout, ImageView image, TextView text) {
        this.rootLayout = layout;
    }
}
