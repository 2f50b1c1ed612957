/*
 * Binds the care-event history layout. The static tables tell mapBindings where the included title
 * header and the id-tagged views sit in a 15-slot array, and the private constructor hands those
 * slots to the base class. Changes are tracked as bits in mDirtyFlags: 1 for the title header, 2
 * for the join-date field, 4 for the expired-date field, 8 for a new detail model and 16 for a
 * full invalidate. Setters and field callbacks only set bits and request a rebind. executeBindings
 * later reads and clears the bits under the lock, updates only the text views whose bits are set,
 * and then flushes the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import checkin.CareEventViewModel;
import ui.HeaderBinding;

public class BriteVexHistoryBinding extends BriteVexBaseBinding {
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 16.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0, the root, holds one include, layout_title_header, which mapBindings stores as a
        // binding object at index 5 of the array.
        INCLUDES = new IncludedLayouts(15);
        INCLUDES.setIncludes(0, new String[] {"layout_title_header"}, new int[]{5}, new int[]{R.layout.layout_title_header});

        // Views that have ids but no expressions; each value is the array index the constructor
        // casts from.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_share, 4);
        VIEWS_WITH_IDS.put(R.id.nested_scroll_view, 6);
        VIEWS_WITH_IDS.put(R.id.event_img, 7);
        VIEWS_WITH_IDS.put(R.id.join_date_title, 8);
        VIEWS_WITH_IDS.put(R.id.duration_title, 9);
        VIEWS_WITH_IDS.put(R.id.btn_google_form, 10);
        VIEWS_WITH_IDS.put(R.id.content, 11);
        VIEWS_WITH_IDS.put(R.id.detail_title, 12);
        VIEWS_WITH_IDS.put(R.id.detail, 13);
        VIEWS_WITH_IDS.put(R.id.notification, 14);
    }
    
    public static BriteVexHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the binding DataBindingUtil creates for fragment_event_catch_care_history, typed
        // by the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_catch_care_history, parent, attachToParent);
    }

    public BriteVexHistoryBinding(DataBindingComponent component, View rootView) {
        // mapBindings walks the root once and fills 15 slots, indexed by the tables above, which
        // the private constructor unpacks.
        this(component, rootView,  ViewDataBinding.mapBindings(component, rootView, 15, INCLUDES, VIEWS_WITH_IDS));
        
    }
    
    // Receives the views already mapped from the layout
    private BriteVexHistoryBinding(DataBindingComponent component, View view, Object[] objs) {
        // Slot 4 is wrapped with HeaderBinding.bind only when present, so a layout without it
        // leaves headerInclude null. Slots 1, 2 and 3 become rootLayout, joinDateText and
        // durationText.
        super(component, view, 3, (TextView) objs[10], (objs[4] == null) ? null : HeaderBinding.bind((View) objs[4]), (ConstraintLayout) objs[11], (TextView) objs[13], (TextView) objs[12], (TextView) objs[3], (TextView) objs[9], (ImageView) objs[7], (ConstraintLayout) objs[1], (TextView) objs[2], (TextView) objs[8], (NestedScrollView) objs[6], (TextView) objs[14], (TitleHeaderBinding) objs[5]);

        // Clears the tags that mapBindings used to locate the views carrying expressions.
        this.durationText.setTag(null);
        this.rootLayout.setTag(null);
        this.joinDateText.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        // Makes the included header a child of this binding, so its rebind requests are routed
        // through this one.
        ViewDataBinding titleHeaderBinding = this.titleHeader;
        if (titleHeaderBinding != null) {
            setContainedBinding(titleHeaderBinding);
        }

        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil looks it
        // up for the same view.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 16, so the first executeBindings writes every view, including the header title.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts as pending here too.
        if (this.titleHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 is inside every mask that executeBindings tests
            // (0x1e, 0x1a, 0x1c, 0x10).
            mDirtyFlags = 16L;
        }
        titleHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header's own observers follow the same lifecycle.
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 1 is the join date, 2 the expired
        // date, and 0 the header.
        switch (localFieldId) {
            case 0:
                return onChangeTitleHeader((TitleHeaderBinding) object, fieldId);
            case 1:
                return onChangeDetailJoinDate((ObservableField) object, fieldId);
            case 2:
                return onChangeDetailExpiredDate((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleHeader(TitleHeaderBinding titleHeader, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty. Returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailJoinDate(ObservableField detailJoinDate, int fieldId) {
        // ObservableField.set reports BR._all, so a new join date sets bit 2, which the 0x1a mask
        // picks up.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailExpiredDate(ObservableField detailExpiredDate, int fieldId) {
        // Bit 4 falls inside 0x1c, so only the expired-date text is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long two;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            two = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String expiredDateValue = null;
        String joinDateValue = null;
        ObservableField joinDate = null;
        ObservableField expiredDate = null;
        CareEventViewModel viewModel = this.detail;

        // 0x1e = 2|4|8|16. A header-only change (1) skips the model reads entirely.
        if ((two & 0x1eL) != 0) {
            // 0x1a = 2|8|16. For example, after setDetail the snapshot is 8, which passes both
            // this test and 0x1c.
            if ((two & 0x1aL) != 0) {
                if (viewModel != null) {
                    joinDate = viewModel.getJoinDate();
                }

                // Re-points slot 1 on each pass, so a replaced model's field is observed and the
                // old one is dropped. A null field unregisters the slot.
                updateRegistration(1, joinDate);
                if (joinDate != null) {
                    joinDateValue = (String) joinDate.get();
                }
            }
            if ((two & 0x1cL) != 0) {
                if (viewModel != null) {
                    expiredDate = viewModel.getExpiredDate();
                }

                updateRegistration(2, expiredDate);
                if (expiredDate != null) {
                    expiredDateValue = (String) expiredDate.get();
                }

                // Formats even when there is no model or value, so the format argument may be
                // null.
                expiredDateValue = durationText.getResources().getString(R.string.catch_care_history_expired_date, expiredDateValue);
            }
        }

        if ((two & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.durationText, expiredDateValue);
        }
        if ((two & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.joinDateText, joinDateValue);
        }
        // The title text is constant, so it is set only on a full invalidate (16).
        if ((two & 0x10L) != 0) {
            this.titleHeader.setTitle(mRoot.getResources().getString(R.string.catch_care_history_title));
        }
        // Runs the header's bindings now, so the title set above reaches its view in this pass.
        this.titleHeader.executePendingBindings();
    }

    @Override
    public void setDetail(CareEventViewModel viewModel) {
        this.detail = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read both date fields from the new model.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
