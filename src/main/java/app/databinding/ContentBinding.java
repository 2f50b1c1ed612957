/*
 * Abstract binding for a content screen with title, subtitle, summary and empty-state texts, a
 * content layout and two included headers, plus a list model and a settings model variable. The
 * getters return whatever is in mListModel and mSettingsModel, so both return null until those
 * fields are assigned. Storing the models is left to the subclass's abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ui.HeaderBinding;
import checkin.CareEventViewModel;
import britevex.viewmodel.ListModel;

public abstract class ContentBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final HeaderBinding shareButton;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TitleHeaderBinding titleHeader;
    public final TextView titleText;

    public ListModel mListModel;

    public CareEventViewModel mSettingsModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Receives the layout's views in one call and keeps the seven exposed as fields. shareButton
     * and titleHeader are bindings of included layouts rather than plain views, so callers reach
     * those views through the binding objects.
     */
    public ContentBinding(Object mainBinding, View layoutView, int layoutId, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, HeaderBinding shareButton, ConstraintLayout contentLayout, TextView summaryText, TextView infoText, TextView priceText, TextView productText, ImageView rewardIcon, ConstraintLayout footerLayout, ProgressBar loadingIcon, NestedScrollView scrollView, TextView emptyText, TextView noticeText, TextView dateText, TitleHeaderBinding titleHeader) {
        super(mainBinding, layoutView, layoutId);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.summaryText = summaryText;
        this.emptyText = emptyText;
        this.titleHeader = titleHeader;
    }

    public ListModel getListModel() {
        return mListModel;
    }

    public CareEventViewModel getSettingsModel() {
        return mSettingsModel;
    }

    public abstract void setListModel(ListModel listModel);

    public abstract void setSettingsModel(CareEventViewModel careEventViewModel);
}
