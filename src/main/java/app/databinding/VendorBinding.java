/*
 * Abstract binding for a vendor list item. It holds a value text view plus the selected position,
 * checked flag and vendor, which subclasses store through their setters. The getters return the
 * last stored values, and inflate gets the concrete binding for the vendor item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

import com.evvatec.android.jarvis.model.parcelable.MobileVendor;

public abstract class VendorBinding extends ViewDataBinding {

    /**
     * These fields hold 0, false and null until a subclass setter stores a value; the getters
     * return them unchanged.
     */
    public int mSelectedPosition;
    public boolean mChecked;
    public MobileVendor mVendor;
    public final TextView valueView;

    public VendorBinding(Object component, View root, int fieldCount, TextView valueView) {
        super(component, root, fieldCount);
        this.valueView = valueView;
    }

    public abstract void setChecked(boolean checked);
    public abstract void setSelectedPosition(int selectedPosition);
    public abstract void setVendor(MobileVendor vendor);

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public boolean getChecked() {
        return mChecked;
    }

    public MobileVendor getVendor() {
        return mVendor;
    }

    /**
     * DataBindingUtil picks the concrete binding class for the vendor item layout, and
     * attachToRoot decides whether the view is added to root.
     */
    public static VendorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_vendor_item, root, attachToRoot);
    }

}
