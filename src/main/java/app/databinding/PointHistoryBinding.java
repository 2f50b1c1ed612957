/*
 * Binds a point history screen from two view models and an included title header. A
 * MemberViewModel supplies the point total and its text. A PointHistoryViewModel supplies the
 * selected month and whether more history exists. Setters and observer callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears them, reads and
 * re-registers only the sources whose bits are dirty, and writes visibility and text under the
 * same masks.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.parcelable.YearMonth;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.member.snslogin.MemberViewModel;
import app.pointhistory.ui.PointHistoryViewModel;

public class PointHistoryBinding extends PointBinding {

    /**
     * The root (slot 0) includes layout_title_header at slot 5 of the 15-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 selected month, 2 header, 4 point, 8 point text, 16 hasNext, 32 history view model
     * set, 64 expires view model set, 128 full invalidate; 256 to 2048 only record branch results.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] { "layout_title_header" }, new int[] { 5 }, new int[] { R.layout.layout_title_header });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point_history_content, 6);
        sViewsWithIds.put(R.id.my_point_wrapper, 7);
        sViewsWithIds.put(R.id.my_point_text, 8);
        sViewsWithIds.put(R.id.point_history_container, 9);
        sViewsWithIds.put(R.id.point_history, 10);
        sViewsWithIds.put(R.id.point_expires_container, 11);
        sViewsWithIds.put(R.id.point_expires_title, 12);
        sViewsWithIds.put(R.id.point_expires, 13);
        sViewsWithIds.put(R.id.notification, 14);
    }

    public PointHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PointHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, slots 0 to 4, matching the onFieldChange cases.
        super(bindingComponent, root, 5, (TextView) bindings[4],
            (ImageView) bindings[3],
            (TextView) bindings[1],
            (TextView) bindings[8],
            (ConstraintLayout) bindings[7],
            (TextView) bindings[14],
            (RecyclerView) bindings[13],
            (ConstraintLayout) bindings[11],
            (TextView) bindings[12],
            (RecyclerView) bindings[10],
            (ConstraintLayout) bindings[9],
            (ConstraintLayout) bindings[6],
            (TextView) bindings[2],
            (TitleHeaderBinding) bindings[5]);
        // invalidateAll at the end of the constructor replaces this with 128.
        this.mDirtyFlags = -1L;
        this.pointLabel.setTag(null);
        this.moreIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.myPointText.setTag(null);
        this.monthText.setTag(null);
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so both bindings observe LiveData against one lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHistoryViewModel(MemberViewModel historyViewModel) {
        this.historyViewModel = historyViewModel;
        synchronized (this) {
            // Bit 32 lies in masks 164 and 168, so the point label and the point text are
            // recomputed.
            this.mDirtyFlags = this.mDirtyFlags | 32;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setExpiresViewModel(PointHistoryViewModel expiresViewModel) {
        this.expiresViewModel = expiresViewModel;
        synchronized (this) {
            // Bit 64 lies in masks 193 and 208, so the month text and the more icon are
            // recomputed.
            this.mDirtyFlags = this.mDirtyFlags | 64;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String pointHistoryViewModelSelectedMonthGetDisplayName;
        int i;
        String memberViewModelPointText;
        String myPointString;
        int i2 = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberViewModel memberViewModel = this.historyViewModel;
        PointHistoryViewModel pointHistoryViewModel = this.expiresViewModel;
        // Mask 172 is bits 128, 32, 8 and 4: any change that touches the member view model's
        // values.
        if ((dirtyFlags & 172) != 0) {
            // Mask 164 is bits 128, 32 and 4: invalidate, a new history view model or a point
            // change.
            if ((dirtyFlags & 164) != 0) {
                LiveData<Integer> memberViewModelPoint = memberViewModel != null ? memberViewModel.getPoint() : null;
                updateLiveDataRegistration(2, memberViewModelPoint);
                Integer point = memberViewModelPoint != null ? memberViewModelPoint.getValue() : null;
                // A null point counts as 0, and the label shows only above 0; for example null or
                // 0 gives GONE and 150 gives VISIBLE.
                boolean z = (point == null ? 0 : point.intValue()) > 0;
                if (z) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
                i = z ? View.VISIBLE : View.GONE;
            } else {
                i = 0;
            }
            // Mask 168 is bits 128, 32 and 8: invalidate, a new history view model or a point-text
            // change.
            if ((dirtyFlags & 168) != 0) {
                LiveData<String> memberViewModelPointText2 = memberViewModel != null ? memberViewModel.getPointText() : null;
                updateLiveDataRegistration(3, memberViewModelPointText2);
                if (memberViewModelPointText2 != null) {
                    memberViewModelPointText = memberViewModelPointText2.getValue();
                } else {
                    memberViewModelPointText = null;
                }
                // The point text, possibly null, is passed as the format argument of the my-point
                // string resource.
                myPointString = this.myPointText.getResources().getString(R.string.point_history_my_point, memberViewModelPointText);
            } else {
                myPointString = null;
            }
        } else {
            myPointString = null;
            i = 0;
        }
        // Mask 209 is bits 128, 64, 16 and 1: any change that touches the expires view model's
        // values.
        if ((dirtyFlags & 209) != 0) {
            // Mask 193 is bits 128, 64 and 1: invalidate, a new expires view model or a month
            // change.
            if ((dirtyFlags & 193) != 0) {
                LiveData monthLiveData = pointHistoryViewModel != null ? pointHistoryViewModel.getSelectedMonth() : null;
                updateLiveDataRegistration(0, monthLiveData);
                // The raw LiveData value is cast to YearMonth; a null view model, LiveData or
                // month leaves the month text null.
                YearMonth month = monthLiveData != null ? (YearMonth) monthLiveData.getValue() : null;
                if (month != null) {
                    pointHistoryViewModelSelectedMonthGetDisplayName = month.getDisplayName();
                } else {
                    pointHistoryViewModelSelectedMonthGetDisplayName = null;
                }
            } else {
                pointHistoryViewModelSelectedMonthGetDisplayName = null;
            }
            // Mask 208 is bits 128, 64 and 16: invalidate, a new expires view model or a hasNext
            // change.
            if ((dirtyFlags & 208) != 0) {
                ObservableBoolean observableHasNext = pointHistoryViewModel != null ? pointHistoryViewModel.getHasNext() : null;
                updateRegistration(4, observableHasNext);
                boolean hasNext = observableHasNext != null ? observableHasNext.get() : false;
                if (hasNext) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
                // The more icon is VISIBLE only while hasNext is true.
                i2 = hasNext ? View.VISIBLE : View.GONE;
            }
        } else {
            pointHistoryViewModelSelectedMonthGetDisplayName = null;
        }
        // Each write uses the same mask as its read, so a view changes only when one of its own
        // sources was dirty.
        if ((dirtyFlags & 164) != 0) {
            this.pointLabel.setVisibility(i);
        }
        if ((dirtyFlags & 208) != 0) {
            this.moreIcon.setVisibility(i2);
        }
        if ((dirtyFlags & 168) != 0) {
            TextViewBindingAdapter.setText(this.myPointText, myPointString);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.monthText, pointHistoryViewModelSelectedMonthGetDisplayName);
        }
        // The header title is set only on a full invalidate, since no other bit is in mask 128.
        if ((dirtyFlags & 128) != 0) {
            this.header.setTitle(getRoot().getResources().getString(R.string.point_history_title));
        }
        // Runs every pass so header changes apply even when none of this binding's bits were set.
        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 lies in every mask in executeBindings, so one full pass recomputes every
            // view.
            this.mDirtyFlags = 128;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to the registration calls in executeBindings;
        // slot 1 maps to the header binding.
        switch (localFieldId) {
            case 0:
                return onChangeHistoryViewModelSelectedMonth((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeHeader((TitleHeaderBinding) object, fieldId);
            case 2:
                return onChangeHistoryViewModelPoint((LiveData) object, fieldId);
            case 3:
                return onChangeHistoryViewModelPointText((LiveData) object, fieldId);
            case 4:
                return onChangeExpiresViewModelHasNext((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHistoryViewModelSelectedMonth(androidx.lifecycle.MutableLiveData lifecycleObject, int fieldId) {
        // Only fieldId 0 marks bit 1; other ids return false and request no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        return true;
    }

    private boolean onChangeHeader(TitleHeaderBinding titleHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings; it only requests a pass, in which
            // header.executePendingBindings runs.
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        return true;
    }

    private boolean onChangeHistoryViewModelPoint(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4;
        }
        return true;
    }

    private boolean onChangeHistoryViewModelPointText(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8;
        }
        return true;
    }

    private boolean onChangeExpiresViewModelHasNext(ObservableBoolean observablerBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 16;
        }
        return true;
    }
}
