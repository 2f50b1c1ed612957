package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.britevex.CareEventViewModel;
import app.titlebar.TitleBarBinding;
import app.viewmodel.SettingsModel;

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

    public abstract void setSettings(SettingsModel settings);
    public abstract void setDetail(CareEventViewModel careDetail);
}
