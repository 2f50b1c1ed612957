package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods;

import goods.GoodsActionHandler;

public abstract class GoodsItemBinding extends ViewDataBinding {
    public static final int GOODS_FLAG = 0;

    public GiftyShowGoods goods;
    public GoodsActionHandler viewModel;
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
}
