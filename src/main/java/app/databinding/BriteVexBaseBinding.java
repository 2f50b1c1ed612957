/*
 * Holds the view references for a binding over a CareEventViewModel. The constructor passes the
 * component, root view and local field count to ViewDataBinding and keeps eight of the passed
 * views in public final fields. The bound model lives in the public detail field, which subclasses
 * fill through setDetail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;
import ui.HeaderBinding;

public abstract class BriteVexBaseBinding extends ViewDataBinding {
    public final TextView dateText;

    public final TextView durationText;

    public final HeaderBinding headerInclude;

    public final TextView joinDateText;

    public final TextView noteText;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TitleHeaderBinding titleHeader;
    public CareEventViewModel detail;

    /**
     * someData goes straight to ViewDataBinding as the number of local observable slots; the
     * history subclass passes 3 for its header, join-date and expired-date registrations.
     */
    public BriteVexBaseBinding(Object component, View rootView, int someData, TextView titleText,
            HeaderBinding headerViews, ConstraintLayout contentLayout,
            TextView dateText,
            TextView detailTitle, TextView durationText,
            TextView durationTitle, ImageView eventImage,
            ConstraintLayout rootLayout,
            TextView joinDateText,
            TextView joinDateTitle,
            NestedScrollView scrollView,
            TextView noteText,
            TitleHeaderBinding titleHeaderViews) {
        super(component, rootView, someData);
        this.titleText = titleText;
        this.headerInclude = headerViews;
        this.dateText = dateText;
        this.durationText = durationText;
        this.rootLayout = rootLayout;
        this.joinDateText = joinDateText;
        this.noteText = noteText;
        this.titleHeader = titleHeaderViews;
    }
    
    /**
     * The history subclass stores the model, sets a dirty bit and requests a rebind rather than
     * writing views at once.
     */
    public abstract void setDetail(CareEventViewModel careDetail);
}
