/*
 * Concrete binding that shows the title string in a single text view at slot 1. setTitle stores
 * the string, sets bit 0x1 and requests a rebind. executeBindings writes the text when that bit or
 * the invalidate bit 0x4 is set. setViewModel only stores the model and marks nothing.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBindingImpl extends TitleTextBinding  {

    // views
    public final android.widget.TextView valueView2;

    public TitleTextBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Two slots hold the root and the tagged text view, with no include or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private TitleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // titleView and titleView2 in the base are null for this layout; valueView2 is the only
        // text view written.
        super(bindingComponent, root, 0
            , null
            , null
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.valueView2 = (android.widget.TextView) bindings[1];
        this.valueView2.setTag(null);
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls under the 0x5 mask in executeBindings, so the title is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(@androidx.annotation.Nullable app.member.snslogin.MemberViewModel ViewModel) {
        // No dirty bit is set and executeBindings never reads this field, so a new model does not
        // trigger a rebind.
        this.viewModel = ViewModel;
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.titleValue = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 16 is notified to listeners of this binding.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String titleValue = this.titleValue;

        // 0x5 means the title was set or everything was invalidated; a null title clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueView2, titleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
