package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import rallelor.RalleLorViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LoginFormBinding toolbar;
    @NonNull
    public final TextInputEditText idInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final InputBarBinding button;
    @NonNull
    public final TextInputLayout idLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TitleHeaderBinding titleHeader;
    @Bindable
    public RalleLorViewModel mViewModel;

    static {
        NONE = 0;
    }

    public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView labelText, TextView hintText, LoginFormBinding toolbar, TextInputEditText idInput, TextInputEditText passwordInput, InputBarBinding button, ProgressBar progressBar, TextInputLayout idLayout, TextInputLayout passwordLayout, TitleHeaderBinding titleHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.hintText = hintText;
        this.toolbar = toolbar;
        this.idInput = idInput;
        this.passwordInput = passwordInput;
        this.button = button;
        this.idLayout = idLayout;
        this.passwordLayout = passwordLayout;
        this.titleHeader = titleHeader;
    }
    public abstract void setViewModel(@Nullable RalleLorViewModel ViewModel);
}
