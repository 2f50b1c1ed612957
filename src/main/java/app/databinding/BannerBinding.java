/*
 * Abstract binding for a banner layout that exposes an icon view and a slot for a care-event view
 * model, which a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;

public abstract class BannerBinding extends ViewDataBinding {

    public CareEventViewModel viewModel;
    public final ImageView iconImage;

    /**
     * Only iconImage is kept in a field; the titleText view passed in is not stored in this class.
     */
    public BannerBinding(Object bindingComponent,  View root, int localFieldCount, 
            TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(CareEventViewModel viewModel);
}
