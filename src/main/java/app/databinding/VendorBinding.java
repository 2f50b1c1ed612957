package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.model.parcelable.MobileVendor;

public abstract class VendorBinding extends ViewDataBinding {

    public int selectedPosition;
    public boolean checked;
    public MobileVendor vendor;
    public final TextView valueView;

    public VendorBinding(Object component, View root, int fieldCount, TextView valueView) {
        super(component, root, fieldCount);
        this.valueView = valueView;
    }

    public abstract void setChecked(boolean checked);
    public abstract void setSelectedPosition(int selectedPosition);
    public abstract void setVendor(MobileVendor vendor);

}
