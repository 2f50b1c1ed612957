/*
 * Handles the agree and disagree buttons of the integration recommend fragment, logging a Firebase
 * Analytics event for each choice before navigating.
 */
package rallelor;

import android.view.View;

import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.niceinfo.NiceinfoIntegrationRecommendFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.ktx.Firebase;
import app.ui.NavHelperKt;
import com.google.firebase.analytics.ktx.AnalyticsKt;

public final class IntegrationRecommendClickListener implements View.OnClickListener {
    public final int position;
    public final NiceinfoIntegrationRecommendFragment fragment;

    public IntegrationRecommendClickListener(NiceinfoIntegrationRecommendFragment niceinfoIntegrationRecommendFragment, int i) {
        this.position = i;
        this.fragment = niceinfoIntegrationRecommendFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                // The event is logged with no parameters before popping back.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("niceinfo_integration_disagree", null);
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            // Every position other than 0 counts as agreeing and moves on to the agree-terms
            // dialog.
            default:
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("niceinfo_integration_agree", null);
                NavHelperKt.navigateToId(NavHostFragment.findNavController(fragment),
                        R.id.action_niceinfoIntegrationRecommendFragment_to_niceinfoAgreeTermsDialog);
                return;
        }
    }
}
