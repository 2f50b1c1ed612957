/*
 * Abstract data binding for a form dialog with a text input, title, subtitle, error text, and
 * action and footer areas. Subclasses pass the mapped views to the constructor and implement
 * setViewModel to bind a DetailViewModel. inflate builds the dialog layout through DataBindingUtil
 * and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.evvatec.android.jarvis.R;

import rallelor.DetailViewModel;

public abstract class InputFormBinding extends ViewDataBinding {

    @Nullable
    public final ConstraintLayout actionLayout;
    @Nullable
    public final TextInputEditText inputField;
    /**
     * Unlike every other view field, the input layout is declared non-null.
     */
    @NonNull
    public final TextInputLayout inputLayout;
    @Nullable
    public final TextView subtitleText;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final ConstraintLayout footerLayout;
    @Nullable
    public final TextView errorText;
    public static final int NO_FLAGS = 0;
    public DetailViewModel viewModel;

    /**
     * Arguments arrive in a fixed order from a subclass's binding array; the kept fields copy the
     * matching arguments without checks.
     */
    public InputFormBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextInputLayout inputLayout
        , ConstraintLayout actionLayout
        , TextView subtitleText
        , TextView titleText
        , ConstraintLayout footerLayout
        , TextInputEditText inputField
        , ProgressBar progressBar
        , TextView errorText
        , NestedScrollView scrollView
        , TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.inputField = inputField;
        this.errorText = errorText;
    }
    public abstract void setViewModel(@Nullable DetailViewModel ViewModel);

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters and may be null.
     */
    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_niceinfo_auth_confirm, root, attachToRoot);
    }
}
