/*
 * Concrete ImageTextBinding for a layout with no bound views. It maps only the root, stores the
 * MemberViewModel handler without scheduling a rebind, and takes a ListItemViewModel without
 * keeping it; its binding pass just clears the dirty bits.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;
import app.mypage.ListItemViewModel;

public class SettingItemBinding extends ImageTextBinding {
    public long dirtyFlags;

    public SettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot, the root, with no includes and no id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no observer ids and null for each of its four view references.
        super(bindingComponent, root, 0, null, null, null, null);
        this.dirtyFlags = -1L;

        View view = (View)bindings[0];
        view.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable MemberViewModel handler) {
        this.mHandler = handler;
    }

    @Override
    public void setQuizState(@Nullable ListItemViewModel state) {

    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            // Bit 4 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }
}
