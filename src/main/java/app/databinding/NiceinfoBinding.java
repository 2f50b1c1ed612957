/*
 * Binding for a layout that includes layout_niceinfo_banner. It wires the included
 * NiceinfoBannerBinding as a child and sets the child's banner style to WHITE on a full refresh.
 * It forwards lifecycle owner, invalidation, pending-state checks and binding passes to that
 * child. Its own dirty bits only decide when the style is reapplied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;
import com.evvatec.android.jarvis.model.niceinfo.NiceinfoBannerStyle;

public class NiceinfoBinding extends StatisticsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. The include sits in the root (slot 0), and its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] { "layout_niceinfo_banner"},
            new int[] { 1 },
            new int[] { R.layout.layout_niceinfo_banner});
        // The title, on_off_badge and btn_positive ids fill slots 2 to 4 and reach the superclass
        // as plain text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.on_off_badge, 3);
        sViewsWithIds.put(R.id.btn_positive, 4);
    }
    public long mDirtyFlags = -1L;
    /**
     * Field initializers run after the superclass constructor returns, so headerBinding already
     * holds the slot 1 binding when this copy is taken.
     */
    private final NiceinfoBannerBinding niceinfoListHeaderBinding = headerBinding;

    public NiceinfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NiceinfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (NiceinfoBannerBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        ViewDataBinding binding =
                (ViewDataBinding) bindings[1];
        if (binding != null) {
            // Registering the child as contained routes the child's rebind requests through this
            // binding.
            setContainedBinding(binding);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        // Passed on so the banner binding's own LiveData observers follow the same lifecycle.
        this.niceinfoListHeaderBinding.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x4, so WHITE is pushed on the first pass and after each full
        // refresh, but not on a child change (0x1).
        if ((dirtyFlags & 0x4L) != 0) {
                this.niceinfoListHeaderBinding.setBannerStyle(NiceinfoBannerStyle.WHITE);
        }
        // Runs on every pass, so banner updates pending in the child are flushed together with
        // this binding.
        this.niceinfoListHeaderBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings flushes it.
        if (niceinfoListHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh rewrites both bindings.
        niceinfoListHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNiceinfoListHeaderBinding((NiceinfoBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNiceinfoListHeaderBinding(NiceinfoBannerBinding NiceinfoListHeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
    }
}
