/*
 * Turns clicks in the agree-terms dialog into navigation. Positions 0 and 1 open terms pages
 * through deep-link URIs, and any other position moves on to the authentication fragment. The nav
 * controller is looked up from the dialog at click time, so the dialog must still belong to a
 * navigation host when clicked.
 */
package rallelor;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.util.DeepLinkBuilder;
import com.evvatec.android.jarvis.R;
import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAgreeTermsDialog;
import com.evvatec.android.jarvis.component.terms.TermsFragment;
import app.ui.NavHelperKt;

// Shared click handler for the agree-terms dialog; position selects which button was clicked.
public final class AgreeTermsDialogClickListener implements View.OnClickListener {
    public final int position;
    public final NiceinfoAgreeTermsDialog dialog;

    public AgreeTermsDialogClickListener(NiceinfoAgreeTermsDialog niceinfoAgreeTermsDialog, int i) {
        this.position = i;
        this.dialog = niceinfoAgreeTermsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                // Terms pages are reached by URI rather than by action id, and open with the
                // slide-right animation options.
                NavHelperKt.navigateTo(NavHostFragment.findNavController(dialog),
                        DeepLinkBuilder.INSTANCE.buildTermsUri(TermsFragment.Type.TERMS_COLLECT_PRIVACY),
                        DeepLinkBuilder.INSTANCE.getNavOptionsSlideRight());
                return;
            case 1:
                NavHelperKt.navigateTo(NavHostFragment.findNavController(dialog),
                        DeepLinkBuilder.INSTANCE.buildTermsUri(TermsFragment.Type.TERMS_THIRD_PARTY),
                        DeepLinkBuilder.INSTANCE.getNavOptionsSlideRight());
                return;
            // Every position other than 0 and 1 lands here and follows the fixed action to the
            // authentication fragment.
            default:
                NavHelperKt.navigateToId(NavHostFragment.findNavController(dialog),
                        R.id.action_niceinfoAgreeTermsDialog_to_niceinfoAuthenticationFragment);
                return;
        }
    }
}
