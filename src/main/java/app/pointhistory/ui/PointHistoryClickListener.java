/*
 * Handles clicks on the point history screen by sending each one to the fragment's navigation
 * controller or its view models. All four actions work through the shared fragment field, and none
 * of them reads the clicked view.
 */
package app.pointhistory.ui;

import android.view.View;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.DeepLinkViewModel;
import com.evvatec.android.jarvis.component.my_page.point_history.PointHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.NavHelperKt;

// One listener for the point history screen; actionIndex picks which action a click runs.
public final class PointHistoryClickListener implements View.OnClickListener {

    public final PointHistoryFragment fragment;
    public final int actionIndex;

    public PointHistoryClickListener(PointHistoryFragment fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 map to back, month picker and reload. Any other value, including a
        // negative one, falls through to the shopping route.
        switch (actionIndex) {
            case 0:
                popBack(view);
                return;
            case 1:
                openYearMonthSelection(view);
                return;
            case 2:
                reload(view);
                return;
            default:
                popBackAndOpenShopping(view);
                return;
        }
    }

    private void popBack(View view) {
        PointHistoryFragment fragment = this.fragment;
        NavHostFragment.findNavController(fragment).popBackStack();
    }

    private void openYearMonthSelection(View view) {
        PointHistoryFragment fragment = this.fragment;
        // The dialog opens with the month the view model currently holds, passed on unchanged as
        // the required argument.
        NavHelperKt.navigateToDirections(NavHostFragment.findNavController(fragment), new ActionPointHistoryToYearMonthSelectionDialog(fragment.getPointHistoryViewModel().getSelectedMonth().getValue(), null), null);
    }

    private void reload(View view) {
        PointHistoryFragment fragment = this.fragment;
        fragment.getPointHistoryViewModel().reload();
    }

    private void popBackAndOpenShopping(View view) {
        PointHistoryFragment fragment = this.fragment;
        // The history screen is popped first, and only then does the deep link view model switch
        // the bottom navigation to the shopping tab.
        NavHostFragment.findNavController(fragment).popBackStack();
        fragment.getDeepLinkViewModel().bottomNavRouting(R.id.nav_shopping);
    }
}
