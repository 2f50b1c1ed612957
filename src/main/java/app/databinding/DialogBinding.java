/*
 * Abstract binding base for the dialog_quiz_answer layout. It keeps the root layout, title,
 * content layout and text input, plus one variable, mDialogState, which getDialogState reads and
 * the subclass's setDialogState writes. The loader, input layout and quiz text views are passed to
 * the constructor but not kept.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView titleView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final com.google.android.material.textfield.TextInputEditText inputView;

    public app.quiz.ui.QuizAnswerViewModel mDialogState;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root,android.widget.TextView titleView,androidx.constraintlayout.widget.ConstraintLayout contentLayout,com.google.android.material.textfield.TextInputEditText inputView,android.widget.ProgressBar loader,com.google.android.material.textfield.TextInputLayout inputLayout,android.widget.TextView quizText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter named root is a ConstraintLayout from the layout, stored as rootLayout and
        // separate from the _root argument handed to super.
        this.rootLayout = root;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.inputView = inputView;
    }

    /**
     * Returns whatever a subclass stored in mDialogState, or null before anything is stored.
     */
    public app.quiz.ui.QuizAnswerViewModel getDialogState() {
        return mDialogState;
    }

    public abstract void setDialogState(@androidx.annotation.Nullable app.quiz.ui.QuizAnswerViewModel DialogState);

    public static DialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to DialogBinding through the inferred generic type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.evvatec.android.jarvis.R.layout.dialog_quiz_answer, root, attachToRoot);
    }
}
