/*
 * Binds a screen that shows a fixed version string in a text view and exposes two row layouts to
 * its base class. The constructor maps the view tree into four slots, hands slots 2 and 3 to the
 * base, keeps slot 1 as the text view, then marks everything dirty. executeBindings later writes
 * the text whenever bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutBinding extends AboutBaseBinding {
    /**
     * Maps the layout ids of the two rows to binding slots 2 and 3; slot 0 is the root and slot 1
     * the bound text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.btn_oss_licenses, 2);
        sViewsWithIds.put(R.id.btn_terms, 3);
    }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelVersionName = null;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so an invalidation during this pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            viewModelVersionName = "3.1.16";
        }

        if ((dirtyFlags & 1) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionName);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
