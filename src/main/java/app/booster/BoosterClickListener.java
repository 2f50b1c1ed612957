/*
 * Click handler for a BoosterCompletedDialog whose kind, fixed at construction, decides whether
 * "btn_booster_result" is logged through the tracker for DefaultSingleton.instance before the
 * dialog closes.
 */
package app.booster;

import android.view.View;

import com.evvatec.android.jarvis.component.booster.BoosterCompletedDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class BoosterClickListener implements View.OnClickListener {

    public final BoosterCompletedDialog dialog;
    public final int kind;

    // kind 0 only closes the dialog; any other kind logs the result button first
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                // Logging comes before dismiss, so an exception from the tracker leaves the dialog
                // open.
                FirebaseAnalytics.getInstance(dialog.requireContext())
                        .logEvent("btn_booster_result", null);
                dialog.dismiss();
                return;
            }
        }
    }

    public BoosterClickListener(BoosterCompletedDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

}
