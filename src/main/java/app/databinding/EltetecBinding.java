/*
 * Binds a screen made of a page header include plus three plain views passed to the base class.
 * Setting the member view model marks bit 2 and schedules a rebind. executeBindings sets the
 * header title on a full invalidation, and passes the view model down to the header when it was
 * set or on a full invalidation. It always flushes the header's pending bindings. The header is
 * registered as a contained child and receives this binding's lifecycle owner and invalidations.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;

public class EltetecBinding extends SectionBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Dirty bits: 1 is header changed, 2 is view model set, 4 is full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        // Five slots: the root, the included header in slot 1 and the three id-mapped views in
        // slots 2 to 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_page_header"}, new int[]{1}, new int[]{R.layout.layout_page_header});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.eltetec_view, 2);
        SPARSE_VIEW_IDS.put(R.id.blocking_view, 3);
        SPARSE_VIEW_IDS.put(R.id.btn_positive, 4);
    }

    public EltetecBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private EltetecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers slot 0, the header, which is handled in onFieldChange.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[2], (TitleTextBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding childBinding = header;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEW_IDS);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MemberViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 4) != 0) {
            this.header.setTitle(mRoot.getResources().getString(R.string.nav_point_up_title));
        }
        // Mask 6 is bit 2 or bit 4. For example, after setViewModel alone, the title is left as it
        // is and only the view model is passed on.
        if ((dirtyFlags & 6) != 0) {
            this.header.setViewModel(viewModel);
        }
        // Flushes the header now so its view shows the new title or view model in this same pass.
        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header keeps this binding pending too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Also invalidates the header so it rebinds fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldValue, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeHead((TitleTextBinding) localFieldValue, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeHead(TitleTextBinding head, int fieldId) {
        boolean result = false;
        // Only a whole-object change of the header sets bit 1 and returns true to request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }
}
