package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods;

import callback.OnClickListener;
import app.shopping2.GoodsActionHandler;

/** layout_gifty_show_best_goods_item: 0 root; 1 name; 2 price; 3 goods_img. A click opens the goods' detail. */
public class LayoutGiftyShowBestGoodsItemBinding extends LayoutGiftyShowBestGoodsItemBinding2 implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.goods_img, 3);
    }

    public LayoutGiftyShowBestGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutGiftyShowBestGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setGoods(GiftyShowGoods goods) {
        this.goods = goods;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(GoodsActionHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftyShowGoods goods = this.goods;
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(nameText, goods == null ? null : goods.getGoodsName());
            TextViewBindingAdapter.setText(priceText, HtmlCompat.fromHtml(String.format(priceText.getResources()
                    .getString(R.string.my_point_with_accent), goods == null ? null : goods.getNumberFormatPrice()), 0));
        }
        if ((dirtyFlags & 4L) != 0) {
            getRoot().setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (viewModel != null && goods != null) {
            viewModel.goToGoodsDetail(goods.getGoodsCode());
        }
    }
}
