package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.component.login.LoginViewModel;

public abstract class LoginStateBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public LoginViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView linkText;
    public final TextView subLinkText;
    public final TextView hintText;
    public final TextView noteText;

    public LoginStateBinding(Object bindingComponent,  View root, int localFieldCount, 
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView logoImage, TextView titleText, TextView subtitleText, TextView descriptionText, TextView linkText, TextView captionText, ProgressBar progressBar, TextView subLinkText, TextView hintText, TextView noteText, ConstraintLayout buttonLayout, ConstraintLayout footerLayout, ConstraintLayout headerLayout, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        this.subLinkText = subLinkText;
        this.hintText = hintText;
        this.noteText = noteText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    static {
        DEFAULT_VALUE = 0;
    }
}
