/*
 * Abstract binding base for a login form layout. It keeps the email and password input layouts,
 * the container and the birthday and gender inputs, plus one variable, loginForm, which a subclass
 * sets through setLoginForm. The six splash image views and the login text view are passed to the
 * constructor but not stored, so they cannot be reached through this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final com.google.android.material.textfield.TextInputLayout passwordLayout;

    public final com.google.android.material.textfield.TextInputEditText birthdayInput;

    public final com.google.android.material.textfield.TextInputEditText genderInput;

    public  rallelor.RalleLorViewModel loginForm;

    /**
     * Parameter order must match the slots the subclass passes; splashImage10 to splashImage31 and
     * login are dropped.
     */
    public LoginFormBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout emailLayout,androidx.constraintlayout.widget.ConstraintLayout container,android.widget.ImageView splashImage10,android.widget.ImageView splashImage11,android.widget.ImageView splashImage20,android.widget.ImageView splashImage21,android.widget.ImageView splashImage30,android.widget.ImageView splashImage31,com.google.android.material.textfield.TextInputLayout passwordLayout
         ,com.google.android.material.textfield.TextInputEditText birthdayInput
         ,com.google.android.material.textfield.TextInputEditText genderInput
         ,android.widget.TextView login) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.container = container;
        this.passwordLayout = passwordLayout;
        this.birthdayInput = birthdayInput;
        this.genderInput = genderInput;
    }

    public abstract void setLoginForm(@androidx.annotation.Nullable rallelor.RalleLorViewModel LoginForm);
}
