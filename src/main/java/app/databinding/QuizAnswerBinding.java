/*
 * Binds a quiz answer dialog to a QuizAnswerViewModel, with two-way binding of the answer text.
 * setDialogState and three registered observables set dirty bits and request a rebind.
 * executeBindings re-reads only the affected values, re-registers them, and updates the enabled
 * state, the input text and the container visibility. Typing flows back through textListener into
 * the answer LiveData, whose change rebinds the text.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.quiz.ui.QuizAnswerViewModel;
import com.evvatec.android.jarvis.BR;

public class QuizAnswerBinding extends DialogBinding
{
    public static final SparseIntArray sViewIds;
    static
    {
        // These id-located views fill slots 4 to 8 of the nine-slot array, and the others are
        // found through binding tags.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.evvatec.android.jarvis.R.id.background,     4);
        sViewIds.put(com.evvatec.android.jarvis.R.id.content,                         5);
        sViewIds.put(com.evvatec.android.jarvis.R.id.title,                           6);
        sViewIds.put(com.evvatec.android.jarvis.R.id.quiz_answer,    7);
        sViewIds.put(com.evvatec.android.jarvis.R.id.loading_view,   8);
    }

    /**
     * Runs on each text change through the watcher attached in executeBindings. With no dialog
     * state or a null LiveData, the typed text is dropped.
     */
    public InverseBindingListener textListener = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            final String textValue = TextViewBindingAdapter.getTextString(QuizAnswerBinding.this.inputView);
            final QuizAnswerViewModel state = QuizAnswerBinding.this.mDialogState;

            if (state != null)
            {
                final MutableLiveData<String> answerText = state.getAnswerText();
                if (answerText != null)
                    answerText.setValue(textValue);
            }
        }
    };

    public QuizAnswerBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    private QuizAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 3,
                (ConstraintLayout)bindings[4],
                (TextView)bindings[2],
                (ConstraintLayout)bindings[5],
                (TextInputEditText)bindings[1],
                (ProgressBar)bindings[8],
                (TextInputLayout)bindings[7],
                (TextView)bindings[6]);
        this.titleView.setTag(null);
        this.inputView.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // quizContainer is declared in this class, so it is assigned after super returns.
        this.quizContainer = (ConstraintLayout)bindings[3];
        this.quizContainer.setTag(null);
        root.setTag(com.evvatec.android.jarvis.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x1 is loading, 0x2 answer text, 0x4 loading registered again as field 2, 0x8 a new dialog
     * state and 0x10 invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final ConstraintLayout quizContainer;

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) { if (dirtyFlags != 0) return true; }
        return false;
    }
    @Override
    public void invalidateAll()
    {
        // 0x10 is in every mask and alone gates attaching the text watcher, so only full
        // invalidation re-attaches it.
        synchronized(this) { dirtyFlags = 0b10000; }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0: return onChangeDialogStateLoading((ObservableBoolean)object, fieldId);
            case 1: return onChangeDialogStateAnswerText((MutableLiveData<String>)object, fieldId);
            case 2: return onChangeDialogStateLoadingParent((ObservableBoolean)object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the binding dirty; other field ids trigger nothing.
     */
    private boolean onChangeDialogStateLoading(ObservableBoolean DialogStateLoading, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this) { this.dirtyFlags |= 0b1; }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStateAnswerText(MutableLiveData<String> DialogStateAnswerText, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this) { this.dirtyFlags |= 0b10; }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogStateLoadingParent(ObservableBoolean DialogStateLoadingParent, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized(this) { this.dirtyFlags |= 0b100; }
            return true;
        }
        return false;
    }

    private void _setDialogState(QuizAnswerViewModel state) { this.mDialogState = state;}
    @Override public void setDialogState(QuizAnswerViewModel value)
    {
        this._setDialogState(value);
        // 0x8 makes the next pass re-read all three values from the new state.
        synchronized (this) { this.dirtyFlags |= 0b1000; }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long _dirtyFlags;
        // The mask is cleared under the lock, so changes during the pass set new bits for a later
        // rebind.
        synchronized (this) { _dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }

        final QuizAnswerViewModel state = this.mDialogState;

        String answerText       = null;
        boolean inputEnabled    = false;
        int containerVisibility = 0;

        if ((_dirtyFlags & 0b11111) != 0)
        {
            // If loading is true, inputEnabled is false. A null state or observable counts as not
            // loading, which keeps the view enabled.
            if ((_dirtyFlags & 0b11001) != 0)
            {
                final ObservableBoolean loading = state != null ? state.getLoading() : null;
                updateRegistration(0, loading);
                inputEnabled = !(loading != null ? loading.get() : false);
            }
            // A null state or LiveData leaves answerText null.
            if ((_dirtyFlags & 0b11010) != 0)
            {
                final LiveData<String> answerData = state != null ? state.getAnswerText() : null;
                updateLiveDataRegistration(1, answerData);
                answerText = answerData != null ? answerData.getValue() : null;
            }
            // The same loading observable is registered again as field 2, so one change sets both
            // 0x1 and 0x4. If loading is true, the container is VISIBLE; if it is false or null,
            // the container is GONE.
            if ((_dirtyFlags & 0b11100) != 0)
            {
                final ObservableBoolean loadingParent = state != null ? state.getLoading() : null;
                updateRegistration(2, loadingParent);
                final boolean v = loadingParent != null ? loadingParent.get() : false;
                if ((_dirtyFlags & 0b11100) != 0)
                    _dirtyFlags |= (v) ? 0b1000000L : 0b100000L;
                containerVisibility = v ? View.VISIBLE : View.GONE;
            }
        }

        if ((_dirtyFlags & 0b11001) != 0)
            this.titleView.setEnabled(inputEnabled);
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // ends the loop from the watcher's LiveData write.
        if ((_dirtyFlags & 0b11010) != 0)
            TextViewBindingAdapter.setText(this.inputView, answerText);
        // With null before and on callbacks, only textListener runs, after each text change.
        if ((_dirtyFlags & 0b10000) != 0)
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.textListener);
        if ((_dirtyFlags & 0b11100) != 0)
            this.quizContainer.setVisibility(containerVisibility);
    }
}
