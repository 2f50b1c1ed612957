/*
 * Base binding for a layout with an image, two guidelines, an icon and an included banner. The
 * constructor keeps only imageView and the banner binding, and subclasses implement setHandler for
 * the AppProtectViewModel held in the public handler field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.protect.AppProtectViewModel;

public abstract class GuidedImageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final BannerItemBinding headerInclude;
    public AppProtectViewModel handler;
    
    public GuidedImageBinding(Object component, View rootView, int someData, ImageView imageView,
            Guideline startGuide, ImageView iconView, Guideline endGuide, BannerItemBinding headerViews, TextView captin) {
        super(component, rootView, someData);
        this.imageView = imageView;
        this.headerInclude = headerViews;
    }

    public abstract void setHandler(AppProtectViewModel viewModel);
}
