/*
 * Builds and drives the point-charge screen: createView inflates a layout found by resource name,
 * and bindViews wires the input, the history links and the confirm button, then starts the first
 * load. All server traffic goes through PointInfoLoader with the single loaderCallback, which
 * hides progress and routes main info to bindChargeInfo and charge results to updateChargeResult.
 * chargeInfo holds the last loaded balance and is shared by the text watcher, validation and
 * result handling; it stays null until a load succeeds. Confirming opens ChargePopupDialog, and
 * only its positive button validates the amount and requests the charge.
 */
package com.eltetec.offerwall.ui.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.progress.ProgressDialogHelper;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.charge.ChargeInfo;
import com.eltetec.offerwall.data.charge.ChargeResult;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.ui.list.ResourceColors;
import com.eltetec.offerwall.ui.list.ResourceViews;
import com.eltetec.offerwall.utils.loader.PointInfoLoader;
import com.eltetec.offerwall.utils.loader.PointInfoLoader.PointInfoCallback;

import com.eltetec.offerwall.helper.ResourceHelper;

import java.text.DecimalFormat;

public class ChargePage {

    private static final String TAG = "b";
    /**
     * Latest balance and labels from the server, set by bindChargeInfo; its point is overwritten
     * by updateChargeResult after a charge.
     */
    private ChargeInfo chargeInfo;
    private UserInfo offerwall;

    private ProgressDialogHelper progressDialog;
    private Context context;
    /**
     * Shared by both kinds of request made here; every branch dismisses progress first, so the
     * dialog is hidden after a response or an error alike.
     */
    private PointInfoCallback loaderCallback = new PointInfoCallback() {
        @Override
        public void onMainInfoLoaded(ChargeInfo chargeInfo) {
            dismissProgress();
            bindChargeInfo(chargeInfo);
        }

        @Override
        public void onError(int errCode, String errorMessage) {
            dismissProgress();
            String message = new ErrorMessageFormatter(context).format(errCode, errorMessage);
            ToastUtil.show(context, message);
        }

        @Override
        public void onBarcodeLoaded(ChargeResult result) {
            dismissProgress();
            updateChargeResult(result);
        }
    };

    public ChargePage(Context context, UserInfo offerwall) {
        this.context = context;
        this.offerwall = offerwall;
        // Default suffix used by formatPoint until bindChargeInfo replaces it with the unit sent
        // by the server.
        pointUnit = "P";
    }

    private String pointUnit;
    /**
     * Each call creates a new loader but reuses loaderCallback, so the answer lands in
     * bindChargeInfo or onError.
     */
    private void loadChargeInfo() {
        PointInfoLoader loader = new PointInfoLoader(context, loaderCallback);
        loader.requestMainInfo(offerwall);
    }

