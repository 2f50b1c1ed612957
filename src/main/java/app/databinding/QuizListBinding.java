/*
 * Binds the quiz list screen, which holds an included page header binding and a RecyclerView. The
 * header is a contained binding: invalidation, the lifecycle owner and pending-work checks are
 * forwarded to it. executeBindings always flushes it after pushing in the title and the
 * MemberViewModel. Dirty bits are 1 for a header change, 2 for a new item model and 4 for a full
 * invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import app.member.snslogin.MemberViewModel;

public class QuizListBinding extends ProductListBinding {

    public long mDirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    
    public static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        // The root's include, layout_page_header, is stored at slot 1 as a binding object rather
        // than a view.
        INCLUDES.setIncludes(0, new String[] {"layout_page_header"}, new int[]{1}, new int[]{R.layout.layout_page_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.quiz_list, 2);
    }
    
    public QuizListBinding(DataBindingComponent component, View rootView) {
        // Three slots: the root, the header binding and the quiz_list RecyclerView at 2.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    
    // Receives the views already mapped from the layout
    private QuizListBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 1, (TitleTextBinding) objs[1], (RecyclerView) objs[2]);

        ((ConstraintLayout) objs[0]).setTag(null);
        // Makes the header a child of this binding, so its rebind requests are routed through this
        // one.
        ViewDataBinding toolbalBinding = this.toolbar;
        if (toolbalBinding != null) {
            setContainedBinding(toolbalBinding);
        }

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        
        // Pending header work counts as pending here.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 passes both tests in executeBindings, so the title and the model are both pushed.
            mDirtyFlags = 4L;
        }
        // Also invalidates the header, so its own bindings rerun.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the included header binding.
                return onChangeToolbal((TitleTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbal(TitleTextBinding toolbal, int fieldId) {
        // Only a whole-object change marks the header dirty. That sets bit 1, which leads only to
        // the unconditional header flush.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long one;
        synchronized (this) {
            one = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long two = one;
        MemberViewModel viewModel = this.itemModel;
        // 6 = 2|4: a new item model or a full invalidate. A header change alone (1) skips this
        // block.
        if ((two & 6L) != 0) {
            if ((two & 4L) != 0) {
                // The title string is constant, so it is set only on a full invalidate.
                this.toolbar.setTitle(mRoot.getResources().getString(R.string.nav_quiz_title));
            }
            // The model may be null here; it is passed on as is.
            this.toolbar.setViewModel(viewModel);
        }
        // Runs unconditionally, so the values set above and any header work already pending apply
        // in this pass.
        toolbar.executePendingBindings();
    }

    @Override
    public void setItemModel(MemberViewModel viewModel) {
        this.itemModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass forward the new model to the header.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
