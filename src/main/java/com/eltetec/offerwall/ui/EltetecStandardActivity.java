/*
 * Base activity for the offerwall screens. It combines a lazily created progress dialog, a
 * permission flow gated by a stored terms-agreement flag, connectivity and installed-package
 * checks, and header and footer setup that finds views by resource name at runtime. A permission
 * request starts in requestAllPermissions, which stores the callback that
 * onRequestPermissionsResult later reports to, so that field links the two calls and must be set
 * before any result arrives. The header and footer helpers need the subclass to have already set a
 * content view holding the named ids, because each lookup is cast and used directly.
 */
package com.eltetec.offerwall.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.dialog.ConfirmDialog;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.progress.ProgressDialogHelper;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class EltetecStandardActivity extends Activity {

    /**
     * Taken from this base class's simple name, so every subclass logs under the same tag.
     */
    private final static String TAG = EltetecStandardActivity.class.getSimpleName();

    /**
     * Callback for the permission request in progress. requestAllPermissions sets it, and
     * onRequestPermissionsResult and the consent dialog's reject button read it, so only the most
     * recent request's callback is held.
     */
    private PermissionCallback permissionListener;

    /**
     * Stays null until the first showProgressDialog call creates it, then is reused;
     * dismissProgressDialog tolerates the null.
     */
    private ProgressDialogHelper progressDialog;

    /**
     * Exceptions from hiding are printed and swallowed, so callers such as onDestroy never fail
     * here.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgressDialog() {
        try {
            // Skips while the activity is finishing, so no dialog is shown for a window that is
            // going away.
            if (!isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogHelper(this);
                }
                progressDialog.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Passing 0 for both animations right after super.finish() turns off the closing
        // transition, so every subclass closes without animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(TAG, "onDestroy");
        try {
            // Called on destroy so a showing dialog is not left attached to the destroyed
            // activity.
            dismissProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.info(TAG, "onRequestPermissionResult : requestCode=" + requestCode + ", permission length=" + permissions.length + ", grantResult length=" + grantResults.length);
        // The outcome is granted only when three things hold: the request code is 0 (the code
        // requestAllPermissions uses), there is at least one grant result, and every entry is
        // PERMISSION_GRANTED. For example, [GRANTED, DENIED] breaks at the second entry and gives
        // onDenied. An empty array, which the platform delivers when a request is interrupted,
        // also counts as denied.
        boolean result = true;
        if (requestCode == 0 && grantResults.length > 0) {
            int length = grantResults.length;
            for (int i = 0; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        } else {
            result = false;
        }

        // permissionListener must already be set, normally by requestAllPermissions, since it is
        // used here with no null check.
        if (result) {
            Logger.info(TAG, "permission accepted");
            permissionListener.onGranted();
        } else {
            Logger.error(TAG, "permission denied");
            permissionListener.onDenied();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showMessage(String message, int length) {
        ToastUtil.showToast(this, message);
    }

    public void showMessageRes(int msgId, int length) {
        ToastUtil.showToast(this, msgId);
    }

    public void setPermissionListener(PermissionCallback listener) {
        permissionListener = listener;
    }

    /**
     * Requests only the permissions not yet granted and reports through the given callback. If
     * none are missing, it calls onGranted at once. If the stored terms-agreement flag is true, it
     * asks the system directly; otherwise it shows a consent dialog first. The request code 0 here
     * must match the one onRequestPermissionsResult accepts.
     */
    public void requestAllPermissions(ArrayList<String> permissions, PermissionCallback permissionListener) {
        Logger.info(TAG, "requestPermission : size=" + permissions.size());

        // Stored before any branch, so the system result path and the dialog's reject path reach
        // the same callback.
        setPermissionListener(permissionListener);

        // Example: asking for camera and storage with camera already granted leaves only storage
        // here, so the system prompt shows just that one.
        ArrayList<String> currentPermissions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            int result = this.checkSelfPermission(permissions.get(i));
            if (result != PackageManager.PERMISSION_GRANTED) {
                currentPermissions.add(permissions.get(i));
            }
        }
        Logger.info(TAG, "current permission size=" + currentPermissions.size());
        if (currentPermissions.size() > 0) {
            final String[] requestArray = currentPermissions.toArray(new String[currentPermissions.size()]);
            // The flag defaults to false, so a user with no stored agreement sees the consent
            // dialog first.
            if (PrefStore.getInstance().getBoolean(this, "offerwall_terms_agree_key", false)) {
                this.requestPermissions(requestArray, 0);
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        EltetecStandardActivity.this.requestPermissions(requestArray, 0);
                    }

                    @Override
                    public void onNegative() {
                        // Rejecting skips the system request and reports onDenied through the
                        // static accessor.
                        EltetecStandardActivity.getPermissionListener(EltetecStandardActivity.this).onDenied();
                    }
                });
                // While the activity is finishing the dialog is not shown, and no callback is
                // called for this request.
                if (!isFinishing()) {
                    try {
                        // The title id is 0; the message and button texts are looked up by name in
                        // the app's own package, so those string resources must exist there.
                        dialog.showNegativeDialogRes(0, getResources().getIdentifier("eltetec_offerwall_agree", "string", getPackageName()), getResources().getIdentifier("eltetec_offerwall_accept", "string", getPackageName()), getResources().getIdentifier("eltetec_offerwall_reject", "string", getPackageName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Nothing is missing, so the callback runs synchronously before this method returns.
            permissionListener.onGranted();
        }
    }

    /**
     * Returns true only when an active network exists and its type is Wi-Fi or mobile. It returns
     * false for a missing ConnectivityManager, no active network, or any other type such as
     * Ethernet. Only the type is checked, not whether the network reaches the internet.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager service = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service != null) {
            NetworkInfo networkInfo = service.getActiveNetworkInfo();
            if (networkInfo != null) {
                boolean isWifiEnabled = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;

                if (isWifiEnabled) {
                    Logger.info(TAG, "checkForNetwork : wifi activated");
                }

                boolean isMobileEnabled = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;

                if (isMobileEnabled) {
                    Logger.info(TAG, "checkForNetwork : mobile activated");
                }

                if (!isWifiEnabled && !isMobileEnabled) {
                    Logger.error(TAG, "checkForNetwork : wifi and mobile deactivated");
                    return false;
                }
                return true;
            }
        }
        Logger.error(TAG, "checkForNetwork : wifi and mobile deactivated");
        return false;
    }

    /**
     * Returns true for null or the literal text "null" without asking the PackageManager.
     * Otherwise it returns false only when getPackageInfo finds the package.
     */
    public boolean isAppNotInstalled(String packageName) {
        boolean result = true;
        if (packageName != null && !packageName.equals("null")) {
            PackageManager mPackageManager = getPackageManager();
            try {
                // The returned info is discarded; only whether the lookup throws
                // NameNotFoundException matters.
                mPackageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                result = false;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Logger.debug(TAG, "isNotInstalled : " + packageName + ", result=" + result);
        }
        return result;
    }

    /**
     * SRC_IN keeps the back icon's shape and replaces its pixels with the given color; tapping the
     * back area finishes the activity.
     */
    public void setupTicketHeader(int color, String headerTitle) {
        ((TextView) findViewById(getResources().getIdentifier("text_ticket_title", "id", getPackageName()))).setText(headerTitle);
        ((LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_back", "id", getPackageName()))).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EltetecStandardActivity.this.finish();
            }
        });
        ((ImageView) findViewById(getResources().getIdentifier("image_ticket_back", "id", getPackageName()))).setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Styles the footer from userInfo's footer data. The background color is always set. The logo
     * gets a link only for http or https URLs. The title is replaced only when non-empty, keeping
     * the layout's own text otherwise. The question button opens the contact screen with userInfo
     * as an extra.
     */
    public void setupFooter(UserInfo userInfo) {
        ((RelativeLayout) findViewById(getResources().getIdentifier("layout_eltetec_ticket_footer_container", "id", getPackageName()))).setBackgroundColor(userInfo.getFooter().getBackgroundColor());

        LinearLayout footerLogo = (LinearLayout) findViewById(getResources().getIdentifier("layout_eltetec_footer_logo", "id", getPackageName()));
        // An empty or scheme-less link leaves the logo without a click listener.
        if (!TextUtils.isEmpty(userInfo.getFooter().getLinkUrl()) && (userInfo.getFooter().getLinkUrl().startsWith("https://") || userInfo.getFooter().getLinkUrl().startsWith("http://"))) {
            footerLogo.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(userInfo.getFooter().getLinkUrl()));
                    startActivity(intent);
                }
            });
        }

        TextView footerTitle = (TextView) findViewById(getResources().getIdentifier("text_eltetec_footer_title", "id", getPackageName()));
        if (!TextUtils.isEmpty(userInfo.getFooter().getTitle())) {
            footerTitle.setText(userInfo.getFooter().getTitle());
        }

        ((LinearLayout) findViewById(getResources().getIdentifier("layout_eltetec_footer_question", "id", getPackageName()))).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecStandardActivity.this, EltetecContactActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });
    }

    /**
     * Gives the consent dialog's anonymous listener access to the private callback field.
     */
    public static PermissionCallback getPermissionListener(EltetecStandardActivity eltetecStandardActivity) {
        return eltetecStandardActivity.permissionListener;
    }

    /**
     * Uses three-digit grouping with no decimals and the default locale's symbols. In an English
     * locale 1234567 gives "1,234,567", 999 stays "999", and 0 gives "0" because the last digit is
     * required.
     */
    public String formatNumber(int num) {
        DecimalFormat formatter = new DecimalFormat("#,##0");
        return formatter.format(num);
    }

}
