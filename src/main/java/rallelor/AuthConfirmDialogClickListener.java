package rallelor;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.evvatec.android.jarvis.component.niceinfo.NiceinfoAuthenticationConfirmDialog;
import f.LifecycleScopes;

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
                LifecycleOwner viewLifecycleOwner = dialog.getViewLifecycleOwner();
                LifecycleScopes.lifecycleScope(viewLifecycleOwner).launch(new ConfirmAuthenticationCoroutine(dialog, null));
                return;
            }
            default:
                dialog.cancel();
                return;
        }
    }
}
