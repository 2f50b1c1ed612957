/*
 * Abstract data-binding holder for a brand item row. It keeps the container, icon and title views
 * handed in by a generated subclass. It declares setters for a GiftyShowBrand and a
 * CategoryGoodsViewModel, and the subclass's implementations decide how those two values reach the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel;
import com.evvatec.android.jarvis.model.giftishow.GiftyShowBrand;

public abstract class BrandItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView title;
    public GiftyShowBrand brand;
    public CategoryGoodsViewModel category;

    /**
     * The obj, view and i arguments go to ViewDataBinding unchanged; only the three views are
     * stored here.
     */
    public BrandItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.icon = imageView;
        this.title = textView;
    }

    public abstract void setBrand(GiftyShowBrand giftyShow);

    public abstract void setCategory(CategoryGoodsViewModel category);
}
