/*
 * Forwards changes from several observed sources to the view model so it recomputes its validity.
 * The position only tells the sources apart.
 */
package rallelor;

import androidx.lifecycle.Observer;

// Every observed value change notifies the view model the same way.
public final class ViewModelChangeObserver implements Observer {
    public final int position;
    public final RalleLorViewModel viewModel;

    public ViewModelChangeObserver(RalleLorViewModel ralleLorViewModel, int i) {
        this.position = i;
        this.viewModel = ralleLorViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.position) {
            case 0:
                // This runs on every change, including a null value, because the value itself is
                // ignored.
                viewModel.updateValidity();
                return;
            case 1:
                viewModel.updateValidity();
                return;
            case 2:
                viewModel.updateValidity();
                return;
            case 3:
                viewModel.updateValidity();
                return;
            default:
                viewModel.updateValidity();
                return;
        }
    }
}
