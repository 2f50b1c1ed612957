/*
 * Forwards a text value into the included TitleHeaderBinding as its title. It also passes
 * lifecycle owner, invalidation and binding passes on to that child. setText marks bit 0x2 and
 * requests a rebind, and invalidateAll marks 0x8. executeBindings pushes the text whenever either
 * bit is set and then flushes the child.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;

public class TitleHeaderBinding3 extends ContentInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: the root at 0 and the included title header binding at 1. There is no id
        // table, so no other views are mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[] { "layout_title_header"},
            new int[] { 1 },
            new int[] { R.layout.layout_title_header});
    }
    public long mDirtyFlags = -1L;

    public TitleHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private TitleHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , null
                , (TitleHeaderBinding) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding binding =
                (ViewDataBinding) bindings[1];
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        this.includedBinding.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    public void setViewModel(MemberViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that the text property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // 0xa is 0x8 | 0x2. Example: after setText("Hi") the flags are 0x2, 0x2 & 0xa is nonzero,
        // and the child's title becomes "Hi". A child change alone sets 0x1, which lies outside
        // 0xa, so the title is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {
                this.includedBinding.setTitle(text);
        }
        // Flushes the child on every pass so its own pending changes apply along with this one.
        this.includedBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. The included binding is invalidated as well, so both rebind.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListHeaderTitleBinding((TitleHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListHeaderTitleBinding(TitleHeaderBinding ListHeaderTitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
