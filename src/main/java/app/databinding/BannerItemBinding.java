/*
 * Abstract data binding for a banner item layout. It keeps the title TextView it is given, and
 * subclasses implement setBannerItem to show a HomeBannerProgress.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.ui.HomeBannerProgress;

public abstract class BannerItemBinding extends ViewDataBinding {

    @Nullable
    public final TextView titleText;
    @Nullable
    public HomeBannerProgress bannerItem;

    public BannerItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    /**
     * HomeBannerBinding2 calls this on its included progress binding and can pass null.
     */
    public abstract void setBannerItem(@Nullable HomeBannerProgress BannerItem);
}
