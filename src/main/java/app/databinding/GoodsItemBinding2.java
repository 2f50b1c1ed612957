/*
 * Concrete binding for a goods list row: it writes the goods name and a formatted price into two
 * text views, and on a row click it passes the goods code to the handler's goToGoodsDetail. Each
 * setter sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the
 * mask under the object lock and updates only the views those bits cover. The click listener is
 * installed on a full rebind and reads the current goods and handler at click time.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods;
import app.shopping2.GoodsActionHandler;
import callback.OnClickListener;

public class GoodsItemBinding2 extends GoodsItemBinding implements OnClickListener.Listener {
    public final ConstraintLayout rootLayout;

    public final View.OnClickListener callback;

    // Views without bindings that are still looked up by slot index
    public static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Pending-change mask: 1 is goods, 2 is handler and 4 is full rebind. It is always read and
     * written under the object lock.
     */
    public long dirtyFlags;

    static {
        includedViews.put(com.evvatec.android.jarvis.R.id.goods_img, 3);
    }

    public GoodsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the root into 4 view slots with no included layouts. Slot 3 is found by id through
        // includedViews, and the other slots come from their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, 
    null, 
    includedViews));
    }

    private GoodsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 is only a placeholder, because invalidateAll below replaces it with the full-rebind
        // bit 4.
        this.dirtyFlags = -1L;
        // One listener with source id 1 is reused for every click and forwards to
        // _internalCallbackOnClick.
        this.callback = new OnClickListener(this, 1);
        // Clears the layout tags that mapBindings read to place these views in their slots.
        this.nameText.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        this.priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setGoods(GiftyShowGoods goods) {
        this.goods = goods;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(GoodsActionHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 2 is set, and executeBindings writes no view for it. The new handler still
            // takes effect because the click callback reads viewModel when a click happens.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftyShowGoods goods = this.goods;
        // bit 0: goods, bit 2: full rebind
        long goodsChanged = 5L & dirtyFlags;
        String text = null;
        Spanned formattedPrice;
        if (goodsChanged != 0L) {
            String goodsName;
            if (goods != null) {
                text = goods.getNumberFormatPrice();
                goodsName = goods.getGoodsName();
            } else {
                goodsName = null;
            }
            // The price is inserted into a string resource and parsed as HTML with flag 0, so
            // markup in the resource styles the shown price.
            formattedPrice = androidx.core.text.HtmlCompat.fromHtml(String.format(this.priceText.getResources()
                    .getString(com.evvatec.android.jarvis.R.string.my_point_with_accent), text), 0);
            // text first holds the price for formatting and is then reused for the name. With
            // goods null, the name is cleared and the price string is still built from the
            // resource with a null argument.
            text = goodsName;
        } else {
            formattedPrice = null;
        }
        if (goodsChanged != 0L) {
            TextViewBindingAdapter.setText(this.nameText, text);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
        }
        // The listener is set only on a full rebind. For example, flags 1 from setGoods update
        // both texts but leave the listener as it is.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.callback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        // This binding registers no observables, so no field change is reported here and none
        // triggers a rebind.
        return false;
    }

    @Override // callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Does nothing unless both the handler and the goods are set. sourceId is not checked
        // because this binding creates only one click callback.
        GoodsActionHandler goodsActionHandler = this.viewModel;
        GiftyShowGoods giftyShowGoods = this.goods;
        boolean bool = goodsActionHandler != null;
        if (bool) {
            boolean bool2 = giftyShowGoods != null;
            if (bool2) {
                goodsActionHandler.goToGoodsDetail(giftyShowGoods.getGoodsCode());
            }
        }
    }
}
