/*
 * Binds a row label that reads either the join text or the join-history text, depending on a
 * boolean LiveData of the item. Setting the item marks bit 2, a change of the observed LiveData
 * marks bit 1 through onFieldChange, and invalidateAll sets bit 8. executeBindings acts when any
 * of these bits is set: it re-registers the LiveData of the current item and picks the string
 * resource.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import checkin.CareEventViewModel;
import app.mypage.ListItemViewModel;

public class CareEventJoinBinding extends ListItemBinding {
    public long mDirtyFlags = -1L;

    public CareEventJoinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindChildren(bindingComponent, root));
    }

    private CareEventJoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, slot 0, for the item's LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindChildren(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    }

    @Override
    public void setItem(CareEventViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setListViewModel(ListItemViewModel listItemViewModel) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareEventViewModel item = this.item;
        String labelText = null;

        if ((dirtyFlags & 11) != 0) {
            LiveData<Boolean> itemIsJoinedLiveData;
            if (item != null) {
                itemIsJoinedLiveData = item.getBriteVexActiveLiveData();
            } else {
                itemIsJoinedLiveData = null;
            }
            // Moves observation to the current item's LiveData. With a null item it drops any
            // earlier registration, so changes from a replaced item no longer reach this row.
            updateLiveDataRegistration(0, itemIsJoinedLiveData);
            // A null item, null LiveData or null value unboxes to false, so the plain join label
            // is shown.
            boolean itemIsJoined = ViewDataBinding.safeUnbox(itemIsJoinedLiveData != null ? itemIsJoinedLiveData.getValue() : null);
            // Mask 11 is bits 1, 2 and 8 together; bits 32 and 16 record which label branch was
            // taken.
            if ((dirtyFlags & 11) != 0) {
                if (itemIsJoined) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (itemIsJoined) {
                labelText = label.getResources().getString(R.string.catch_care_event_join_history);
            } else {
                labelText = label.getResources().getString(R.string.catch_care_event_join);
            }
        }

        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldValue, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeItemIsJoined((LiveData) localFieldValue, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeItemIsJoined(LiveData itemIsJoined, int fieldId) {
        boolean result = false;
        // Only a whole-object change counts: it sets bit 1 and returns true so a rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }
}
