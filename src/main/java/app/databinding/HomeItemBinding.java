/*
 * Abstract binding base for a home list item: it passes the component, view and version to
 * ViewDataBinding and keeps only the icon, amount and percentage views as fields. Binding a
 * HomeViewModel through setItem is left to an implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

public abstract class HomeItemBinding extends ViewDataBinding {

    public HomeViewModel mItem;
    public final ImageView iconView;
    public final TickerView priceView;
    public final TickerView changeView;

    public HomeItemBinding(Object component, View view, int version, ImageView icon, TickerView amount,
                              View leftSide, ConstraintLayout mainLayout, ImageView image,
                              TickerView percentage, TextView symbol, TextView name) {
        super(component, view, version);
        this.iconView = icon;
        this.priceView = amount;
        this.changeView = percentage;
    }

    public abstract void setItem(HomeViewModel Item);


}
