/*
 * Moves input focus forward when the keyboard's next action is pressed. Position 0 moves to the
 * birthday step, and any other position moves to the vendor step.
 */
package rallelor;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationFragment;

public final class AuthenticationEditorActionListener implements TextView.OnEditorActionListener {
    public final int position;
    public final NiceinfoAuthenticationFragment fragment;

    public AuthenticationEditorActionListener(NiceinfoAuthenticationFragment niceinfoAuthenticationFragment, int i) {
        this.position = i;
        this.fragment = niceinfoAuthenticationFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        switch (this.position) {
            case 0:
                // 5 is EditorInfo.IME_ACTION_NEXT
                if (i == 5) {
                    fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.BIRTHDAY);
                    handled = true;
                }
                // Returning false for other actions leaves them to the TextView's default
                // handling.
                return handled;
            default:
                if (i == 5) {
                    fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.VENDOR);
                    handled = true;
                }
                // As in case 0, only the next action is consumed.
                return handled;
        }
    }
}
