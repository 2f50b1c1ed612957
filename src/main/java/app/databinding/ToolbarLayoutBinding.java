/*
 * Abstract binding base for a toolbar layout: it keeps the title and subtitle text views and the
 * included NiceinfoBannerBinding; its constructor accepts mainLayout and dummy but does not store
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public final NiceinfoBannerBinding toolbar;

    public ToolbarLayoutBinding(Object component, View view, int version, ConstraintLayout mainLayout,
                      TextView titleView, TextView subtitleView, NiceinfoBannerBinding toolbar, TextView dummy) {
        super(component, view, version);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }
}
