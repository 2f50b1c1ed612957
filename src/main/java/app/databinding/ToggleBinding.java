/*
 * Abstract binding for a toggle section. It keeps header, content, footer and root containers, a
 * SwitchCompat, and two included bindings for a list-item bar and an image-text item, plus fields
 * for a quiz state, a member handler and a settings model. Storing those three values is left to
 * the subclass's abstract setters, and the fields are null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import app.mypage.ListItemViewModel;
import checkin.CareEventViewModel;

public abstract class ToggleBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;

    public ListItemViewModel mQuizState;

    public MemberViewModel mHandler;

    public CareEventViewModel mSettingsModel;

    public final ConstraintLayout rootLayout;
    public final SwitchCompat toggleSwitch;
    /**
     * Included layouts are exposed as their own bindings, so their views are reached through
     * includedBar and includedItem rather than as fields of this class.
     */
    public final ListItemBinding includedBar;
    public final ImageTextBinding includedItem;

    public ToggleBinding(Object mainBinding, View layoutView, int layoutId, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, SwitchCompat toggleSwitch, ListItemBinding includedBar, ConstraintLayout itemLayout, ImageTextBinding includedItem, ConstraintLayout rootLayout) {
        super(mainBinding, layoutView, layoutId);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.toggleSwitch = toggleSwitch;
        this.includedBar = includedBar;
        this.includedItem = includedItem;
        this.rootLayout = rootLayout;
    }

    public abstract void setHandler(MemberViewModel viewModel);

    public abstract void setQuizState(ListItemViewModel state);

    public abstract void setSettingsModel(CareEventViewModel model);
}
