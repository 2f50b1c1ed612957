/*
 * Plain view holder for a point row that keeps the row's root layout and its label, with no
 * data-binding behavior.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PointRowBinding
{
    public final ConstraintLayout root;
    public final TextView label;
    public PointRowBinding(ConstraintLayout root, TextView label, ImageView iconView)
    {
        this.root       = root;
        this.label      = label;
    }
}
