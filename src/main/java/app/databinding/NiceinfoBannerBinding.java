/*
 * Abstract data binding for a banner that holds a NiceinfoBannerStyle; subclasses implement
 * setBannerStyle to apply it to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.niceinfo.NiceinfoBannerStyle;

public abstract class NiceinfoBannerBinding extends ViewDataBinding {

    public NiceinfoBannerStyle bannerStyle;

    public NiceinfoBannerBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView actionText
        , ImageView thumbnailImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The parameter is nullable, so implementations must cope with a missing style.
     */
    public abstract void setBannerStyle(@Nullable NiceinfoBannerStyle bannerStyle);
}
