/*
 * Binds a notification settings screen: two switches, a content row shown only on API 29 or later,
 * a root layout hidden while a BriteVex event flag is true, and two included setting layouts.
 * Setters store the CareEventViewModel, MemberViewModel or ListItemViewModel, set a dirty bit and
 * request a rebind; observables from the ListItemViewModel and a LiveData from the
 * CareEventViewModel report changes through onFieldChange, which sets further bits.
 * executeBindings consumes the bits, reads switch states partly from PreferenceStore, hands the
 * models to the included bindings and runs their passes. Toggling the notification switch calls
 * back into the ListItemViewModel.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvatec.android.jarvis.R;

import callback.CheckedChangeHandler;
import checkin.CareEventViewModel;
import app.member.snslogin.MemberViewModel;
import app.mypage.ListItemViewModel;
import app.util.PreferenceStore;

public class NotificationSettingsBinding extends ToggleBinding implements CheckedChangeHandler.CheckedChangeCallback {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    /**
     * Bits 0 to 6 match observer ids 0 to 6: event LiveData, push flag, marketing settings, the
     * two includes, notification settings and marketing flag. Bit 7 is the handler, 8 the
     * ListItemViewModel, 9 the settings model, 10 and 11 a property-5 change on the marketing or
     * notification settings, and 12 a full invalidate; bits 13 to 16 record the chosen branches.
     */
    public long dirtyFlags;
    public final SwitchCompat notificationSwitch;

    public final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    static {
        // There are ten binding slots; slot 0, the root, includes the two setting layouts into
        // slots 5 and 6.
        includes = new ViewDataBinding.IncludedLayouts(10);

        includes.setIncludes(0,
                new String[]{"layout_setting_niceinfo_integration", "layout_setting_catch_care_event"},
                new int[]{5, 6},
                new int[]{R.layout.layout_setting_niceinfo_integration, R.layout.layout_setting_catch_care_event}
        );

        viewsWithIds = new SparseIntArray();
        // These views take slots 7 to 9 by id; slots 1 to 4 come from binding tags, which are
        // cleared below.
        viewsWithIds.put(R.id.setting_marketing_alarm, 7);
        viewsWithIds.put(R.id.btn_realtime_protection_setting, 8);
        viewsWithIds.put(R.id.btn_cs, 9);
    }

    public NotificationSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer ids, 0 to 6, that onFieldChange handles.
        super(
                bindingComponent,
                root,
                7,
                (ConstraintLayout)bindings[9], // btn_cs
                (ConstraintLayout)bindings[4],
                (ConstraintLayout)bindings[8], // btn_realtime_protection_setting
                (SwitchCompat)bindings[3],
                (ListItemBinding)bindings[6], // layout_setting_catch_care_event
                (ConstraintLayout)bindings[7], // setting_marketing_alarm
                (ImageTextBinding)bindings[5], // layout_setting_niceinfo_integration
                (ConstraintLayout)bindings[1]
        );
        // -1 keeps every bit set until invalidateAll below replaces it with bit 12.
        this.dirtyFlags = -1L;

        this.contentLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        layout.setTag(null);

        this.notificationSwitch = (SwitchCompat)bindings[2];
        this.notificationSwitch.setTag(null);

        // Making this binding the container routes the included bindings' rebind requests through
        // it.
        setContainedBinding(this.includedBar);

        setContainedBinding(this.includedItem);

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Switch changes come back to onCheckedChanged with id 1. The listener is attached to
        // notificationSwitch only during a full-invalidate pass.
        this.checkedChangeListener = new CheckedChangeHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so the LiveData they observe updates them
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedItem.setLifecycleOwner(lifecycleOwner);
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSettingsModel(@Nullable CareEventViewModel viewModel) {
        this.mSettingsModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public void setHandler(@Nullable MemberViewModel handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public void setQuizState(@Nullable ListItemViewModel viewModel) {
        this.mQuizState = viewModel;
        synchronized (this) {
            // For example, setting the ListItemViewModel on a settled binding gives flags 0x100.
            // That re-reads all four switch values, passes the model to both includes, and leaves
            // rootLayout and the listener alone (0x100 & 0x1201 == 0).
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean checked) {
        // The model is read at toggle time; with none set, the change is not reported. Only
        // notificationSwitch carries this listener.
        ListItemViewModel state = mQuizState;
        if (state != null) {
            state.onChangedNotification(checked);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MemberViewModel handler = this.mHandler;
        ListItemViewModel state = this.mQuizState;
        CareEventViewModel settings = this.mSettingsModel;

        boolean isEnabledPush = false;
        boolean isEnabledAlarm = false;
        boolean isEnabledMarketing = false;
        boolean isEnabledNotification = false;

        // 0x1d66 is the union of the four masks below, so the block is skipped when none of them
        // can match.
        if ((dirtyFlags & 0x1d66L) != 0L) {
            ObservableBoolean push;
            ListItemViewModel.MarketingSettings alarm;
            ObservableBoolean marketing;
            ListItemViewModel.NotificationSettings notification;

            if ((dirtyFlags & 0x1102L) != 0L) {
                push = state != null ? state.getReceiveNotificationEnabled() : null;
                // Moves observer slot 1 to the new observable. Without a model the value stays
                // false, which disables notificationSwitch.
                updateRegistration(1, push);
                if (push != null)
                    isEnabledPush = push.get();
            }

            if ((dirtyFlags & 0x1504L) != 0L) {
                alarm = state != null ? state.getMarketingSettings() : null;
                updateRegistration(2, alarm);
                if (alarm != null)
                    isEnabledAlarm = PreferenceStore.instance.getBoolean("property_receive_marketing_alarm", true);
            }

            if ((dirtyFlags & 0x1920L) != 0L) {
                notification = state != null ? state.getNotificationSettings() : null;
                updateRegistration(5, notification);
                if (notification != null)
                    isEnabledNotification = PreferenceStore.instance.getBoolean("property_receive_notification", true);
            }

            if ((dirtyFlags & 0x1140L) != 0L) {
                marketing = state != null ? state.getReceiveMarketingEnabled() : null;
                updateRegistration(6, marketing);
                if (marketing != null)
                    isEnabledMarketing = marketing.get();
            }
        }

        if ((dirtyFlags & 0x1000L) != 0L) {
            if ((dirtyFlags & 0x1000L) != 0L)
                dirtyFlags |= Build.VERSION.SDK_INT >= 29 ? 65536L : 32768L;
        }

        int visibility = 0;
        if ((dirtyFlags & 0x1201L) != 0L) {
            LiveData<Boolean> visible = settings != null ? settings.getBriteVexEventLiveData() : null;
            updateLiveDataRegistration(0, visible);
            
            // A null model, LiveData or value unboxes to false, which leaves rootLayout at
            // visibility 0; only true hides it.
            boolean visibleState = safeUnbox(visible != null ? visible.getValue() : null);
            if ((dirtyFlags & 0x1201L) != 0L)
                dirtyFlags |= visibleState ? 16384L : 8192L;

            if (visibleState)
                visibility = View.GONE;
        }

        if ((dirtyFlags & 0x1000L) != 0L) {
            // The row is shown from API 29 and hidden below it. The listener is set here, so it is
            // attached once per full invalidate.
            this.contentLayout.setVisibility(Build.VERSION.SDK_INT >= 29 ? View.VISIBLE : View.GONE);
            CompoundButtonBindingAdapter.setListeners(this.notificationSwitch, this.checkedChangeListener, null);
        }

        if ((dirtyFlags & 0x1504L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, isEnabledAlarm);

        if ((dirtyFlags & 0x1140L) != 0L)
            this.toggleSwitch.setEnabled(isEnabledMarketing);

        if ((dirtyFlags & 0x1920L) != 0L)
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, isEnabledNotification);

        if ((dirtyFlags & 0x1102L) != 0L)
            this.notificationSwitch.setEnabled(isEnabledPush);

        // A new ListItemViewModel or a full invalidate goes to both includes, which bind it when
        // their passes run at the end.
        if ((dirtyFlags & 0x1100L) != 0L) {
            this.includedBar.setListViewModel(state);
            this.includedItem.setQuizState(state);
        }

        if ((dirtyFlags & 0x1200L) != 0L)
            this.includedBar.setItem(settings);

        if ((dirtyFlags & 0x1080L) != 0L)
            this.includedItem.setHandler(handler);

        if ((dirtyFlags & 0x1201L) != 0L)
            this.rootLayout.setVisibility(visibility);

        // The includes run after this pass, so the models just handed to them are bound in the
        // same frame.
        executeBindingsOn(this.includedItem);
        executeBindingsOn(this.includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        // Pending work in either include also counts, because their passes run inside
        // executeBindings.
        if (this.includedItem.hasPendingBindings())
            return true;

        if (this.includedBar.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: bit 12 alone suffices because every mask above
            // includes it, and both includes are reset too.
            this.dirtyFlags = 4096L;
        }
        this.includedItem.invalidateAll();
        this.includedBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object field, int lastKey) {
        boolean isRegistered = false;
        switch (id) {
            case 0x0: {
                LiveData<Boolean> liveData = (LiveData<Boolean>) field;
                // Key 0 means the whole observed object or value changed. Returning true makes the
                // framework schedule a rebind.
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x1: {
                ObservableBoolean state = (ObservableBoolean)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x2: {
                ListItemViewModel.MarketingSettings state = (ListItemViewModel.MarketingSettings)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    isRegistered = true;
                }
                else if (lastKey == 5) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x3: {
                ImageTextBinding item = (ImageTextBinding)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x4: {
                ListItemBinding listItemBinding = (ListItemBinding)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x5: {
                ListItemViewModel.NotificationSettings state2 = (ListItemViewModel.NotificationSettings)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    isRegistered = true;
                }
                else if (lastKey == 5) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            case 0x6: {
                ObservableBoolean state3 = (ObservableBoolean)field;
                if (lastKey == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    isRegistered = true;
                }
                return isRegistered;
            }
            default:
                // Unregistered ids change nothing.
                return false;
        }
    }
}
