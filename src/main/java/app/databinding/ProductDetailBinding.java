/*
 * Abstract binding for the dangerous-apps dialog layout. It exposes title, subtitle, detail and
 * price texts and a product image, plus a DetectedDangerAppsViewModel and an AppProtectViewModel
 * that a concrete subclass binds into those views through the two setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.protect.AppProtectViewModel;
import app.protect.DetectedDangerAppsViewModel;

public abstract class ProductDetailBinding extends ViewDataBinding {
    public AppProtectViewModel itemViewModel;
    public DetectedDangerAppsViewModel viewModel;

    public final TextView detailText;
    public final ImageView productImage;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;

    public static final int dirtyFlags = 0;

    /**
     * The first five view parameters supply the fields by position; the stored instances stay
     * fixed for the binding's lifetime.
     */
    public ProductDetailBinding(Object dataBindingComponent, View root, int i, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, TextView textView5, ConstraintLayout constraintLayout, TextView textView6) {
        super(dataBindingComponent, root, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.priceText = textView4;
        this.productImage = imageView;
    }

    public static ProductDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding registered for dialog_detected_danger_apps;
        // attachToRoot decides whether the view joins root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.dialog_detected_danger_apps, root, attachToRoot);
    }

    public abstract void setViewModel(DetectedDangerAppsViewModel detectedDangerAppsViewModel);

    public abstract void setItemViewModel(AppProtectViewModel appProtectViewModel);
}
