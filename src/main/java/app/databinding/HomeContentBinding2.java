/*
 * Binding for a layout with no binding expressions. The superclass gets null for all four view
 * references, and executeBindings only clears the dirty flags, so a binding pass changes nothing
 * on screen. It still keeps the dirty-flag protocol so that hasPendingBindings and rebind
 * scheduling behave like the other bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

public class HomeContentBinding2 extends StatisticsBinding {

    public long mDirtyFlags = -1L;

    public HomeContentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets one slot and no include or id tables, so bindings[0] holds only the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HomeContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , null
                , null
                , null
                , null
                );
        ((android.view.View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 as the full-refresh marker. executeBindings reads no bits; it just
                // zeroes the field.
                mDirtyFlags = 0x4L;
        }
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
                    // Bit 0x1 marks a change in local field 0. Because executeBindings applies
                    // nothing, its only effect is a pending rebind.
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
