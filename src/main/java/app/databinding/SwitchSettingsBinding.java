/*
 * Base binding for the fragment_realtime_protection_setting layout. It keeps the switch, the
 * container and three included bindings (banner, title bar and settings header) from the
 * constructor, and holds two models, settingsModel and detail, in public fields. The getters
 * return those fields, and subclasses implement setSettings and setDetail to fill them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import checkin.CareEventViewModel;
import com.evvatec.android.jarvis.R;
import app.titlebar.TitleBarBinding;
import app.mypage.SettingsModel;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    public final BannerBinding headerInclude;

    public final SwitchCompat switchView;

    public final ConstraintLayout container;

    public final TitleBarBinding titleBar;

    public final TitleHeaderBinding settingsHeader;
    public SettingsModel settingsModel;
    public CareEventViewModel detail;

    public SwitchSettingsBinding(
            Object component, View rootView, int someData, SwitchCompat switchView,
            BannerBinding headerViews,
            TitleBarBinding titleBar,
            NestedScrollView scrollView,
            ConstraintLayout container,
            TitleHeaderBinding headerWrapper) {
        super(component, rootView, someData);
        this.switchView = switchView;
        this.headerInclude = headerViews;
        this.titleBar = titleBar;
        this.container = container;
        this.settingsHeader = headerWrapper;
    }

    public SettingsModel getSettings() {
        return settingsModel;
    }

    public CareEventViewModel getDetail() {
        return detail;
    }

    public static SwitchSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns whatever binding DataBindingUtil creates for this layout, typed by the generic
        // return.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_realtime_protection_setting, root, attachToRoot);
    }

    public abstract void setSettings(SettingsModel settings);
    public abstract void setDetail(CareEventViewModel careDetail);
}
