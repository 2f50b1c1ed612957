/*
 * Abstract binding for the social login screen that keeps the outer layout, the content layout and
 * a custom login button, plus a slot for the login view model that a concrete subclass sets
 * through setViewModel. DEFAULT_VALUE is a constant zero assigned in the static initializer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvatec.android.jarvis.component.member.kakao.CustomKakaoLoginButton;

import app.member.snslogin.SnsLoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public SnsLoginViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final CustomKakaoLoginButton kakaoLoginButton;
    public final ConstraintLayout contentLayout;

    /**
     * Only three of the views passed in are stored in fields; the icons, texts, progress bar and
     * title view are accepted but not kept here.
     */
    public LoginBaseBinding(Object bindingComponent,  View root, int localFieldCount, 
            ConstraintLayout rootLayout, CustomKakaoLoginButton kakaoLoginButton, ConstraintLayout contentLayout, ImageView googleIcon, TextView googleText, ProgressBar loadingView, ImageView naverIcon, TextView naverText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.kakaoLoginButton = kakaoLoginButton;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(SnsLoginViewModel viewModel);

    static {
        DEFAULT_VALUE = 0;
    }
}
