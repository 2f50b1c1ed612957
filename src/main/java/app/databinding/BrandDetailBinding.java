package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.member.snslogin.MemberViewModel;
import app.quiz.ui.QuizDetailViewModel;
import ui.HeaderBinding;

public abstract class BrandDetailBinding extends ViewDataBinding {
    public static final int INCLUDES;

    protected QuizDetailViewModel brandListModel;
    protected MemberViewModel navigationModel;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final HeaderBinding networkStateView;
    public final TextView countText;
    public final ConstraintLayout listLayout;
    public final TextView statusText;
    public final ImageView arrowImage;
    public final TextView actionText;
    public final TextView noticeText;
    public final TextView footerText;
    public final TitleHeaderBinding headerBinding;

    static {
        INCLUDES = 0;
    }

    public BrandDetailBinding(Object _bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                              ImageView logoImage, TextView titleText, TextView subtitleText, TextView descriptionText,
                              HeaderBinding networkStateView, TextView countText, ConstraintLayout listLayout, ImageView imageView3, ImageView imageView4,
                              ProgressBar progressBar, TextView statusText, ImageView arrowImage, TextView actionText, TextView noticeText,
                              TextView footerText, TitleHeaderBinding headerBinding) {
        super(_bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.networkStateView = networkStateView;
        this.countText = countText;
        this.listLayout = listLayout;
        this.statusText = statusText;
        this.arrowImage = arrowImage;
        this.actionText = actionText;
        this.noticeText = noticeText;
        this.footerText = footerText;
        this.headerBinding = headerBinding;
    }

    public QuizDetailViewModel getBrandListModel() {
        return brandListModel;
    }

    public MemberViewModel getNavigationModel() {
        return navigationModel;
    }

    public abstract void setNavigationModel(MemberViewModel navigationModel);

    public abstract void setBrandListModel(QuizDetailViewModel brandListModel);

    public static BrandDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.fragment_quiz_detail, root, attachToRoot);
    }
}
