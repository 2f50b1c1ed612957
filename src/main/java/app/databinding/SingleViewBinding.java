/*
 * Binds a layout whose root is its only mapped view and which has no expressions. The base class
 * gets null for every view argument, dirty flags are only set and cleared, and field changes are
 * always ignored. setItemModel stores the model without scheduling a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;

public class SingleViewBinding extends BalanceTickerBinding {

    public long mDirtyFlags = -1L;

    public SingleViewBinding(DataBindingComponent component, View rootView) {
        // One slot, with no includes and no id table, so only the root is mapped.
        this(component, rootView,  ViewDataBinding.mapBindings(component, rootView, 1, null, null));
        
    }
    
    // Receives the views already mapped from the layout
    private SingleViewBinding(DataBindingComponent component, View rootView, Object[] objs) {
        // With only the root mapped, every child-view argument to the base is null.
        super(component, rootView, 0, null, null, null, null, null, null, null, null, null, null);

        ((View) objs[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from any model, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public void setItemModel(MemberViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // model.
        this.itemModel = viewModel;
    }
}
