/*
 * Concrete data binding that shows one ExpirePoint as two text views, one from its point string
 * and one from its date string. setPoint stores the model and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings later takes and clears the flags under
 * the lock and writes both texts when either bit is set. No fields inside ExpirePoint are
 * observed, so changes to an existing point show only after setPoint or invalidateAll is called
 * again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.point.ExpirePoint;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExpirePointBinding2 extends ExpirePointBinding {

    public long dirtyFlags = -1L;

    public ExpirePointBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 3 tagged views into an array indexed 0 to 2, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExpirePointBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared, because nothing inside ExpirePoint is
        // registered for change callbacks.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        pointValueView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        pointLabelView.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from its view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills both texts, with null text if no point
        // has been set.
        invalidateAll();
    }
    @Override
    public void setPoint(ExpirePoint point) {
        this.point = point;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared together under the lock, so a setPoint that arrives
            // during binding sets new bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String pointLabelViewPointString = null;
        String pointValueViewDateString = null;
        ExpirePoint point = this.point;

        long bitmask = dirtyFlags & 0x3L;
        if (bitmask != 0L) {

                // With a null point both strings stay null, so the views are cleared rather than
                // keeping old text.
                if (point != null) {
                    // read point.pointString
                    pointLabelViewPointString = point.getPointString();
                    // read point.dateString
                    pointValueViewDateString = point.getDateString();
                }
        }
        // batch finished
        if (bitmask != 0L) {
            // Both views are written together whenever either bit is set; there is no separate
            // mask per view.
            TextViewBindingAdapter.setText(this.pointValueView, pointValueViewDateString);
            TextViewBindingAdapter.setText(this.pointLabelView, pointLabelViewPointString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
