/*
 * Binds the real-time protection settings screen: a switch toggles monitoring, a title header
 * shows a fixed title, and a badge include is driven by a CareEventViewModel. The switch's checked
 * state is read from and written to PreferenceStore under a single key, and its change listener
 * also pushes the value into the SettingsModel's monitoring flow. setDetail, setSettings and
 * observed children set bits in dirtyFlags; executeBindings snapshots them and updates the switch,
 * its visibility and the includes. The notification-off panel is bound by hand through
 * ViewBindings during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeHandler;
import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import app.titlebar.TitleBarBinding;
import app.mypage.SettingsModel;
import androidx.viewbinding.ViewBindings;
import app.util.PreferenceStore;

public class NotificationSettingBinding extends SwitchSettingsBinding implements CheckedChangeHandler.CheckedChangeCallback {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIdMap;

    static {
        // Eight slots: 0 is the root, 1 and 2 are containers, 3 the switch, 4 the notification-off
        // panel, 5 the title header include in the root, 6 the badge include inside container 2,
        // and 7 the scroll view.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"layout_title_header"}, new int[]{5}, new int[]{R.layout.layout_title_header});
        includes.setIncludes(2, new String[]{"layout_catch_care_active_badge"}, new int[]{6}, new int[]{R.layout.layout_catch_care_active_badge});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_notification_setting, 4);
        viewIdMap.put(R.id.scroll_view, 7);
    }

    /**
     * Created in the constructor with callback id 1; user changes to the switch's checked state
     * reach onCheckedChanged.
     */
    public final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Inverse-binding callback that runs when the switch is toggled. It writes the new checked
     * state to the preference key and calls notifyChange on the monitoring settings, so the
     * binding reads the key again; nothing is written when the settings model or its settings
     * object is null.
     */
    public InverseBindingListener monitoringCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = switchView.isChecked();
            SettingsModel model = settingsModel;
            boolean called = model != null;

            if (called) {
                BaseObservable realtimeMonitoring = model.getSettings();
                called = realtimeMonitoring != null;

                if (called) {
                    PreferenceStore.instance.putBoolean2("property_monitoring_enabled", checked);
                    realtimeMonitoring.notifyChange();
                }
            }
        }
    };

    /**
     * Bit 1 means the badge LiveData changed, 2 the badge include, 4 the monitoring settings
     * object, 8 the title header include, 0x10 a new detail, 0x20 a new settings model, 0x40
     * monitoring property 5, and 0x80 a full rebind; 0x100 and 0x200 are ORed in during
     * executeBindings.
     */
    public long dirtyFlags = -1;

    // Binds the notification-off panel; throws when a required child view is missing.
    private static TitleBarBinding bindTitleBar(Object[] bindings) {
        TitleBarBinding binding;
        // Slot 4 is empty when the layout has no notification-off panel, and the result is then
        // null.
        if (bindings[4] != null) {
            View valueBar = (View) bindings[4];
            TextView btnNotiOff = (TextView) ViewBindings.findChildViewById(valueBar, R.id.btn_noti_off);
            // missingId tracks the required child being checked, so the exception names the first
            // one not found, img_noti_off_1 and then noti_off_description; the other children may
            // be null.
            int missingId = R.id.img_noti_off_1;
            ImageView imgNotiOff1 = (ImageView) ViewBindings.findChildViewById(valueBar, R.id.img_noti_off_1);
            if (imgNotiOff1 != null) {
                ImageView imgNotiOff2 = (ImageView) ViewBindings.findChildViewById(valueBar, R.id.img_noti_off_2);
                TextView notiOffCanBeDiff = (TextView) ViewBindings.findChildViewById(valueBar, R.id.noti_off_can_be_diff);
                missingId = R.id.noti_off_description;
                TextView notiOffDescription = (TextView) ViewBindings.findChildViewById(valueBar, R.id.noti_off_description);
                if (notiOffDescription != null) {
                    TextView notiOffStep1 = (TextView) ViewBindings.findChildViewById(valueBar, R.id.noti_off_step1);
                    ConstraintLayout rootLayout = (ConstraintLayout) valueBar;
                    // The panel's root layout is passed as both the first and the last argument.
                    return new TitleBarBinding(rootLayout, btnNotiOff, imgNotiOff1, imgNotiOff2, notiOffCanBeDiff, notiOffDescription, notiOffStep1, rootLayout);
                }
            }
            // Reached only when a required child is null; getResourceName turns the id into its
            // resource name for the message.
            String resourceName = valueBar.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            binding = null;
        }

        return binding;
    }
    public NotificationSettingBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdMap));
    }

    private NotificationSettingBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindTitleBar runs before super, so a missing required child aborts construction; the
        // casts follow the slot table: 3 switch, 6 badge, 2 container, 7 scroll view, 5 header.
        super(component, view, 4, (SwitchCompat) bindings[3], (BannerBinding) bindings[6], bindTitleBar(bindings), (NestedScrollView) bindings[7], (ConstraintLayout) bindings[2], (TitleHeaderBinding) bindings[5]);
        switchView.setTag(null);
        ViewDataBinding binding = headerInclude;
        if (binding != null) setContainedBinding(binding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        container.setTag(null);
        binding = settingsHeader;
        if (binding != null) setContainedBinding(binding);
        view.setTag(R.id.dataBinding, this);
        onCheckedChangeListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) settingsHeader).setLifecycleOwner(lifecycleOwner);
        ((ViewDataBinding) headerInclude).setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (settingsHeader.hasPendingBindings()) return true;
        if (headerInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80 alone, drops any partial bits, and invalidates both includes.
            dirtyFlags = 128;
        }
        ((ViewDataBinding) settingsHeader).invalidateAll();
        ((ViewDataBinding) headerInclude).invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the badge LiveData, 1 the badge include, 2 the monitoring settings object and
        // 3 the title header include.
        switch (localFieldId) {
            case 0: {
                return onChangeIsSnsLoggedIn((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeSwitchItem((BannerBinding) object, fieldId);
            }
            case 2: {
                return onChangeSettingsModelMonitoring((SettingsModel.MonitoringSettings) object, fieldId);
            }
            case 3: {
                return onChangeSettingsHeaderInclude((TitleHeaderBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIsSnsLoggedIn(LiveData<Boolean> isSnsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsModelMonitoring(SettingsModel.MonitoringSettings monitoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchItem(BannerBinding switchItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsHeaderInclude(TitleHeaderBinding settingsHeaderInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setDetail(CareEventViewModel detail) {
        // Bit 0x10 makes the next pass read the badge LiveData again and hand the new detail to
        // the badge include.
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setSettings(SettingsModel settings) {
        // Bit 0x20 makes the next pass fetch the monitoring settings from the new model and
        // refresh the switch.
        this.settingsModel = settings;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton button, boolean checked) {
        SettingsModel model = settingsModel;
        boolean called = model != null;

        if (called) {
            model.getMonitoringEnabledFlow().setValue(checked);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CareEventViewModel detail = this.detail;
        int viewVisibility2 = 0;
        SettingsModel settingsModel = this.settingsModel;

        // 0x91 covers bits 1, 0x10 and 0x80: a badge LiveData change, a new detail or a full
        // rebind.
        if ((dirtyFlags & 0x91L) != 0) {
            LiveData<Boolean> isSnsLoggedIn = detail != null ? detail.getBriteVexActiveLiveData() : null;
            updateLiveDataRegistration(0, isSnsLoggedIn);

            // A null detail, LiveData or value unboxes to false.
            boolean LISTDATA_VISIBLE = ViewDataBinding.safeUnbox(isSnsLoggedIn != null ? isSnsLoggedIn.getValue() : null);
            if ((dirtyFlags & 0x91L) != 0) {
                dirtyFlags |= LISTDATA_VISIBLE ? 0x200L : 0x100L;
            }

            // For example, true hides the switch with GONE; false leaves viewVisibility2 at 0,
            // which is View.VISIBLE.
            viewVisibility2 = LISTDATA_VISIBLE ? View.GONE : viewVisibility2;
        }

        boolean monitoringEnabled = false;
        SettingsModel.MonitoringSettings monitoring = null;

        // 0xE4 covers bits 4, 0x20, 0x40 and 0x80: a settings-object change, a new settings model,
        // a property-5 change or a full rebind.
        if ((dirtyFlags & 0xE4L) != 0) {
            monitoring = settingsModel != null ? settingsModel.getSettings() : null;
            // Registered as field 2, so notifyChange from the inverse callback and property
            // changes come back through onFieldChange.
            updateRegistration(2, monitoring);
            if (monitoring != null) {
                // The checked state comes from the preference key, with true as the default, and
                // not from the settings object; it stays false when the settings object is null.
                monitoringEnabled = PreferenceStore.instance.getBoolean("property_monitoring_enabled", true);
            }
        }

        if ((dirtyFlags & 0xE4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, monitoringEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full rebind; on each toggle the adapter calls the
            // checked listener and then the inverse callback.
            CompoundButtonBindingAdapter.setListeners(this.switchView, onCheckedChangeListener, monitoringCallback);
            // The title is a fixed string resource, so it is also set only on a full rebind.
            this.settingsHeader.setTitle(getRoot().getResources().getString(R.string.realtime_protection_setting_title));
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.switchView.setVisibility(viewVisibility2);
        }
        // 0x90 (a new detail or a full rebind) hands the detail to the badge include; a LiveData
        // change alone does not.
        if ((dirtyFlags & 0x90L) != 0) {
            this.headerInclude.setViewModel(detail);
        }

        // Both includes are flushed every pass, so their changes apply in the same pass as this
        // binding.
        this.settingsHeader.executePendingBindings();
        this.headerInclude.executePendingBindings();
    }

}
