/*
 * Binds one brand row: it shows the brand's name and, on click, makes the tapped brand the
 * selected one in the category view model. Setting the brand or the category records a dirty bit
 * and schedules a rebind. executeBindings reads the bits to decide whether to refresh the title
 * and whether to attach the click listener. The click handler looks the brand up by code in the
 * category's brand list and pushes the match into the selected-brand flow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.shopping.category.CategoryGoodsViewModel;
import com.evvatec.android.jarvis.model.giftishow.GiftyShowBrand;

import java.util.Iterator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public class BrandItemBinding2 extends BrandItemBinding implements OnClickListener.Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is category set, 2 is brand set, 4 is full invalidation. The value starts as
     * all ones until invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback5;

    static {
        sViewsWithIds.put(R.id.brand_img, 2);
    }

    public BrandItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private BrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        container.setTag(null);
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the listener exists when the first pass attaches it to
        // the container.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    }

    @Override
    public void setBrand(GiftyShowBrand brand) {
        this.brand = brand;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setCategory(CategoryGoodsViewModel category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final CategoryGoodsViewModel category = this.category;
        final GiftyShowBrand brand = this.brand;
        final boolean categoryNotNull = (category != null);
        final boolean brandNotNull = (brand != null);
        // Does nothing unless both the category and the brand are set.
        if (categoryNotNull && brandNotNull) {
            final String code = brand.getBrandCode();
            // Throws if the brand code is null, before any search starts.
            Intrinsics.checkNotNullParameter(code, "brandCode");
            MutableStateFlow selectedBrand = category.getSelectedBrand();
            // first brand whose code matches the clicked one, or null
            Iterator<GiftyShowBrand> iterator = ((Iterable<GiftyShowBrand>) category.getBrands().getValue()).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((GiftyShowBrand) match).getBrandCode(), code));
            // For example, with codes A and B in the list and B clicked, the B entry is selected;
            // a code not in the list clears the selection to null.
            selectedBrand.setValue(match);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String brandName = null;
        GiftyShowBrand _brand = this.brand;
        // Mask 6 means brand set or full invalidation; a null brand leaves the title text null.
        if ((dirtyFlags & 6L) != 0L) {
            if (_brand != null) {
                brandName = _brand.getBrandName();
            }
        }
        // The listener is attached only on a full invalidation, because it never changes after
        // construction.
        if ((dirtyFlags & 4L) != 0) {
            this.container.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.title, brandName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
