/*
 * Abstract data-binding class for a category list item. It holds the item's container, icon and
 * name views and two variables: the category model and the goods action handler. Storing those
 * variables is left to a subclass's setCategory and setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory;
import app.shopping2.GoodsActionHandler;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout container;
    public final ImageView icon;

    public GiftyShowCategory mCategory;

    public GoodsActionHandler mHandler;
    public final TextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Hands the binding component, root view and layout id to ViewDataBinding, then keeps the
     * three views in final fields that are fixed for the binding's life.
     */
    public CategoryItemBinding(Object mainBinding, View layoutView, int layoutId, ConstraintLayout container, ImageView icon, TextView nameText) {
        super(mainBinding, layoutView, layoutId);
        this.container = container;
        this.icon = icon;
        this.nameText = nameText;
    }

    public abstract void setCategory(GiftyShowCategory giftyShowCategory);

    public abstract void setHandler(GoodsActionHandler goodsActionHandler);
}
