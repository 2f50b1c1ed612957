/*
 * Binds the coupon shopping page on top of PageBinding. The constructor maps the inflated tree
 * into a 14-slot array, hands the views to the base class and calls invalidateAll, so the first
 * pass sets the header title. Setters and change notices add bits to mDirtyFlags under the
 * object's lock. executeBindings takes and clears those bits, then feeds the title and view model
 * into the included TitleTextBinding and runs its pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;

public class CouponPageBinding extends PageBinding {

    /**
     * Size 14 matches the binding array; the include entry places layout_page_header inside the
     * view at index 0, with its binding in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 header binding changed, 0x2 view model set, 0x4 full rebind. The initial -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_page_header"}, new int[]{1},
                new int[]{R.layout.layout_page_header});
        // Maps view ids to their slots in the binding array; the constructor casts slots 2 to 13
        // by these positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.free_point_title, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.banner_image, 6);
        sViewsWithIds.put(R.id.section_best_goods, 7);
        sViewsWithIds.put(R.id.title_best_goods, 8);
        sViewsWithIds.put(R.id.best_goods, 9);
        sViewsWithIds.put(R.id.section_goods_category, 10);
        sViewsWithIds.put(R.id.title_category, 11);
        sViewsWithIds.put(R.id.category_list, 12);
        sViewsWithIds.put(R.id.notification, 13);
    }

    public CouponPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CouponPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TitleTextBinding) bindings[1]
            , (NestedScrollView) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.pageHeader);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full rebind replaces pending bits, since 0x4
                // already passes both masks tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MemberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
                // Bit 0x2 makes the next pass hand the model to the header but leaves the title
                // alone, because 0x2 & 0x4 is 0.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageHeader((TitleTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notice for all properties marks the header dirty; any other field id returns false
     * and records nothing.
     */
    private boolean onChangePageHeader(TitleTextBinding PageHeader, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        MemberViewModel viewModel = this.viewModel;
        MemberViewModel viewModel1 = null;

        // Mask 0x6 joins the view model bit and the full rebind bit; after setViewModel alone, 0x2
        // & 0x6 is 2, so the header receives the model.
        if ((dirtyFlags & 0x6L) != 0) {

                viewModel1 = viewModel;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The title comes from the root's resources and is set only on a full rebind.
                this.pageHeader.setTitle(getRoot().getResources().getString(R.string.coupon_shopping_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.pageHeader.setViewModel(viewModel1);
        }
        executeBindingsOn(pageHeader);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageHeader.setLifecycleOwner(lifecycleOwner);
    }
}
