/*
 * Abstract base for a shortcut panel with app-protect and booster entries and a bindable
 * HomeViewModel. Subclasses such as ShortcutGridBinding enable or disable the two entries from
 * that model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.component.home.HomeViewModel;

public abstract class HomeShortcutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout appProtectLayout;
    @NonNull
    public final ConstraintLayout boosterLayout;
    @Bindable
    public HomeViewModel mViewModel;
    /**
     * Only the two containers of the six view arguments are stored, so the icons and titles cannot
     * be reached through this type.
     */
    public HomeShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout appProtectLayout, ConstraintLayout boosterLayout, ImageView shortcutAppProtectIcon, TextView shortcutAppProtectTitle, ImageView shortcutBoosterIcon, TextView shortcutBoosterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appProtectLayout = appProtectLayout;
        this.boosterLayout = boosterLayout;
    }
    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);
}
