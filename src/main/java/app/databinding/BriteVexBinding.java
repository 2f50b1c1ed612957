/*
 * Binds the visibility of a ConstraintLayout root to a LiveData<Boolean> from CareEventViewModel.
 * Changes are recorded as bits in mDirtyFlags: 0x1 when the observed LiveData changes, 0x2 when a
 * new view model is set, and 0x4 from invalidateAll. executeBindings reads and clears these bits
 * and reapplies visibility when any of the three is set. Setting the view model or receiving a
 * LiveData change only marks bits and requests a rebind, so the view changes on the next binding
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import checkin.CareEventViewModel;

public class BriteVexBinding extends BannerBinding {

    /**
     * Maps the two view ids that have no binding expressions to slots 1 and 2 of the array
     * mapBindings fills. The private constructor passes those slots to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catch_care_active, 1);
        sViewsWithIds.put(R.id.catch_care_gif, 2);
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first pass. The
     * constructor then narrows it to 0x4 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BriteVexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BriteVexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(CareEventViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads the LiveData from the
            // new view model and moves the listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareEventViewModel viewModel = this.viewModel;
        int rootLayoutViewModelShowVISIBLEGONE = 0;
        LiveData<Boolean> viewModelShow = null;
        boolean viewModelShowValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelShow = viewModel.getBriteVexActiveLiveData();
                }
                // Registering under local field id 0 on each pass replaces any earlier LiveData,
                // so changes from the current view model's LiveData reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelShow);

                // safeUnbox turns a null view model, a null LiveData or a null value into false,
                // which hides the layout.
                viewModelShowValue = safeUnbox(viewModelShow != null ? viewModelShow.getValue() : null);
        if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }


                rootLayoutViewModelShowVISIBLEGONE = (viewModelShowValue) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(rootLayoutViewModelShowVISIBLEGONE);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShow((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShow(LiveData<Boolean> ViewModelShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
