/*
 * Holds no bound views and only tracks whether a rebind is pending. invalidateAll sets a dirty bit
 * and requests a rebind, and executeBindings clears the mask without touching any view.
 * setDetailModel only stores the model and marks nothing dirty.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import app.member.snslogin.MemberViewModel;

public class ContainerBinding extends GoodsDetailBaseBinding
{
    public ContainerBinding(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings gets one slot and no include or id tables, so slot 0 is the root layout,
        // whose binding tag the private constructor clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0,
                null , null );
        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 2. Any nonzero
     * value keeps hasPendingBindings true until executeBindings zeroes it.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void setDetailModel(MemberViewModel detailModel) {this.detailModel = detailModel;}

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }
}
