/*
 * Reacts to LiveData values from the authentication fragment's inputs, casting each to String.
 * Position 0 toggles the next button. Position 1 advances to the gender step once the value is six
 * characters long, and any other position advances to the vendor step once the value is non-empty.
 */
package rallelor;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationFragment;

public final class AuthenticationLiveDataObserver implements Observer {
    public final int position;
    public final NiceinfoAuthenticationFragment fragment;

    public AuthenticationLiveDataObserver(NiceinfoAuthenticationFragment niceinfoAuthenticationFragment, int i) {
        this.position = i;
        this.fragment = niceinfoAuthenticationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.position) {
            case 0: {
                // A non-String value throws ClassCastException at the cast, and a null value
                // throws at s.length().
                String s = (String) obj;
                // The next button is enabled only while idle and with non-empty input.
                if (!fragment.getViewModel().getAuthInProgress().get()) {
                    if (s.length() > 0) {
                        TextView view = fragment.getBinding().btnNext;
                        fragment.enableButton(view, null);
                        return;
                    }
                }
                // This is reached for an empty string or while authentication is running, so the
                // button stays off during a request.
                TextView view = fragment.getBinding().btnNext;
                fragment.disableButton(view, null);
                return;
            }
            case 1: {
                String s = (String) obj;
                // This needs an exact match, so a 5- or 7-character value does not move focus.
                // Focus moves again on each later change that is 6 characters long.
                if (s.length() == 6) {
                    fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.GENDER);
                }
                return;
            }
            default: {
                String s = (String) obj;
                // Any non-empty value moves focus, so it fires again on every later non-empty
                // change.
                if (s.length() > 0) {
                    fragment.focusStep(NiceinfoAuthenticationFragment.InputStep.VENDOR);
                }
                return;
            }
        }
    }
}
