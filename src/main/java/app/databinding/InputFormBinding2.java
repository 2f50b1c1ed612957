/*
 * Binds a code-entry form to a DetailViewModel. It drives a text field and its error, an enable
 * state on titleText, subtitle and errorText visibility, and a progress overlay. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads just the model values whose bits are set,
 * re-registers the observables it read, and updates the matching views. Text typed into the field
 * flows back to the model's code-input LiveData through textCallback, which makes the field
 * two-way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ValidationRule;
import rallelor.DetailViewModel;

public class InputFormBinding2 extends InputFormBinding {
    public final ConstraintLayout progressContainer;
    /**
     * Bits 1 to 64 mark observable slots 0 to 6 as changed, 128 marks a new view model, and 256
     * marks a full rebind. The initial -1 is replaced by 256 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Writes the field's current text back into getCodeInput. When the view model or its LiveData
     * is null, the edit is dropped instead of throwing.
     */
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(inputField);
            boolean bindingUsed = viewModel != null;
            boolean hasLiveData = bindingUsed && viewModel.getCodeInput() != null;
            if (!hasLiveData) return;
            viewModel.getCodeInput().setValue(value);
        }
    };

    public InputFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array. Slot 0 is the root layout, slots 1 to 6 hold views
        // found by their binding tags, and slots 7 to 11 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // The views are mapped once and then handed to the super constructor.
    private InputFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable slots, matching cases 0 to 6 of
        // onFieldChange. Each view is cast from a fixed slot of the mapped array.
        super(bindingComponent, root, 7, (TextInputLayout) bindings[1], (ConstraintLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[8], (TextInputEditText) bindings[2], (ProgressBar) bindings[11], (TextView) bindings[3], (NestedScrollView) bindings[9], (TextView) bindings[10]);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        ConstraintLayout mboundview0 = (ConstraintLayout) bindings[0];
        mboundview0.setTag(null);
        this.progressContainer = (ConstraintLayout) bindings[6];
        this.progressContainer.setTag(null);
        this.errorText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it later.
        // invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 0: {
                result = onChangeViewModelDList((ObservableBoolean) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeViewModelVisibility((MediatorLiveData) object, fieldId);
                break;
            }
            case 2: {
                result = onChangeViewModelSubtitle((LiveData) object, fieldId);
                break;
            }
            case 3: {
                result = onChangeViewModelInput((MutableLiveData) object, fieldId);
                break;
            }
            case 4: {
                result = onChangeViewModelIsLoaded((ObservableBoolean) object, fieldId);
                break;
            }
            case 5: {
                result = onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
                break;
            }
            case 6: {
                result = onChangeViewModelValidError((MutableLiveData) object, fieldId);
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    /**
     * Slot 0 holds the loading ObservableBoolean registered in executeBindings, and a change marks
     * bit 1.
     */
    private boolean onChangeViewModelDList(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the getCanConfirm LiveData, and a change marks bit 2, which feeds only the
     * submit state (mask 419).
     */
    private boolean onChangeViewModelVisibility(MediatorLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getTimerText, and bit 4 reruns only the errorText text path (mask 388).
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getCodeInput, and bit 8 refreshes only the field text (mask 392).
     */
    private boolean onChangeViewModelInput(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 observes getLoading a second time, so one loading change sets both bit 1 and bit 16.
     * Bit 1 drives the submit state and bit 16 the progress overlay.
     */
    private boolean onChangeViewModelIsLoaded(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getRetryEnabled. Bit 32 is in both mask 416 and mask 419, so it updates the
     * subtitle and errorText visibility as well as the submit state.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the validator's error LiveData, and bit 64 only updates the field's error (mask
     * 448).
     */
    private boolean onChangeViewModelValidError(MutableLiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty = 0;
        // Copying and clearing under the lock means a change flagged while the views are being
        // updated starts a fresh pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel vm = viewModel;
        boolean notLoading = false;
        String messageText = null;
        String validErrorMessage = null;
        String inputValue = null;
        int progressVisibility = 0;
        ObservableBoolean actualViewModelCompleted = null;
        boolean completed = false;
        int errorTextVisibility = 0;
        int subtitleVisibility = 0;
        // 511 covers bits 1 to 256. Bits 512 and above are set only on the local copy to record
        // which way a condition went.
        if ((dirty & 511L) != 0) {
            // Mask 419 (bits 1, 2, 32, 128, 256) is every input of the submit state. Loading is
            // read here and re-registered in slot 0.
            if ((dirty & 419L) != 0) {
                ObservableBoolean actualViewModelLoading = null;
                if (vm != null) {
                    actualViewModelLoading = vm.getLoading();
                }
                updateRegistration(0, actualViewModelLoading);
                // A missing view model or loading observable counts as not loading.
                notLoading = !(actualViewModelLoading != null ? actualViewModelLoading.get() : false);
                if ((dirty & 419L) != 0) {
                    // 4096 marks "not loading". Later it makes the retry flag be read even when
                    // the 416 block did not run.
                    if (notLoading) {
                        dirty |= 4096L;
                    } else {
                        dirty |= 2048L;
                    }
                }
            }
            if ((dirty & 388L) != 0) {
                LiveData<String> actualViewModelMessage = null;
                if (vm != null) {
                    actualViewModelMessage = vm.getTimerText();
                }
                updateLiveDataRegistration(2, actualViewModelMessage);
                if (actualViewModelMessage != null) {
                    messageText = actualViewModelMessage.getValue();
                }
            }
            // Mask 448 reads the error from the validator's getErrorMessage LiveData. A null
            // validator or value leaves the error null, which clears the error shown on
            // inputLayout.
            if ((dirty & 448L) != 0) {
                ValidationRule actualViewModelValidation = null;
                if (vm != null) {
                    actualViewModelValidation = vm.getFormValidator();
                }
                LiveData actualViewModelValidationError = null;
                if (actualViewModelValidation != null) {
                    actualViewModelValidationError = actualViewModelValidation.getErrorMessage();
                }
                updateLiveDataRegistration(6, actualViewModelValidationError);
                if (actualViewModelValidationError != null) {
                    validErrorMessage = (String) actualViewModelValidationError.getValue();
                }
            }
            if ((dirty & 392L) != 0) {
                LiveData actualViewModelInput = null;
                if (vm != null) {
                    actualViewModelInput = vm.getCodeInput();
                }
                updateLiveDataRegistration(3, actualViewModelInput);
                if (actualViewModelInput != null) {
                    inputValue = (String) actualViewModelInput.getValue();
                }
            }
            // Mask 400 reads the same loading observable, registered in slot 4. The overlay is
            // VISIBLE while loading and GONE otherwise, so a null model also gives GONE.
            if ((dirty & 400L) != 0) {
                ObservableBoolean actualViewModelLoading = null;
                if (vm != null) {
                    actualViewModelLoading = vm.getLoading();
                }
                updateRegistration(4, actualViewModelLoading);
                boolean loading = actualViewModelLoading != null ? actualViewModelLoading.get() : false;
                if ((dirty & 400L) != 0) {
                    if (loading) {
                        dirty |= 16384L;
                    } else {
                        dirty |= 8192L;
                    }
                }
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            }
            // Mask 416 reads the retry flag. When it is true, the subtitle shows and errorText
            // hides; when it is false, the reverse happens. A null model reads as false, so
            // errorText shows and the subtitle is hidden.
            if ((dirty & 416L) != 0) {
                if (vm != null) {
                    actualViewModelCompleted = vm.getRetryEnabled();
                }
                updateRegistration(5, actualViewModelCompleted);
                if (actualViewModelCompleted != null) {
                    completed = actualViewModelCompleted.get();
                }
                if ((dirty & 416L) != 0) {
                    if (completed) {
                        dirty |= 65536L;
                        dirty |= 262144L;
                    } else {
                        dirty |= 32768L;
                        dirty |= 131072L;
                    }
                }
                errorTextVisibility = completed ? View.GONE : View.VISIBLE;
                subtitleVisibility = completed ? View.VISIBLE : View.GONE;
            }
        }
        boolean notCompleted = false;
        // This block runs only when not loading. The retry flag is re-read because a change
        // confined to bit 1 or 2 skips the 416 block, and submitAllowed still needs the flag.
        if ((dirty & 4096L) != 0) {
            if (vm != null) {
                actualViewModelCompleted = vm.getRetryEnabled();
            }
            updateRegistration(5, actualViewModelCompleted);
            if (actualViewModelCompleted != null) {
                completed = actualViewModelCompleted.get();
            }
            if ((dirty & 416L) != 0) {
                if (completed) {
                    dirty |= 65536L;
                    dirty |= 262144L;
                } else {
                    dirty |= 32768L;
                    dirty |= 131072L;
                }
            }
            notCompleted = !completed;
        }
        boolean submitAllowed = false;
        // Submit is allowed only when not loading and retry is not enabled. For example, loading
        // false and retry false give true, and bit 1024 then pulls in getCanConfirm.
        if ((dirty & 419L) != 0) {
            submitAllowed = notLoading ? notCompleted : false;
            if ((dirty & 419L) != 0) {
                if (submitAllowed) {
                    dirty |= 1024L;
                } else {
                    dirty |= 512L;
                }
            }
        }
        boolean submitEnabled = false;
        // getCanConfirm is read, and registered in slot 1, only on this path. A null LiveData or
        // null value unboxes to false.
        if ((dirty & 1024L) != 0) {
            LiveData actualViewModelInputValid = null;
            if (vm != null) {
                actualViewModelInputValid = vm.getCanConfirm();
            }
            updateLiveDataRegistration(1, actualViewModelInputValid);
            submitEnabled = ViewDataBinding.safeUnbox(actualViewModelInputValid != null ? (Boolean) actualViewModelInputValid.getValue() : null);
        }
        // This forces false whenever submit is not allowed. titleText is therefore disabled while
        // loading or once retry is enabled, whatever getCanConfirm holds.
        if ((dirty & 419L) == 0 || !submitAllowed) {
            submitEnabled = false;
        }
        if ((dirty & 448L) != 0) {
            this.inputLayout.setError(validErrorMessage);
        }
        if ((dirty & 419L) != 0) {
            this.titleText.setEnabled(submitEnabled);
        }
        if ((dirty & 416L) != 0) {
            // subtitleText is enabled exactly when it is visible, since both follow the retry
            // flag.
            this.subtitleText.setEnabled(completed);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirty & 392L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text already matches.
            // So a value written back by textCallback does not echo into the view again.
            TextViewBindingAdapter.setText(this.inputField, inputValue);
        }
        // The watcher is attached only on a full rebind (bit 256), not on each model change.
        // textCallback reads the current viewModel field each time it fires.
        if ((dirty & 256L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textCallback);
        }
        if ((dirty & 400L) != 0) {
            this.progressContainer.setVisibility(progressVisibility);
        }
        // errorText shows the timer text, while its visibility comes from the retry flag above.
        if ((dirty & 388L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, messageText);
        }
    }

    /**
     * Maps layout ids to slots 7 to 11 of the array mapBindings fills, so the constructor can cast
     * each of those views from a fixed index.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.background, 7);
        viewIds.put(R.id.content, 8);
        viewIds.put(R.id.scroll_view, 9);
        viewIds.put(R.id.title, 10);
        viewIds.put(R.id.loading_view, 11);
    }
}
