/*
 * On each global layout pass, this makes h visible while g is at least as tall as the height saved
 * in a, and hides h otherwise.
 */
package oauth.login;

import android.view.View;
import android.view.ViewTreeObserver;

import com.nhn.android.naverlogin.ui.OAuthLoginInAppBrowserActivity;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OAuthLoginInAppBrowserActivity activity;

    public LayoutHeightListener(OAuthLoginInAppBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A value of 0 in a means no height has been saved, so the first pass saves g's height. If
        // that height is also 0, the step repeats on the next pass.
        if (activity.a == 0) {
            activity.a = activity.g.getHeight();
        }

        if (activity.a <= activity.g.getHeight()) {
            activity.h.setVisibility(View.VISIBLE);
        } else {
            activity.h.setVisibility(View.GONE);
        }
    }
}
