/*
 * Keeps at most one indeterminate spinner dialog open. showDialog dismisses any previous dialog
 * before opening a new one, and dismissDialog closes the current one. Both take lock, and the
 * dismiss listener clears the field when the current dialog closes some other way.
 */
package oauth.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evvatec.android.jarvis.R;

public class ProgressDialogHelper {

    public ProgressDialog dialog = null;
    /**
     * Guards every read and write of dialog. dismissDialog also holds this object's monitor
     * because it is synchronized.
     */
    public Object lock = new Object();

    public synchronized boolean dismissDialog() {
        synchronized (lock) {
            // Returns false when nothing is shown. It also returns false when hide or dismiss
            // throws, and in that case the field keeps the old dialog.
            if (dialog == null) return false;

            try {
                dialog.hide();
                dialog.dismiss();
                dialog = null;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }
    }

    public boolean showDialog(Context context, String message, DialogInterface.OnCancelListener listener) {
        synchronized (lock) {
            try {
                // The old dialog is dismissed before the field is overwritten, so it is not left
                // open once nothing refers to it.
                if (dialog != null) {
                    dialog.hide();
                    dialog.dismiss();
                }

                dialog = new ProgressDialog(context, R.style.Theme_AppCompat_Light_Dialog);
                dialog.setIndeterminate(true);
                dialog.setMessage(message);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Touches outside the dialog do not close it. A back press can still cancel it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(new ProgressDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // a replaced dialog is dismissed later and must not clear the current one
                        if (dialog == dialogInterface) {
                            dialog = null;
                        }
                    }
                });
                dialog.show();
                // Returns false if building or showing the dialog throws. The exception is printed
                // and not rethrown.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }
}
