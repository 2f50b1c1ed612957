/*
 * Handles the result of the package chooser.
 */
package oauth.login;

import android.content.pm.PackageInfo;

import com.nhn.android.naverlogin.ui.OAuthCustomTabActivity;

import jc.a_2;

import app.packages.PackageChooserDialog.PackageChooserListener;

public class PackageChooserCallback implements PackageChooserListener {
    public final OAuthCustomTabActivity activity;
    public final String clientId;

    public PackageChooserCallback(OAuthCustomTabActivity activity, String clientId) {
        this.activity = activity;
        this.clientId = clientId;
    }

    @Override
    public void onPackageInfo(PackageInfo packageInfo) {
        // A null PackageInfo means nothing was chosen, so the activity is told the client user
        // cancelled, using a_2's code and description.
        if (packageInfo == null) {
            a_2 status = a_2.CLIENT_USER_CANCEL;
            OAuthCustomTabActivity.p(activity, null, status.getCode(), status.getDesc());
            return;
        }

        // Sets the activity's flag a before handing the chosen package name and clientId to c.b.
        activity.a = true;
        activity.c.b(packageInfo.packageName, clientId);
    }
}
