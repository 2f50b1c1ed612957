/*
 * Enables the app-protect and booster shortcut containers only while the HomeViewModel's
 * isScanning flag is false. The ObservableBoolean is registered as observed field 0, so each
 * change to it sets bit 0x1 and requests a rebind. Setting the model sets 0x2 and invalidateAll
 * sets 0x4, and any of the three bits reruns the same update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

public class ShortcutGridBinding extends HomeShortcutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots 3 to 6, the icons and titles, are found by id. The containers in slots 1 and 2 and
        // the root in slot 0 are found by tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.shortcut_app_protect_icon, 3);
        viewIdMap.put(R.id.shortcut_app_protect_title, 4);
        viewIdMap.put(R.id.shortcut_booster_icon, 5);
        viewIdMap.put(R.id.shortcut_booster_title, 6);
    }
    public long dirtyFlags = -1L;

    public ShortcutGridBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ShortcutGridBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // 1 is the number of observed local fields, which here is the isScanning flag.
        super(bindingComponent, root, 1, ((ConstraintLayout) bindings[1]), ((ConstraintLayout) bindings[2]), ((ImageView) bindings[3]), ((TextView) bindings[4]), ((ImageView) bindings[5]), ((TextView) bindings[6]));
        this.appProtectLayout.setTag(null);
        this.boosterLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are told that variable 18 changed before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelIsScanning = false;
        ObservableBoolean ViewModelIsScanning = null;
        HomeViewModel ViewModel = mViewModel;
        boolean viewModelIsScanningRunning = false;

        // 0x7 covers all three bits, so any one of them makes the flag be read again. For example,
        // when isScanning becomes true, onChangeViewModelIsScanning sets 0x1, the flag reads true
        // and both containers get setEnabled(false).
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isRunning
                    ViewModelIsScanning = ViewModel.isScanning();
                }
                // Registering again replaces the previous observable. With no model, null is
                // registered and the containers stay enabled, since the flag defaults to false.
                updateRegistration(0, ViewModelIsScanning);

                if (ViewModelIsScanning != null) {
                    // read ViewModel.isRunning.get()
                    viewModelIsScanning = ViewModelIsScanning.get();
                }

            // shortcuts are disabled while the view model is running
            viewModelIsScanningRunning = !viewModelIsScanning;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.appProtectLayout.setEnabled(viewModelIsScanningRunning);
            this.boosterLayout.setEnabled(viewModelIsScanningRunning);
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
            // Overwrites any pending bits with 0x4, which still matches the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled; any other id returns false.
        if (18 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsScanning((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsScanning(ObservableBoolean ViewModelIsScanning, int fieldId) {
        // Only BR._all counts as a change; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
