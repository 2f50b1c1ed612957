/*
 * Binds an authentication form layout to a RalleLorViewModel: two text fields with their error
 * labels, a next button, a loading flag and three included sub-layouts. Each observed source and
 * the view model own one bit of mDirtyFlags. onFieldChange and setViewModel set bits and request a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads only the sources
 * whose bits are set, then pushes values to the views and to the included bindings. Text typed
 * into the two fields flows back through idInputListener and vendorInputListener into the view
 * model's name and phone LiveData, and those changes return through local fields 6 and 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util.ValidationRule;
import rallelor.RalleLorViewModel;
import com.evvatec.android.jarvis.BR;

public class AuthenticationBinding extends FormInputBinding {

    /**
     * Sized to the 13 binding slots. The root at slot 0 includes the title header at slot 8, and
     * the view at slot 1 includes the id input and vendor layouts at slots 9 and 10, so
     * mapBindings can create their bindings in place.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no bound expression still get a slot, here the next button at 11 and
     * the loading view at 12, so the constructor can hand them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 7; its visibility follows the view model's loading flag in executeBindings.
     */
    public final ConstraintLayout mainLayout;
    // two-way binding listeners for the id and vendor text fields
    public InverseBindingListener idInputListener;
    public InverseBindingListener vendorInputListener;

    /**
     * One bit per source, guarded by synchronizing on this: 0x1 phone error message, 0x2 name
     * error message, 0x4 title header, 0x8 from onChangeButton, 0x10 from onChangeToolbar, 0x20
     * loading, 0x40 name input, 0x80 phone input, 0x100 form valid, 0x200 a new view model, 0x400
     * full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
          0,
          new String[]{"layout_title_header"},
          new int[]{8},
          new int[]{com.evvatec.android.jarvis.R.layout.layout_title_header});
        sIncludes.setIncludes(
          1,
          new String[]{"layout_authentication_id_input", "layout_authentication_vendor"},
          new int[]{9, 10},
          new int[]{
            com.evvatec.android.jarvis.R.layout.layout_authentication_id_input, com.evvatec.android.jarvis.R.layout.layout_authentication_vendor
          });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.btn_next, 11);
        sViewsWithIds.put(com.evvatec.android.jarvis.R.id.loading_view, 12);
    }

    /**
     * mapBindings walks root once and fills the 13-slot array using sIncludes and sViewsWithIds;
     * the private constructor then unpacks that array by index.
     */
    public AuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AuthenticationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of locally observed sources, matching cases 0 to 8 in onFieldChange; the
        // other arguments pass the mapped views and included bindings to the superclass by slot.
        super(bindingComponent, root, 9, (TextView) bindings[11], (TextView) bindings[6],
              (LoginFormBinding) bindings[9],
              (TextInputEditText) bindings[3],
              (TextInputEditText) bindings[5], (InputBarBinding) bindings[10],
              (ProgressBar) bindings[12], (TextInputLayout) bindings[2],
              (TextInputLayout) bindings[4], (TitleHeaderBinding) bindings[8]);
        this.idInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.getNameInput()
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
                RalleLorViewModel viewModel = mViewModel;
                // Both null checks mean an edit made before setViewModel, or while the view model
                // has no name LiveData, is dropped rather than stored.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                MutableLiveData<java.lang.String> viewModelNameInputJavaLangObjectNull = ((viewModelJavaLangObjectNull) ? (viewModel.getNameInput()) : (null));
                boolean viewModelNameInputJavaLangObjectNull1 = (viewModelNameInputJavaLangObjectNull) != (null);
                if (viewModelNameInputJavaLangObjectNull1) {
                    // getNameInput is called again instead of reusing the checked value, so it has
                    // to return the same non-null LiveData on both calls.
                    MutableLiveData<java.lang.String> viewModelNameInput = viewModel.getNameInput();
                    viewModelNameInput.setValue(callbackArg_0);
                }
            }
        };
        this.vendorInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.getPhoneInput()
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPhone);
                RalleLorViewModel viewModel = mViewModel;
                // Same guard as the name listener: without a view model or a phone LiveData the
                // typed text goes nowhere.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                MutableLiveData<java.lang.String> viewModelPhoneInputJavaLangObjectNull1 = ((viewModelJavaLangObjectNull) ? (viewModel.getPhoneInput()) : (null));
                boolean viewModelPhoneInputJavaLangObjectNull = (viewModelPhoneInputJavaLangObjectNull1) != (null);
                if (viewModelPhoneInputJavaLangObjectNull) {
                    MutableLiveData<java.lang.String> viewModelPhoneInput = viewModel.getPhoneInput();
                    viewModelPhoneInput.setValue(callbackArg_0);
                }
            }
        };
        // Replaced at the end of the constructor, where invalidateAll assigns the single 0x400
        // bit.
        this.mDirtyFlags = -1L;

        mainLayout = (ConstraintLayout) bindings[7];
        // mapBindings finds these views by their tags; once the views are held in fields, the tags
        // are cleared.
        mainLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        btnPositive.setTag(null);
        inputName.setTag(null);
        idLayout.setTag(null);
        inputPhone.setTag(null);
        phone.setTag(null);

        // Marks the three included bindings as children of this one; their pending work is flushed
        // at the end of each executeBindings pass.
        setContainedBinding(titleHeader);
        setContainedBinding(inputIdContainer);
        setContainedBinding(inputVendorContainer);

        // Storing the binding under the dataBinding tag lets it be fetched again from its root
        // view.
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings do not get the owner by themselves, so it is forwarded to each;
        // LiveData values inside them are only observed once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
        this.inputIdContainer.setLifecycleOwner(lifecycleOwner);
        this.inputVendorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any local bit is set or any included binding has pending work; the lock
        // covers only the read of mDirtyFlags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (inputIdContainer.hasPendingBindings()) {
            return true;
        }
        if (inputVendorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings contains 0x400, so one
            // pass re-reads all sources and also installs the text watchers and the title.
            mDirtyFlags = 1024;
        }

        // Included bindings are invalidated too, so their next pass rebinds everything as well.
        titleHeader.invalidateAll();
        inputIdContainer.invalidateAll();
        inputVendorContainer.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration, and slots 0, 1 and 5 to 8 are registered
        // in executeBindings. Each case sets bit 1 << localFieldId, for example slot 6 gives 0x40.
        // It returns true only for whole-object changes (BR._all), so other field ids leave the
        // flags alone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneValidationErrorMessage(((MutableLiveData) object), fieldId);
            case 1:
                return onChangeViewModelNameValidationErrorMessage(((MutableLiveData) object), fieldId);
            case 2:
                return onChangeTitleHeader(((TitleHeaderBinding) object), fieldId);
            case 3:
                return onChangeButton(((InputBarBinding) object), fieldId);
            case 4:
                return onChangeToolbar(((LoginFormBinding) object), fieldId);
            case 5:
                return onChangeViewModelLoading(((ObservableBoolean) object), fieldId);
            case 6:
                return onChangeViewModelNameInput(((MutableLiveData) object), fieldId);
            case 7:
                return onChangeViewModelPhoneInput(((MutableLiveData) object), fieldId);
            case 8:
                return onChangeViewModelFormValid(((MediatorLiveData) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneValidationErrorMessage(MutableLiveData ViewModelPhoneValidationErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameValidationErrorMessage(MutableLiveData ViewModelNameValidationErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleHeader(TitleHeaderBinding TitleHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButton(InputBarBinding Button, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(LoginFormBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameInput(MutableLiveData ViewModelNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneInput(MutableLiveData ViewModelPhoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormValid(MediatorLiveData ViewModelFormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RalleLorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every data mask in executeBindings, so replacing the view model
            // re-fetches and re-registers all of its sources and hands it to both included forms.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        // requestRebind schedules executeBindings for a later pass instead of running it inside
        // this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock: a change arriving during this pass sets new bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameInputGetValue = null;
        String viewModelPhoneInputGetValue = null;
        RalleLorViewModel viewModel = mViewModel;
        LiveData<?> viewModelFormValid = null;
        Boolean viewModelFormValidValue = null;
        ValidationRule viewModelPhoneValidation = null;
        LiveData<?> viewModelPhoneValidationErrorMessage = null;
        ValidationRule viewModelNameValidation = null;
        LiveData<?> viewModelNameValidationErrorMessage = null;
        String viewModelPhoneValidationErrorMessageGetValue = null;
        String viewModelNameValidationErrorMessageGetValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelFormValidGetValue = false;
        MutableLiveData<String> viewModelNameInput = null;
        MutableLiveData<String> viewModelPhoneInput = null;

        // 0x7e3 is the union of the bits for every source read below (0x1, 0x2, 0x20, 0x40, 0x80,
        // 0x100, 0x200, 0x400); a pass caused only by 0x4, 0x8 or 0x10 skips all of these reads.
        if ((dirtyFlags & 0x7e3L) != 0) {

            // Example: a phone error change sets 0x1. Since 0x1 & 0x601 is nonzero and every other
            // mask gives zero, only this block and the phone setError below run.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    viewModelPhoneValidation = viewModel.getPhoneValidation();
                }

                if (viewModelPhoneValidation != null) {
                    viewModelPhoneValidationErrorMessage = viewModelPhoneValidation.getErrorMessage();
                }
                // Registration runs even with null, so the error LiveData of a previous view model
                // or validation rule stops being observed.
                updateLiveDataRegistration(0, viewModelPhoneValidationErrorMessage);

                if (viewModelPhoneValidationErrorMessage != null) {
                    // The LiveData is read through a wildcard type, so its value is cast; anything
                    // other than a String or null would throw ClassCastException here.
                    viewModelPhoneValidationErrorMessageGetValue = (String) viewModelPhoneValidationErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    viewModelNameValidation = viewModel.getNameValidation();
                }

                if (viewModelNameValidation != null) {
                    viewModelNameValidationErrorMessage = viewModelNameValidation.getErrorMessage();
                }
                updateLiveDataRegistration(1, viewModelNameValidationErrorMessage);

                if (viewModelNameValidationErrorMessage != null) {
                    viewModelNameValidationErrorMessageGetValue = (String) viewModelNameValidationErrorMessage.getValue();
                }
            }

            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(5, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // Loading true shows mainLayout; false, or a null view model or flag, hides it
                // with GONE.
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    viewModelNameInput = viewModel.getNameInput();
                }
                // Slot 6 makes later changes to the name LiveData, including those written by
                // idInputListener, come back as bit 0x40.
                updateLiveDataRegistration(6, viewModelNameInput);

                if (viewModelNameInput != null) {
                    viewModelNameInputGetValue = viewModelNameInput.getValue();
                }
            }

            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    viewModelPhoneInput = viewModel.getPhoneInput();
                }
                updateLiveDataRegistration(7, viewModelPhoneInput);

                if (viewModelPhoneInput != null) {
                    viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                }
            }

            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    viewModelFormValid = viewModel.getFormValid();
                }
                updateLiveDataRegistration(8, viewModelFormValid);

                if (viewModelFormValid != null) {
                    viewModelFormValidValue = (Boolean) viewModelFormValid.getValue();
                }
                // safeUnbox turns a null Boolean, such as a missing view model or an unset
                // LiveData, into false, so the next button stays disabled until the form is
                // reported valid.
                viewModelFormValidGetValue = ViewDataBinding.safeUnbox(viewModelFormValidValue);
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.btnPositive.setEnabled(viewModelFormValidGetValue);
        }
        // 0x600: the included forms get the view model only on full invalidation or when it is
        // replaced, not on individual field changes.
        if ((dirtyFlags & 0x600L) != 0) {
            this.inputIdContainer.setLoginForm(viewModel);
            this.inputVendorContainer.setSearchModel(viewModel);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Runs whenever the name LiveData changes, including after typing.
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the two-way loop from repeating.
            TextViewBindingAdapter.setText(this.inputName, viewModelNameInputGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the 0x400 pass installs the watchers, so they are set once per invalidation;
            // the three null callbacks leave only the inverse listener to report edits.
            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, this.idInputListener);
            TextViewBindingAdapter.setTextWatcher(this.inputPhone, null, null, null, this.vendorInputListener);
            // The header title is a fixed string resource, so it is set only on full invalidation.
            this.titleHeader.setTitle(getRoot().getResources().getString(com.evvatec.android.jarvis.R.string.niceinfo_authentication_title));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.inputPhone, viewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mainLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.idLayout.setError(viewModelNameValidationErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.phone.setError(viewModelPhoneValidationErrorMessageGetValue);
        }
        // Included bindings are flushed last, after they received the view model above, so they
        // bind against it in the same pass.
        titleHeader.executePendingBindings();
        inputIdContainer.executePendingBindings();
        inputVendorContainer.executePendingBindings();
    }


}
