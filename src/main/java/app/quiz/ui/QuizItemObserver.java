/*
 * Routes LiveData changes to a view model recalculation chosen by the kind passed in. The observed
 * value itself is ignored. onChanged only tells the owner to recompute either whether the hint is
 * hidden or the button text.
 */
package app.quiz.ui;

import androidx.lifecycle.Observer;

public final class QuizItemObserver implements Observer {
    public final int kind;
    public final QuizDetailViewModel owner;

    public QuizItemObserver(QuizDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    /**
     * Kinds 0 and 1 both call updateHintHidden; kind 2 and every other value, for example 3, reach
     * updateButtonText, the latter through the default branch.
     */
    @Override
    public final void onChanged(Object it) {
        // kinds 0 and 2 observe a quiz item, kinds 1 and 3 a boolean flag
        switch (kind) {
            case 0: {
                QuizDetailViewModel viewModel = this.owner;
                viewModel.updateHintHidden();
                return;
            }
            case 1: {
                QuizDetailViewModel viewModel = this.owner;
                viewModel.updateHintHidden();
                return;
            }
            case 2: {
                QuizDetailViewModel viewModel = this.owner;
                viewModel.updateButtonText();
                return;
            }
            default: {
                QuizDetailViewModel viewModel = this.owner;
                viewModel.updateButtonText();
                return;
            }
        }
    }
}
