/*
 * Shows or hides a list, a result container and a bottom container according to an
 * AppProtectViewModel. Setting the view model, or a change in its loaded flag or its
 * no-danger-apps LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and re-registers the observables it reads. It sets a
 * visibility only for the groups of bits that are dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;

import app.protect.AppProtectViewModel;

public class CloseableListBinding extends FakeAppReportBinding {

    /**
     * Maps the layout ids of views that have no binding expressions to slots 4 to 8 of the array
     * built by mapBindings; slots 0 to 3 are the root, list, container and bottom container read
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout bottomContainer;
    public final ConstraintLayout container;
    /**
     * Bit 1 means loaded changed, 2 means no-danger-apps changed, 4 means the view model was set
     * and 8 means a full invalidate; higher bits are only set inside executeBindings to record
     * which branch was taken.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.empty_icon, 6);
        sViewsWithIds.put(R.id.btn_close_container, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    public CloseableListBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the length of the bindings array, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CloseableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of local observables: slot 0 is the loaded flag and slot 1
        // the no-danger-apps LiveData, matching the onFieldChange cases.
        super(bindingComponent, root, 2, (TextView) bindings[8],
            (ConstraintLayout) bindings[7],
            (RecyclerView) bindings[1],
            (ImageView) bindings[6],
            (ConstraintLayout) bindings[4],
            (TextView) bindings[5]);
        // invalidateAll at the end of the constructor replaces this with 8 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.list.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.bottomContainer = (ConstraintLayout) bindings[3];
        this.bottomContainer.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(AppProtectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both mask 15 and mask 13, so a new view model re-evaluates all three
            // visibilities.
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean z;
        boolean z3;
        boolean loaded;
        int i;
        int i2;
        int listVisibility = 0;
        boolean showList = true;
        synchronized (this) {
            // Snapshot and clear under the lock so that a change arriving during this pass sets
            // fresh bits for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppProtectViewModel appProtectViewModel = this.viewModel;
        // Mask 15 is bits 1, 2, 4 and 8: any loaded change, no-danger-apps change, new view model
        // or full invalidate.
        if ((dirtyFlags & 15) != 0) {
            ObservableBoolean viewModelLoaded = appProtectViewModel != null ? appProtectViewModel.getLoaded() : null;
            // Re-registering slot 0 each pass makes the listener follow the loaded flag of the
            // current view model.
            updateRegistration(0, viewModelLoaded);
            loaded = viewModelLoaded != null ? viewModelLoaded.get() : false;
            if (loaded) {
                // Setting 128 here, and 1024 below, when loaded is what makes the 1152 test pass;
                // when not loaded only 64 and 2048 are set, so the LiveData read and its
                // registration are skipped.
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
            if ((dirtyFlags & 13) != 0) {
                if (loaded) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            z = !loaded;
            if (z) {
                dirtyFlags |= 2048;
            } else {
                dirtyFlags |= 1024;
            }
            // The bottom container is hidden only when loaded and a mask-13 bit is dirty; for
            // example loaded true with dirty bit 1 gives GONE, and loaded false gives VISIBLE.
            i = (dirtyFlags & 13) != 0 && loaded ? View.GONE : View.VISIBLE;
        } else {
            z = false;
            i = 0;
            loaded = false;
        }
        // the result flag is only read once loaded
        if ((dirtyFlags & 1152) != 0) {
            LiveData<Boolean> noDangerApps = appProtectViewModel != null ? appProtectViewModel.getNoDangerAppsLiveData() : null;
            updateLiveDataRegistration(1, noDangerApps);
            // safeUnbox turns a null LiveData or a null value into false.
            z3 = ViewDataBinding.safeUnbox(noDangerApps != null ? noDangerApps.getValue() : null);
        } else {
            z3 = false;
        }
        // The result container is VISIBLE only when loaded and no dangerous apps were found. The
        // list is VISIBLE only when loaded and the no-danger-apps flag is false. For example,
        // loaded true and z3 false gives list VISIBLE and container GONE; loaded false hides both.
        if ((dirtyFlags & 15) != 0) {
            boolean z2;
            if (loaded) {
                z2 = z3;
            } else {
                z2 = false;
            }
            if (!z) {
                showList = z3;
            }
            if (z2) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (showList) {
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 256;
            }
            i2 = z2 ? View.VISIBLE : View.GONE;
            listVisibility = showList ? View.GONE : View.VISIBLE;
        } else {
            i2 = 0;
        }
        // The list and result container follow any mask-15 change, while the bottom container uses
        // mask 13, so a no-danger-apps change alone (bit 2) leaves it untouched.
        if ((dirtyFlags & 15) != 0) {
            this.list.setVisibility(listVisibility);
            this.container.setVisibility(i2);
        }
        if ((dirtyFlags & 13) != 0) {
            this.bottomContainer.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 8 replaces any pending bits; 8 is in masks 15 and 13, so every
            // view is recomputed anyway.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaded((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelNoDangerApps((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoaded(ObservableBoolean ViewModelLoaded, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true lets the base class schedule a
        // rebind, while false ignores the change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        return true;
    }

    private boolean onChangeViewModelNoDangerApps(LiveData<Boolean> liveData, int fieldId) {
        // Bit 2 is only in mask 15, so this change refreshes the list and result container but not
        // the bottom container.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        return true;
    }
}
