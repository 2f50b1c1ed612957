/*
 * Abstract binding for a goods item in a category list. It holds the thumbnail, name and price
 * views given by a generated subclass, and stores goods and an action handler that the subclass's
 * setters assign. inflate creates the concrete binding from the
 * layout_gifty_show_category_goods_item layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods;

import app.shopping2.GoodsActionHandler;

public abstract class GoodsItemBinding extends ViewDataBinding {
    public static final int GOODS_FLAG = 0;

    protected GiftyShowGoods goods;
    protected GoodsActionHandler viewModel;
    public final ImageView thumbnailImage;
    public final TextView nameText;
    public final TextView priceText;

    public GoodsItemBinding(Object _bindingComponent, View root, int localFieldCount, ImageView thumbnailImage, TextView nameText, TextView priceText) {
        super(_bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public abstract void setGoods(GiftyShowGoods goods);

    public abstract void setViewModel(GoodsActionHandler viewModel);

    /**
     * The generic return type is inferred from this method, so the layout must map to a subclass
     * of this type or the cast fails.
     */
    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.layout_gifty_show_category_goods_item, root, attachToRoot);
    }
}
