/*
 * Binds the home banner to an AppProtectViewModel handler. The image works as a scan button, the
 * title shows either the running text or the run text, and an included progress layout receives
 * the handler's app-info provider. setHandler and the handler's observable isScanning flag set
 * bits in dirtyFlags; executeBindings snapshots them, reads the handler, and updates only the
 * views whose bits are set. A click on the image calls handler.startScan with the banner type and
 * does nothing when no handler is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnClickListener;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.home.HomeViewModel;
import app.home.ui.HomeBannerProgress;
import app.protect.AppProtectViewModel;

public class HomeBannerBinding extends GuidedImageBinding implements OnClickListener.Listener {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        // Nine slots: 0 is the root, 1 the clickable image, 2 the inner container that holds the
        // include, 3 the bound title text, 4 the included progress layout, and 5 to 8 the
        // id-mapped views below.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(2, new String[]{"layout_home_banner_progress"}, new int[]{4}, new int[]{R.layout.layout_home_banner_progress});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_guideline, 5);
        viewIdMap.put(R.id.icon, 6);
        viewIdMap.put(R.id.center_guideline, 7);
        viewIdMap.put(R.id.title, 8);
    }

    /**
     * Created once in the constructor with callback id 1 and attached to the image on a full
     * rebind; its clicks are routed to _internalCallbackOnClick.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 means isScanning changed, 2 the header include changed, 4 the handler was replaced,
     * and 8 a full rebind; executeBindings also ORs in 16 or 32 from the scanning value. It starts
     * at -1 until invalidateAll sets 8.
     */
    public long dirtyFlags = -1;

    public final TextView titleView;

    public HomeBannerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includes, viewIdMap));
    }

    private HomeBannerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The positional casts must follow the slot table: slot 1 is the clickable image, slot 4
        // the included progress binding and slot 8 the id-mapped title.
        super(component, view, 2, (ImageView) bindings[1], (Guideline) bindings[7], (ImageView) bindings[6], (Guideline) bindings[5], (BannerItemBinding) bindings[4], (TextView) bindings[8]);
        // Clears the tag that mapBindings used to locate this view.
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // titleView is slot 3, the text view whose text and enabled state executeBindings sets;
        // the id-mapped slot 8 view goes to the superclass instead.
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        ViewDataBinding binding = headerInclude;
        if (binding != null) setContainedBinding(binding);
        view.setTag(R.id.dataBinding, this);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the included progress layout also counts as pending for the banner.
        if (headerInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit alone, drops any partial bits, and invalidates the
            // include too.
            dirtyFlags = 8;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the handler's isScanning observable, registered in executeBindings; field 1
        // is the included progress binding.
        switch (localFieldId) {
            case 0: {
                return onChangeIsScanning((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeHeaderInclude((BannerItemBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIsScanning(ObservableBoolean isScanning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderInclude(BannerItemBinding headerInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int labelId = 0;
        AppProtectViewModel handler = this.handler;
        java.lang.String textRes = null;
        boolean enabled = false;
        HomeBannerProgress bannerProgress = null;

        // 0xD covers bits 1, 4 and 8, so a scanning change, a new handler or a full rebind each
        // recompute the button state.
        if ((dirtyFlags & 0xDL) != 0) {
            ObservableBoolean isScanning = handler != null ? handler.isScanning() : null;
            // Registering field 0 moves the observer to the current handler's flag, or clears it
            // when handler is null, so later flips of isScanning come back through onFieldChange.
            updateRegistration(0, isScanning);
            enabled = isScanning != null ? isScanning.get() : false;
            if ((dirtyFlags & 0xDL) != 0) {
                dirtyFlags |= enabled ? 32L : 16L;
            }

            // While scanning, the title shows the running text and enabled flips to false, so the
            // image and title are disabled; when idle they are enabled and show the run text. A
            // null handler counts as not scanning.
            labelId = enabled ? R.string.home_banner_app_protect_running : R.string.home_banner_btn_run;
            textRes = titleView.getResources().getString(labelId);
            enabled = !enabled;
        }
        // 0xC covers bits 4 and 8: the progress provider is read again only when the handler
        // changes or on a full rebind.
        if ((dirtyFlags & 0xCL) != 0) {
            bannerProgress = (handler != null) ? handler.getAppInfoProvider() : null;
        }

        if ((dirtyFlags & 8L) != 0) {
            // The click listener never changes after construction, so it is attached only on a
            // full rebind.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            imageView.setEnabled(enabled);
            TextViewBindingAdapter.setText(titleView, textRes);
            titleView.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            headerInclude.setBannerItem(bannerProgress);
        }
        // Flushed every pass so the include applies a new provider in this same pass.
        headerInclude.executePendingBindings();
    }

    @Override
    public void setHandler(AppProtectViewModel handler) {
        // Setting bit 4 makes the next executeBindings read both the scanning flag and the
        // provider again; observers are then notified and a rebind is scheduled.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, android.view.View view) {
        // The handler field is read once into a local, so the null check and the call use the same
        // reference.
        AppProtectViewModel handler = this.handler;
        boolean b = handler != null;

        if (b) {
            handler.startScan(HomeViewModel.HomeBannerType.BANNER);
        }
    }

}
