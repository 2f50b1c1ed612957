/*
 * Binds a screen with a tab strip, a ViewPager2, a top message block and an included title header.
 * The constructor maps the view tree into a five-slot array and wraps the top message view with
 * its message child in TopMessageViews. It then calls invalidateAll, so the first pass sets the
 * header title from a string resource. Header change notices become bits in mDirtyFlags, which
 * executeBindings takes and clears before running the header's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import layouts.TopMessageViews;
import app.member.snslogin.MemberViewModel;
import androidx.viewbinding.ViewBindings;

public class TabPagerBinding extends TabsBinding {

    /**
     * Size 5 matches the binding array; layout_title_header is included in the root view at index
     * 0, with its binding in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 header binding changed, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_title_header"}, new int[]{2},
                new int[]{R.layout.layout_title_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_message, 1);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the header binding, watched as field 0. When slot 1 is empty
        // the base class receives null instead of a wrapper, so findChildViewById is never called
        // on a null view.
        super(bindingComponent, root, 1
            , (TabLayout) bindings[3]
            , (TitleHeaderBinding) bindings[2]
            // the top message block is a plain layout, so its views are looked up directly
            , bindings[1] != null
                ? new TopMessageViews((View) bindings[1],
                    (TextView) ViewBindings.findChildViewById((View) bindings[1], R.id.message))
                : null
            , (ViewPager2) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.headerBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind replaces pending bits with 0x4, the only bit executeBindings tests
                // before setting the title.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TitleHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(TitleHeaderBinding HeaderBinding, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // The title is set only on a full rebind; a header change alone (0x1) just reruns the
        // header's bindings.
        if ((dirtyFlags & 0x4L) != 0) {
                this.headerBinding.setTitle(getRoot().getResources().getString(R.string.fake_app_result_title));
        }
        executeBindingsOn(headerBinding);
    }

    /**
     * Calls are accepted and ignored; the model is neither stored nor passed to the header.
     */
    @Override
    public void setViewModel(MemberViewModel ViewModel) {
        // this layout does not bind the view model
    }
}
