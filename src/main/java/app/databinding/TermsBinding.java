/*
 * Binds a terms menu screen to a MemberViewModel: an included title header gets a fixed string,
 * and two item layouts are shown only while the view model's authenticated LiveData holds true.
 * Dirty bits are 0x1 for the authenticated LiveData, 0x2 for the title header, 0x4 for
 * setViewModel and 0x8 for invalidateAll. executeBindings takes and clears them under the lock,
 * re-reads the flag when 0x1, 0x4 or 0x8 is set, and flushes the header last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.member.snslogin.MemberViewModel;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

public class TermsBinding extends HomeMenuBinding {

    public long mDirtyFlags;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root at slot 0 includes the title header at slot 3; 7 is the total slot count, and
        // slots 4 to 6 are the three terms buttons, mapped by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
          0,
          new String[]{"layout_title_header"},
          new int[]{3},
          new int[]{R.layout.layout_title_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_terms_use, 4);
        sViewsWithIds.put(R.id.btn_terms_utilize, 5);
        sViewsWithIds.put(R.id.btn_terms_privacy, 6);
    }

    public TermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed sources, matching local field 0 (authenticated) and 1 (title header) in
        // onFieldChange.
        super(bindingComponent, root, 2,
              (ConstraintLayout) bindings[1],
              (ConstraintLayout) bindings[6],
              (ConstraintLayout) bindings[2],
              (ConstraintLayout) bindings[4],
              (ConstraintLayout) bindings[5],
              (TitleHeaderBinding) bindings[3]);
        this.mDirtyFlags = -1L;

        // Tags are cleared on the two layouts whose visibility executeBindings writes, once
        // mapBindings has found them.
        this.item1Layout.setTag(null);

        this.item3Layout.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Makes the header a child binding; its pending work is flushed at the end of
        // executeBindings.
        setContainedBinding(titleHeader);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included header does not get the owner by itself, so it is forwarded here.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xd and 0x8 masks, so one pass re-reads the authenticated
            // flag and sets the title.
            mDirtyFlags = 8;
        }

        titleHeader.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAuthenticated(((LiveData) object), fieldId);
            case 1:
                return onChangeTitleHeader(((TitleHeaderBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAuthenticated(LiveData ViewModelAuthenticated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleHeader(TitleHeaderBinding TitleHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is inside the 0xd mask, so a new view model re-fetches and re-registers its
            // authenticated LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAuthenticatedGetValue = false;
        int viewModelAuthenticatedGetValueViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelAuthenticated = null;
        Boolean viewModelAuthenticatedGetValueGetValue = null;
        MemberViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                viewModelAuthenticated = viewModel.getAuthenticated();
            }
            // Registering even null releases the previous view model's LiveData. Observing the new
            // one needs a lifecycle owner set through setLifecycleOwner.
            updateLiveDataRegistration(0, viewModelAuthenticated);

            if (viewModelAuthenticated != null) {
                viewModelAuthenticatedGetValueGetValue = viewModelAuthenticated.getValue();
            }

            // A null view model, a null LiveData or an unset value all unbox to false, which hides
            // both layouts.
            viewModelAuthenticatedGetValue = ViewDataBinding.safeUnbox(viewModelAuthenticatedGetValueGetValue);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelAuthenticatedGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            viewModelAuthenticatedGetValueViewVISIBLEViewGONE = ((viewModelAuthenticatedGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Both layouts share one visibility: true shows them, false uses GONE so they take no
        // space.
        if ((dirtyFlags & 0xdL) != 0) {
            this.item1Layout.setVisibility(viewModelAuthenticatedGetValueViewVISIBLEViewGONE);
            this.item3Layout.setVisibility(viewModelAuthenticatedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A fixed resource string, so it is only set on full invalidation.
            this.titleHeader.setTitle(getRoot().getResources().getString(R.string.catch_terms_fragment_title));
        }
        // The header is flushed after its title is set, so the new title reaches its views in this
        // same pass.
        titleHeader.executePendingBindings();
    }


}
