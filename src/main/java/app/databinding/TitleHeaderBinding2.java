/*
 * Concrete title header binding that shows a title string in a text view. setTitle marks the title
 * dirty and schedules a rebind, and executeBindings copies the current title into the view. It
 * observes no fields, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.evvatec.android.jarvis.R;

public class TitleHeaderBinding2 extends TitleHeaderBinding {

    /**
     * Three slots: 0 is the root, 1 the bound title text, and 2 the back button, which is
     * id-mapped here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_back, 2);
    }

    public final TextView titleView;
    /**
     * Bit 1 means a title was set and bit 2 a full rebind; the value is -1 until invalidateAll
     * sets 2.
     */
    public long dirtyFlags = -1;

    public TitleHeaderBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private TitleHeaderBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // A field count of 0 means nothing is observed; the back button from slot 2 goes to the
        // superclass.
        super(component, view, 0, (ImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String title) {
        // The field is written outside the lock; executeBindings reads it after taking its
        // snapshot, so the latest title set before the pass is shown.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x3 covers both bits, so the title is applied after setTitle or a full rebind; a null
        // title is passed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

}
