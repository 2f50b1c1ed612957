/*
 * Abstract binding base for a fake-app result list item: it keeps the icon, title, subtitle and
 * value views, exposes the bound handler and item as public fields, and declares their setters for
 * an implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.protect.AppProtectViewModel;
import app.protect.FakeAppResultItem;

public abstract class ResultItemBaseBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;
    public AppProtectViewModel handler;
    public FakeAppResultItem item;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    public ResultItemBaseBinding(Object component, View view, int version,
                                    ConstraintLayout toolbar, ImageView icon, TextView titleView,
                                    TextView subtitleView, TextView value) {
        super(component, view, version);
        this.iconView = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = value;
    }

    /**
     * Inflates layout_fake_app_result_list_item through DataBindingUtil, which returns the binding
     * created for that layout; the result is typed by this method's return type.
     */
    public static ResultItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.layout_fake_app_result_list_item, root, attachToRoot);
    }

    public abstract void setHandler(AppProtectViewModel Handler);

    public abstract void setItem(FakeAppResultItem Item);


}
