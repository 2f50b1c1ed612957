/*
 * Binds one gift category row: the category's name goes into nameText, and a tap on the container
 * asks the GoodsActionHandler to select that category. Each setter records its model, sets a dirty
 * bit and requests a rebind; executeBindings reads the bits and touches only the views they
 * affect. The click path reads the current handler and category at tap time rather than during
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory;

import callback.OnClickListener;
import app.shopping2.GoodsActionHandler;

public class CategoryItemBinding2 extends CategoryItemBinding implements OnClickListener.Listener {
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 is the handler, bit 2 the category and bit 4 a full invalidate; -1 marks everything
     * before the first invalidateAll.
     */
    public long dirtyFlags;
    
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only category_img needs an id lookup. Slots 0 and 1, the container and name text, come
        // from binding tags, which the constructor clears.
        viewsWithIds.put(R.id.category_img, 2);
    }

    public CategoryItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private CategoryItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;

        this.container.setTag(null);
        this.nameText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Clicks come back to _internalCallbackOnClick with id 1; the listener is attached to the
        // container on the first pass.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable GiftyShowCategory category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void setHandler(@Nullable GoodsActionHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        GoodsActionHandler handler = this.mHandler;
        GiftyShowCategory category = this.mCategory;

        // With no handler the tap is ignored, and a null category is passed through unchanged.
        if (handler != null) {
            handler.onSelectCategory(category);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String name = null;
        GiftyShowCategory category = this.mCategory;
        // Mask 6 covers a new category or a full invalidate. Setting only the handler (bit 1)
        // changes no view, because the click reads the handler when tapped.
        if ((6L & dirtyFlags) != 0L) {
            if (category != null)
                name = category.getName();
        }

        if ((4L & dirtyFlags) != 0L)
            this.container.setOnClickListener(this.clickListener);

        if ((dirtyFlags & 6L) != 0L)
            TextViewBindingAdapter.setText(this.nameText, name);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        // No observer ids were registered, so no field change is ever tracked.
        return false;
    }
}
