/*
 * Binds one vendor row: a TextView showing the MobileVendor's display name, colored by whether the
 * row is checked. setVendor and setChecked store their values, set a dirty bit and request a
 * rebind. executeBindings copies and clears the bits, then updates the text, the color or both,
 * depending on which bits are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.model.parcelable.MobileVendor;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VendorNameBinding extends VendorBinding {

    /**
     * Bits: 0x1 checked changed, 0x4 vendor set, 0x8 full rebind.
     */
    public long mDirtyFlags = -1L;

    public VendorNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and value view, with no included layouts and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private VendorNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks, 0x9 and 0xc, so the first pass sets both text and color.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setVendor(@Nullable MobileVendor Vendor) {
        this.mVendor = Vendor;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
    @Override
    public void setSelectedPosition(int SelectedPosition) {
        // Only the field is stored: no dirty bit and no rebind, so a new position alone does not
        // update the views.
        this.mSelectedPosition = SelectedPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        MobileVendor vendor = mVendor;
        int checkedValueViewAndroidColorCblue_001ValueViewAndroidColorBlack_004 = 0;
        String vendorDisplayName = null;

        // For example, setChecked(true) sets 0x1. Since 0x1 & 0x9 is 1, the color becomes
        // R.color.cblue_001, while 0x1 & 0xc is 0 and the text is left as it was.
        if ((dirtyFlags & 0x9L) != 0) {

                // read (checked) ? @color/cblue_001 : @color/black_004
                checkedValueViewAndroidColorCblue_001ValueViewAndroidColorBlack_004 = ((checked) ? (getColorFromResource(valueView, R.color.cblue_001)) : (getColorFromResource(valueView, R.color.black_004)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With no vendor the display name stays null, and the view receives null text.
                if (vendor != null) {
                    // read vendor.displayName
                    vendorDisplayName = vendor.getDisplayName();
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.valueView, vendorDisplayName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.valueView.setTextColor(checkedValueViewAndroidColorCblue_001ValueViewAndroidColorBlack_004);
        }
    }
}
