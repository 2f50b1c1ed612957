/*
 * Binds one month label. setYearMonth sets its text from the month's display name, and setChecked
 * switches its colour between two colour resources. Both setters mark a dirty bit and request a
 * rebind, and executeBindings applies only the parts whose bits are set. setSelectedPosition just
 * stores the count without scheduling anything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.parcelable.YearMonth;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class YearMonthTextBinding extends LabelBinding {

    /**
     * Bit 1 means selected changed, 2 means month changed and 8 means a full invalidate; 16 and 32
     * only record the colour branch.
     */
    public long mDirtyFlags;

    public YearMonthTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the text view at 1, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private YearMonthTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed; onFieldChange reflects that.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 8.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setSelectedPosition(int count) {
        // No dirty bit is set and no rebind is requested, so this alone changes nothing on screen.
        this.count = count;
    }

    @Override
    public void setYearMonth(YearMonth month) {
        this.month = month;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int textViewColor;
        String yearMonthMonthGetDisplayName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isSelected = this.selected;
        YearMonth yearMonth = this.month;
        // Mask 9 is bits 8 and 1; for example setChecked(true) sets bit 1, and the text turns
        // cblue_001, while false gives black_004.
        if ((dirtyFlags & 9) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (isSelected) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isSelected) {
                textViewColor = ViewDataBinding.getColorFromResource(this.textView, R.color.cblue_001);
            } else {
                textViewColor = ViewDataBinding.getColorFromResource(this.textView, R.color.black_004);
            }
        } else {
            textViewColor = 0;
        }
        // Mask 10 is bits 8 and 2; a null month sets the text to null.
        if ((dirtyFlags & 10) != 0) {
            if (yearMonth != null) {
                yearMonthMonthGetDisplayName = yearMonth.getDisplayName();
            } else {
                yearMonthMonthGetDisplayName = null;
            }
        } else {
            yearMonthMonthGetDisplayName = null;
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.textView, yearMonthMonthGetDisplayName);
        }
        if ((dirtyFlags & 9) != 0) {
            this.textView.setTextColor(textViewColor);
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
            // Bit 8 lies in both masks, so text and colour are both reapplied.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }
}
