/*
 * Binds a home shortcut layout to a HomeViewModel so that the app-protect and booster layouts are
 * enabled only while the view model's scanning flag is false. Three dirty bits drive it: 0x1 when
 * the observed scanning flag changes, 0x2 when setViewModel replaces the view model, and 0x4 from
 * invalidateAll. executeBindings takes and clears them under the lock, re-reads the flag and sets
 * the enabled state of both layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;

public class HomeShortcutBinding2 extends HomeShortcutBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        // Slots 3 to 6 are icon and title views with ids but no bound expression; mapBindings
        // fills them so the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shortcut_app_protect_icon, 3);
        sViewsWithIds.put(R.id.shortcut_app_protect_title, 4);
        sViewsWithIds.put(R.id.shortcut_booster_icon, 5);
        sViewsWithIds.put(R.id.shortcut_booster_title, 6);
    }

    public HomeShortcutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomeShortcutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed sources, the scanning flag handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1,
              (ConstraintLayout) bindings[1],
              (ConstraintLayout) bindings[2],
              (ImageView) bindings[3],
              (TextView) bindings[4],
              (ImageView) bindings[5],
              (TextView) bindings[6]);
        this.mDirtyFlags = -1L;

        appProtectLayout.setTag(null);
        boosterLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next pass re-reads the scanning flag and sets
            // both layouts.
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsScanning(((ObservableBoolean) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsScanning(ObservableBoolean ViewModelIsScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        ObservableBoolean isScanning = null;
        boolean isScanningGet = false;
        // shortcuts are enabled only while no scan is running
        boolean notScanning = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                isScanning = viewModel.isScanning();
            }
            // Registering even a null flag stops observation of the previous view model's flag.
            updateRegistration(0, isScanning);

            if (isScanning != null) {
                isScanningGet = isScanning.get();
            }

            // A null view model or null flag leaves isScanningGet false, so both shortcuts end up
            // enabled.
            notScanning = !isScanningGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.appProtectLayout.setEnabled(notScanning);
            this.boosterLayout.setEnabled(notScanning);
        }
    }

}
