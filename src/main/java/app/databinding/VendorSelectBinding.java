/*
 * Concrete binding that shows the search model's vendor label in the vendorSelect input field and
 * keeps it current by observing the label LiveData. Dirty bits are 0x1 for a label change, 0x2 for
 * setSearchModel and 0x4 for invalidateAll; any of them makes executeBindings re-read the label
 * and write the text. ID_INDEX places the two views that carry no expression into the bindings
 * array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import rallelor.RalleLorViewModel;

public class VendorSelectBinding extends InputBarBinding {

    /**
     * Slots 0 and 1 come from tagged views; R.id.vendor fills slot 2 and R.id.icon_select slot 3.
     */
    public static final SparseIntArray ID_INDEX;

    public long dirtyFlags = -1L;
    public VendorSelectBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots in total, the last two located through ID_INDEX.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ID_INDEX));
    }

    private VendorSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the vendor label LiveData that executeBindings registers at
        // index 0.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
                (TextInputEditText) bindings[1], (TextInputLayout) bindings[2]);
        // Clearing the tags removes the layout's binding markers from these views once they have
        // been mapped.
        container.setTag(null);
        vendorSelect.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setSearchModel(RalleLorViewModel searchModel) {
        this.searchModel = searchModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vendorLabel = null;
        RalleLorViewModel searchModel = this.searchModel;

        LiveData<String> vendorLabelJava = null;
        long bitmask = dirtyFlags & 0x7L;
        if (bitmask != 0L) {

            if (searchModel != null) {
                // read searchModel.getVendorLabel()
                vendorLabelJava = searchModel.getVendorLabel();
            }
            // Registering on every pass keeps field 0 tied to the current model's label LiveData,
            // replacing any earlier registration.
            updateLiveDataRegistration(0, vendorLabelJava);

            // With no model or no LiveData the label stays null, so the field is cleared.
            if (vendorLabelJava != null) {
                // read searchModel.getVendorLabel().getValue()
                vendorLabel = vendorLabelJava.getValue();
            }
        }
        // batch finished
        if (bitmask != 0L) {
            // Example: setSearchModel sets 0x2, 0x2 & 0x7 is nonzero, so the label is read from
            // the new model and written; a later label update sets 0x1 and repeats the same path.
            TextViewBindingAdapter.setText(this.vendorSelect, vendorLabel);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModelVendorLabel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchModelVendorLabel(LiveData<String> SearchModelVendorLabel, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids return false, so no rebind is requested for them.
        return false;
    }

    static {
        ID_INDEX = new SparseIntArray();
        ID_INDEX.put(R.id.vendor, 2);
        ID_INDEX.put(R.id.icon_select, 3);
    }
}