    /**
     * Returns early when the view info turns progress off; dismissProgress applies the same test,
     * so showing and hiding stay paired. The context is cast to Activity, and any exception here
     * is only printed.
     */
    private void showProgress() {
        if(offerwall != null && offerwall.getViewInfo() != null) {
            if(!offerwall.getViewInfo().isProgressEnabled()) {
                return;
            }
        }


        try{
            final Activity activity = (Activity)context;
            if(!activity.isFinishing()) {
                if(progressDialog == null) {
                    progressDialog = new ProgressDialogHelper(context);
                }
                progressDialog.showProgress();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the first load started by bindViews, this shows a progress dialog before requesting
     * the info again.
     */
    public void refresh(){
        showProgress();
        loadChargeInfo();
    }

    public View createView() {
        int layoutId = context.getResources().getIdentifier("layout_eltetec_offerwall_charge_for_tmonet", "layout", context.getPackageName());
        // Inflated without a parent, so the caller attaches the returned view; bindViews fills the
        // fields that later callbacks write to.
        View layout = LayoutInflater.from(context).inflate(layoutId, null, false);
        bindViews(layout);
        return layout;
    }

    /**
     * Returns the amount to charge, or -1 after showing a toast. The checks run in this order:
     * empty, numeric, minimum of 1000, multiple of 100, not above the balance. For example 1250
     * fails the step check because 1250 % 100 is 50, and 5000 against a balance of 3000 fails the
     * last check. It reads chargeInfo, so a balance must already be loaded.
     */
    private int validatePoint(){
        String input = pointInput.getText().toString();

        // 입력값 비어있는지 검증
        if(TextUtils.isEmpty(input)){
            ToastUtil.show(context, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context));
            return -1;
        }

        // 입력값 숫자인지 검증
        int point = 0;
        try{
            point = Integer.parseInt(input);
        }catch (NumberFormatException e){
            e.printStackTrace();
            ToastUtil.show(context, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_point_error", "string", context));
            return -1;
        }

        // 입력값 최소금액 검증
        if(point < 1000){
            ToastUtil.show(context, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_minimum_error", "string", context));
            return -1;
        }

        // 입력값 단위 검증
        if(point % 100 > 0){
            ToastUtil.show(context, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_invalide_unit", "string", context));
            return -1;
        }

        // 입력값 최대금액 검증
        if(chargeInfo == null || point > chargeInfo.getPoint()){
            ToastUtil.show(context, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_point_over", "string", context));
            return -1;
        }

        return point;
    }

    /**
     * Called before the confirm popup opens so the soft keyboard is closed; a missing input view
     * or context is ignored.
     */
    public void hideKeyboard() {
        if(pointInput == null || context==null) {
            return;
        }

        try{
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(pointInput.getWindowToken(), 0);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void dismissProgress() {
        if(offerwall != null && offerwall.getViewInfo() != null) {
            if(!offerwall.getViewInfo().isProgressEnabled()) {
                return;
            }
        }
        try{
            if(progressDialog != null) {
                progressDialog.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TextView idView;
    private TextView totalPointView;
    private TextView pointView;
    private TextView warningView1;
    private TextView warningView2;
    private EditText pointInput;
    /**
     * Caches the views found by id name and installs their listeners, then starts the first info
     * load, so the views exist before any response arrives.
     */
    private void bindViews(View layout) {
        idView = (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_charge_id", "id", layout);
        totalPointView = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_charge_total_point","id", layout);
        pointView = (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_charge_point", "id", layout);
        pointView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "tmonet_color","color", context.getResources()));
        warningView1 = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_charge_warning1","id",layout);
        warningView2 = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_charge_warning2","id",layout);
        pointInput = (EditText) ResourceViews.findViewByName(context, context.getResources(),"edit_eltetec_charge","id",layout);
        pointInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Until the first load there is no balance to show against, so edits are ignored.
                if (chargeInfo == null){
                    return;
                }
                int point = 0;
                // An empty field shows 0 used. A non-numeric or too-large entry also leaves point
                // at 0, because the parse error is only printed.
                if(s == null || TextUtils.isEmpty(s.toString())){
                    pointInput.getText().clear();
                }else{
                    try{
                        point = Integer.parseInt(s.toString());
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }

                    //최대 금액 확인하기
                    if(point > 90000) {
                        String msg = context.getString(context.getResources().getIdentifier("eltetec_offerwall_tmonet_charge_maximum_error", "string", context.getPackageName()));
                        ToastUtil.show(context,msg);
                        pointInput.getText().clear();
                        point = 0;
                    }
                }
                // Refreshes the used/total line on every change, e.g. typing 3000 with a 12000
                // balance shows 3,000 against 12,000 with the unit.
                updatePointState(chargeInfo.getPoint(),point);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final TextView pointHistoryView = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_point_history","id",layout);
        pointHistoryView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Both history links open the same activity with the user info from the
                // EltetecOfferwall singleton rather than offerwall; isPoint is true here and false
                // for the charge history link.
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", true);
                context.startActivity(intent);
            }
        });

        final TextView chargeHistoryView = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_charge_history","id",layout);
        chargeHistoryView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                Intent intent = new Intent(context, EltetecHistoryActivity.class);
                intent.putExtra("userInfo", EltetecOfferwall.getInstance().getUserInfo());
                intent.putExtra("isPoint", false);
                context.startActivity(intent);
            }
        });

        final TextView confirmButton = (TextView) ResourceViews.findViewByName(context, context.getResources(),"text_eltetec_charge_confirm","id", layout);
        confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View view) {
                Logger.info(TAG, "charge confirm");
                hideKeyboard();
                // The entered amount is validated only after the user accepts the popup, so
                // cancelling never shows a validation toast.
                new ChargePopupDialog(context, new ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        Logger.info(TAG, "onPositive");
                        int point = validatePoint();
                        // validatePoint returns -1 on any failure and at least 1000 on success.
                        if(point > -1){
                            charge(point);
                        }
                    }

                    @Override
                    public void onNegative() {
                        Logger.info(TAG, "onNegative");
                    }
                }).show();
            }
        });

        loadChargeInfo();
    }

    /**
     * The response comes back through onBarcodeLoaded into updateChargeResult, or through onError
     * as a toast.
     */
    private void charge(int point){
        showProgress();
        PointInfoLoader loader = new PointInfoLoader(context, loaderCallback);
        loader.requestPointUse(offerwall, point);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * A null info keeps the previous state. The unit is stored before formatting so the total and
     * the used line both carry the server's unit, and the used amount restarts at 0.
     */
    private void bindChargeInfo(ChargeInfo info) {
        if(info == null){
            return;
        }
        chargeInfo = info;
        pointUnit = info.getPointUnit();
        idView.setText(String.format(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_charge_username", "string", context), info.getUserName()));
        String point = formatPoint(info.getPoint());
        totalPointView.setText(point);
        updatePointState(info.getPoint(), 0);
        warningView1.setText(info.getFirstWarning());
        warningView2.setText(info.getSecondWarning());
    }

    private void updateChargeResult(ChargeResult result) {
        // A result without a barcode changes nothing: balance and input stay as they were.
        if(result == null || TextUtils.isEmpty(result.getBarcode())){
            return;
        }
        Logger.debug(TAG, "updateChargeResult : barcode=" + result.getBarcode());
        // The balance from the result replaces the local one, and the input is cleared so the line
        // shows 0 used against the new total.
        chargeInfo.setPoint(result.getPoint());
        pointInput.getText().clear();
        updatePointState(chargeInfo.getPoint(),0);

        if (result.getBarcode().startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getBarcode()));
            context.startActivity(intent);
        }
    }

    private void updatePointState(int total, int use) {
        String totalPointText = formatPoint(total);
        String usePointText =  formatPoint(use);
        Logger.info(TAG, "updatePointState : total=" + totalPointText + ", use=" + usePointText);
        // The string resource is a format with two arguments: the used amount first, then the
        // total.
        pointView.setText(String.format(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_tmonet_point", "string", context), usePointText, totalPointText));
    }

    private String formatPoint(int point) {
        // Groups thousands and appends the unit, so 12000 with unit P becomes 12,000P when the
        // default locale uses a comma separator.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        return decimalFormat.format(point) + pointUnit;
    }
}
