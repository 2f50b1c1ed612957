/*
 * Handles the two buttons of the authentication confirm dialog. Position 0 runs
 * viewDialogCoroutine in a coroutine tied to the dialog's view lifecycle. Any other position calls
 * confirmAuthCode directly from the click.
 */
package rallelor;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationConfirmDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthConfirmDialogClickListener implements View.OnClickListener {
    public final int position;
    public final NiceinfoAuthenticationConfirmDialog dialog;

    public AuthConfirmDialogClickListener(NiceinfoAuthenticationConfirmDialog niceinfoAuthenticationConfirmDialog, int i) {
        this.position = i;
        this.dialog = niceinfoAuthenticationConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0: {
                // The view lifecycle scope cancels the coroutine when the dialog's view is
                // destroyed, so the work cannot outlive the view.
                LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ViewDialogCoroutineKt.viewDialogCoroutine(dialog, continuation));
                return;
            }
            default:
                // This runs synchronously inside the click callback, with no coroutine.
                dialog.confirmAuthCode();
                return;
        }
    }
}
