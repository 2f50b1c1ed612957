/*
 * Two-way binds two text inputs to a RalleLorViewModel: birthdayInput mirrors
 * loginForm.getIdInput() and genderInput mirrors loginForm.getCodeInput(). Setters, invalidateAll
 * and LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose bits are set. It also registers
 * an observer on each LiveData it reads, so a value change comes back through onFieldChange as
 * another dirty bit. Typed text flows the other way through the two inverse listeners, which write
 * it into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvatec.android.jarvis.BR;
import com.evvatec.android.jarvis.R;
import rallelor.RalleLorViewModel;

public class BirthGenderInputBinding extends LoginFormBinding {

    /**
     * Maps views that have an id but no binding expression to their slots in the array that
     * mapBindings fills. Slots 0 to 2 hold the root container and the two inputs, which are found
     * through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birth, 3);
        sViewsWithIds.put(R.id.split, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.dot1, 6);
        sViewsWithIds.put(R.id.dot2, 7);
        sViewsWithIds.put(R.id.dot3, 8);
        sViewsWithIds.put(R.id.dot4, 9);
        sViewsWithIds.put(R.id.dot5, 10);
        sViewsWithIds.put(R.id.dot6, 11);
    }

    /**
     * Bit layout: 0x1 code LiveData changed, 0x2 id LiveData changed, 0x4 loginForm replaced, 0x8
     * full rebind. The field starts with every bit set, but the constructor's invalidateAll
     * replaces that with 0x8.
     */
    public long mDirtyFlags = -1L;

    public BirthGenderInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BirthGenderInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextInputLayout) bindings[3], (ConstraintLayout) bindings[0],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[11], (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextView) bindings[4]);
        this.container.setTag(null);
        this.birthdayInput.setTag(null);
        this.genderInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks 0x4, which both the 0xd and 0xe masks include, so the next pass re-reads both LiveData
     * from the new view model. With null, both inputs get null text.
     */
    @Override
    public void setLoginForm(RalleLorViewModel loginForm) {
        this.loginForm = loginForm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    /**
     * Slot 0 is the code LiveData and slot 1 the id LiveData, as registered in executeBindings.
     * Only a BR._all change marks the binding dirty; any other field id returns false and causes
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCodeInput((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeIdInput((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCodeInput(androidx.lifecycle.MutableLiveData codeInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdInput(androidx.lifecycle.MutableLiveData idInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String codeValue = null;
        String idValue = null;
        androidx.lifecycle.MutableLiveData<String> codeInput = null;
        androidx.lifecycle.MutableLiveData<String> loginFormIdInput = null;
        RalleLorViewModel loginForm = this.loginForm;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. A code change alone (0x1) re-reads only the
        // code LiveData, while a new loginForm or a full rebind re-reads both.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                if (loginForm != null) {
                    codeInput = loginForm.getCodeInput();
                }
                // Registering on every read moves the slot-0 observer to whichever LiveData the
                // current view model returns; with no view model the LiveData is null and
                // genderInput gets null text.
                updateLiveDataRegistration(0, codeInput);
                if (codeInput != null) {
                    codeValue = codeInput.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (loginForm != null) {
                    loginFormIdInput = loginForm.getIdInput();
                }
                updateLiveDataRegistration(1, loginFormIdInput);
                if (loginFormIdInput != null) {
                    idValue = loginFormIdInput.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The adapter skips text that already matches, so the value written back by
            // birthListener does not come back as a second edit.
            TextViewBindingAdapter.setText(this.birthdayInput, idValue);
        }
        // Only a full rebind (0x8) attaches the watchers, so they are set after construction or
        // invalidateAll and not on every value change.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.birthdayInput, null, null, null, birthListener);
            TextViewBindingAdapter.setTextWatcher(this.genderInput, null, null, null, genderListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.genderInput, codeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Writes the edited text back to loginForm.getIdInput().
    public androidx.databinding.InverseBindingListener birthListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of birthdayInput. setValue then fires the id observer, which
        // marks 0x2 and schedules a rebind that finds the text unchanged.
        @Override
        public void onChange() {
            String idValue = TextViewBindingAdapter.getTextString(birthdayInput);
            RalleLorViewModel loginForm = BirthGenderInputBinding.this.loginForm;
            if (loginForm != null) {
                androidx.lifecycle.MutableLiveData<String> loginFormIdInput = loginForm.getIdInput();
                if (loginFormIdInput != null) {
                    loginFormIdInput.setValue(idValue);
                }
            }
        }
    };
    // Writes the edited text back to loginForm.getCodeInput().
    public androidx.databinding.InverseBindingListener genderListener = new androidx.databinding.InverseBindingListener() {
        // Mirrors birthListener for genderInput and the code LiveData; nothing is written while
        // loginForm or its code LiveData is null.
        @Override
        public void onChange() {
            String codeValue = TextViewBindingAdapter.getTextString(genderInput);
            RalleLorViewModel loginForm = BirthGenderInputBinding.this.loginForm;
            if (loginForm != null) {
                androidx.lifecycle.MutableLiveData<String> loginFormCodeInput = loginForm.getCodeInput();
                if (loginFormCodeInput != null) {
                    loginFormCodeInput.setValue(codeValue);
                }
            }
        }
    };

}
