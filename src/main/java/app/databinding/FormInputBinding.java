/*
 * Abstract holder for the views of the fragment_niceinfo_authentication layout: text fields, their
 * input layouts, two buttons and three included sub-bindings, plus a bindable RalleLorViewModel. A
 * concrete subclass passes the view references in through the constructor and implements
 * setViewModel. inflate creates that subclass through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.evvatec.android.jarvis.R;

import rallelor.RalleLorViewModel;

public abstract class FormInputBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView btnPositive;
    @NonNull
    public final LoginFormBinding inputIdContainer;
    @NonNull
    public final TextInputEditText inputName;
    @NonNull
    public final TextInputEditText inputPhone;
    @NonNull
    public final InputBarBinding inputVendorContainer;
    @NonNull
    public final TextInputLayout idLayout;
    @NonNull
    public final TextInputLayout phone;
    @NonNull
    public final TitleHeaderBinding titleHeader;
    /**
     * Holds the model last given to setViewModel. It is null until then, and getViewModel returns
     * it as is.
     */
    @Bindable
    public RalleLorViewModel mViewModel;

    static {
        NONE = 0;
    }

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields for the
     * subclass.
     */
    public FormInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView btnNext, TextView btnPositive, LoginFormBinding inputIdContainer, TextInputEditText inputName, TextInputEditText inputPhone, InputBarBinding inputVendorContainer, ProgressBar progressBar, TextInputLayout idLayout, TextInputLayout phone, TitleHeaderBinding titleHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPositive = btnPositive;
        this.inputIdContainer = inputIdContainer;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.inputVendorContainer = inputVendorContainer;
        this.idLayout = idLayout;
        this.phone = phone;
        this.titleHeader = titleHeader;
    }
    /**
     * Declared here so callers can set the model through this type without knowing the concrete
     * binding class.
     */
    public abstract void setViewModel(@Nullable RalleLorViewModel ViewModel);

    @Nullable
    public RalleLorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * DataBindingUtil looks up the binding class registered for this layout, and the generic
     * return types it as FormInputBinding. If the layout is bound to any other class, this call
     * fails with a ClassCastException.
     */
    public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_niceinfo_authentication, root, attachToRoot);
    }
}
