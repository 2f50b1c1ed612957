/*
 * Abstract binding for a statistics layout that keeps title and subtitle views plus the binding of
 * an included banner layout; a concrete subclass implements setViewModel for a HomeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.component.home.HomeViewModel;

public abstract class StatisticsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final NiceinfoBannerBinding headerBinding;
    public final TextView subtitleText;

    /**
     * footerText is accepted but not kept in any field, and headerBinding gives access to the
     * included layout's views.
     */
    public StatisticsBinding(Object bindingComponent,  View root, int localFieldCount, 
            TextView titleText, NiceinfoBannerBinding headerBinding, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(HomeViewModel viewModel);
}
