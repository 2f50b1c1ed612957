/*
 * Abstract binding for the login fragment layout that exposes its views as fields and a slot for a
 * LoginViewModel that a concrete subclass sets. The constructor stores some views under a second
 * name as well, so two fields can refer to one view. inflate builds the binding from the
 * fragment_login layout through DataBindingUtil, which chooses the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.R;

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
    // the rows and links that LoginFragment names: the terms rows toggle, the privacy link shows its terms.
    // LoginTermsBinding hands in agree_marketing as rootLayout and show_terms_privacy as subLinkText;
    // the agree button itself is titleText
    public final ConstraintLayout btnTermsUse;
    public final ConstraintLayout btnTermsUtilize;
    public final ConstraintLayout btnTermsPrivacy;
    public final ConstraintLayout agreeMarketing;
    public final TextView agreeButton;

    /**
     * Of the views passed in, captionText, progressBar and footerText are not stored in any field.
     */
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
        // btnTermsUse, btnTermsUtilize and btnTermsPrivacy refer to the views passed as
        // footerLayout, headerLayout and buttonLayout; those layouts get no field under their own
        // names.
        this.btnTermsUse = footerLayout;
        this.btnTermsUtilize = headerLayout;
        this.btnTermsPrivacy = buttonLayout;
        // agreeMarketing is the same view as rootLayout and agreeButton the same as subLinkText,
        // so setting text or a listener through one name changes the view seen through the other.
        this.agreeMarketing = rootLayout;
        this.agreeButton = subLinkText;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    /**
     * With attachToParent true the inflated root is added to parent; with false parent only
     * supplies layout parameters. The result is cast to LoginStateBinding, so the layout's binding
     * class must extend this type.
     */
    public static LoginStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_login, parent, attachToParent);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
