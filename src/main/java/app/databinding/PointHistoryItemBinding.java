/*
 * Fills one point-history row from a PointHistory. setHistory stores the item and marks it dirty,
 * and executeBindings copies its point, date and memo strings into the three text views. Bit 0x1
 * marks a new history and 0x2 marks a full invalidation, and both lead to the same update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.point.PointHistory;

public class PointHistoryItemBinding extends PointHistoryBinding2 {

    public long dirtyFlags = -1L;

    public PointHistoryItemBinding(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // There are four slots: the root ConstraintLayout at 0 and the date, memo and point text
        // views at 1 to 3. They are found by tag because no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PointHistoryItemBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]));
        // The lookup tags are cleared once the views have been found.
        this.dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.memoText.setTag(null);
        this.pointText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHistory(@Nullable PointHistory History) {
        this.mHistory = History;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(9) tells observers of this binding that variable 9 changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        PointHistory History = mHistory;
        java.lang.String historyPointString = null;
        java.lang.String historyDateString = null;
        java.lang.String historyMemo = null;

        // 0x3 covers both bits, so a new history and invalidateAll each refresh all three views.
        // With a null history the strings stay null and the views are given null text. This
        // happens on the first pass, since the constructor's invalidateAll runs before any history
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (History != null) {
                    // read history.pointString
                    historyPointString = History.getPointString();
                    // read history.dateString
                    historyDateString = History.getDateString();
                    // read history.memo
                    historyMemo = History.getMemo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, historyDateString);
            TextViewBindingAdapter.setText(this.memoText, historyMemo);
            TextViewBindingAdapter.setText(this.pointText, historyPointString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidation bit is set and any earlier 0x1 is dropped. Nothing is lost,
            // because 0x3 treats both bits alike.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id handled; any other id returns false.
        if (9 == variableId) {
            setHistory((PointHistory) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
