package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evvatec.android.jarvis.R;

/** The binding of layout_gifty_show_best_goods_item: the same variables and views as the goods item. */
public abstract class LayoutGiftyShowBestGoodsItemBinding2 extends GoodsItemBinding {
    public LayoutGiftyShowBestGoodsItemBinding2(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbnailImage, TextView nameText, TextView priceText) {
        super(bindingComponent, root, localFieldCount, thumbnailImage, nameText, priceText);
    }

    public static LayoutGiftyShowBestGoodsItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_gifty_show_best_goods_item, root, attachToRoot);
    }
}
