/*
 * Binding for a list item layout with no bound expressions. It passes null for both base views,
 * keeps the item without scheduling a rebind, and its executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import checkin.CareEventViewModel;
import app.mypage.ListItemViewModel;

public class StatusItemBinding extends ListItemBinding {
    public long mDirtyFlags = -1L;

    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the one mapped slot is the root, whose tag is cleared.
        super(bindingComponent, root, 0, null, null);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    }

    @Override
    public void setItem(CareEventViewModel item) {
        this.item = item;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings turns false after it.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Any non-zero value makes the binding report pending work until the next pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setListViewModel(ListItemViewModel listItemViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
