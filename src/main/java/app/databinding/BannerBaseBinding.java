/*
 * Abstract binding base for a banner layout. It holds an icon view, an included progress item
 * binding and a booster view model, which subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.booster.BoosterViewModel2;

public abstract class BannerBaseBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final BannerItemBinding progressBinding;
    public BoosterViewModel2 viewModel;
    /**
     * Only the icon view and the included header binding are stored; the guidelines, the title
     * image and the title text are accepted but not kept.
     */
    public BannerBaseBinding(Object component, View root, int fieldCount, ImageView iconView, Guideline iconGuideline, ImageView titleView, Guideline centerGuideline, BannerItemBinding headerInclude, TextView title) {
        super(component, root, fieldCount);
        this.iconView = iconView;
        // progressBinding holds the headerInclude argument under another name.
        this.progressBinding   = headerInclude;

    }

    public abstract void setViewModel(BoosterViewModel2 viewModel);

}
