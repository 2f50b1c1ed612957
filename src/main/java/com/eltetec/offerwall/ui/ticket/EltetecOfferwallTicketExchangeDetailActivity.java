/*
 * Runs the ticket exchange flow for one product: it shows the product's details, verifies the
 * user's phone by SMS code, then submits the exchange. onCreate takes the user and product from
 * saved state or the launching intent, and initViews wires the inputs and fetches fresh product
 * data through requestProductInfo. A successful requestAuthCode moves authState to code-sent and
 * starts a 180-second countdown on a Timer thread, which moves it to expired when time runs out.
 * The confirm button submits the code only in the code-sent state and only after the terms screen
 * has returned OK. A successful submission opens the sent screen and finishes this one with
 * RESULT_OK.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.product.ProductInfo;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.eltetec.offerwall.utils.loader.ProductLoader;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls showMessage, formatNumber, the progress-dialog helpers and the header and footer setup,
 * none of which are declared here, so they must come from EltetecStandardActivity or above.
 */
public class EltetecOfferwallTicketExchangeDetailActivity extends EltetecStandardActivity {
    private static final String TAG9 = "EltetecOfferwallTicketExchangeDetailActivity";
    /**
     * Identifies the privacy-terms web view started from the agree row, so onActivityResult can
     * recognise its answer.
     */
    private static final int REQUEST_CODE_TERMS = 88;

    private EltetecCornerNetImageView productImage;
    private TextView productNameText;
    private TextView brandText;
    private TextView priceText;
    private EditText phoneInput;
    private EditText authCodeInput;

    private TextView requestAuthButton;
    private TextView countdownText;
    private TextView confirmButton;
    private TextView warningText;
    private ImageView agreeCheckImage;

    /**
     * The timer's task changes remainingSeconds and authState on the Timer thread and reaches
     * views only through runOnUiThread.
     */
    private Timer countdownTimer;
    private int remainingSeconds;

    /**
     * Becomes true only through an OK result from the terms screen, and survives recreation
     * through onSaveInstanceState.
     */
    private boolean agreed;
    private static final int STATE_IDLE = 0;
    private static final int STATE_CODE_SENT = 1;
    private static final int STATE_CODE_RESENT = 2;
    private static final int STATE_VERIFIED = 3;
    private static final int STATE_EXPIRED = 4;
    /**
     * Holds one of the STATE_ constants. It is not saved in onSaveInstanceState, so a recreated
     * screen starts again from idle.
     */
    private int authState;

    /**
     * Both are required: onCreate closes the screen when either one is missing.
     */
    private UserInfo userInfo;
    private ProductInfo product;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG9, "onActivityResult : req=" + requestCode +
                ", res=" + resultCode);
        // Only an OK result from the terms screen counts as agreement. A cancel leaves the flag as
        // it was, so agreement is never withdrawn here.
        if (requestCode == REQUEST_CODE_TERMS && resultCode == Activity.RESULT_OK) {
            agreed = true;
            updateCheckIcon();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults come first. A restored bundle may override agreed, but authState always
        // restarts at idle.
        agreed = false;
        authState = STATE_IDLE;

        Intent intent;
        // Saved state takes priority over the intent, so a recreated screen keeps the product
        // object that bindProduct may have replaced.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            product = (ProductInfo) savedInstanceState.getSerializable("product");
            agreed = savedInstanceState.getBoolean("agree");
        } else {
            intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                product = (ProductInfo) intent.getSerializableExtra("product");
            }
        }

        // initViews dereferences userInfo for styling and the requests use product, so the screen
        // shows an error and closes before any layout is set.
        if (userInfo == null || product == null) {
            showMessage(getString(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName())), 0);
            finish();
            return;
        }

        // Layouts, ids, strings and colors are all looked up by name at runtime, so renaming a
        // resource breaks the lookup without a compile error, and getIdentifier returns 0 for a
        // missing name.
        setContentView(getResources().getIdentifier("activity_eltetec_ticket_exchange_detail", "layout", getPackageName()));
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If onCreate returned early, the inputs were never assigned, and the exception this
        // raises is caught inside hideKeyboard.
        hideKeyboard();

        try {
            // Cancelling stops further ticks from posting updates to the views of a destroyed
            // screen.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null checks cover a save after an early finish. Only the agreement flag is saved;
        // the countdown and authState are not.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        if (product != null) {
            outState.putSerializable("product", product);
        }
        outState.putBoolean("agree", agreed);
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Both inputs are handled because either one may hold focus.
                imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(authCodeInput.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        setupTicketHeader(userInfo.getStyle().getMainColor(), getString(getResources().getIdentifier("eltetec_ticket_exchange_title", "string", getPackageName())));

        productImage = findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
        productNameText = findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
        brandText = findViewById(getResources().getIdentifier("text_brand", "id", getPackageName()));
        priceText = findViewById(getResources().getIdentifier("text_price", "id", getPackageName()));

        phoneInput = findViewById(getResources().getIdentifier("edit_phone", "id", getPackageName()));
        // Recolors the request button once the input holds at least 10 digits after stripping
        // everything else. For example, "010-1234-5678" becomes "01012345678", which has 11 digits
        // and turns the button to the main color. requestAuthButton is assigned below, which works
        // because the watcher fires only on later edits.
        phoneInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String changedString = text.toString();
                if (changedString.length() > 0) {
                    String deleted = changedString.replaceAll("[^0-9]","");
                    // This changes only the colors; requestAuthCode checks the same 10-digit rule
                    // again before sending.
                    if(deleted.length() >= 10) {
                        requestAuthButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_default_white", "color", getPackageName())));
                        requestAuthButton.setBackgroundColor(userInfo.getStyle().getMainColor());
                    } else {
                        requestAuthButton.setBackgroundColor(Color.parseColor("#E8E8E8"));
                        requestAuthButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
                    }
                } else {
                    requestAuthButton.setBackgroundColor(Color.parseColor("#E8E8E8"));
                    requestAuthButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
                }
            }
        });

        requestAuthButton = findViewById(getResources().getIdentifier("text_request_auth_code", "id", getPackageName()));
        requestAuthButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                requestAuthCode();
            }
        });

        authCodeInput = findViewById(getResources().getIdentifier("edit_auth_code", "id", getPackageName()));
        // Stays disabled until updateViewState reaches the code-sent state.
        authCodeInput.setEnabled(false);
        authCodeInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable arg0) {
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String changedString = text.toString();
                // Counts raw characters rather than digits, unlike the confirm click, which strips
                // non-digits before its own 4-digit check. Only the colors change here.
                if (changedString.length() >= 4) {

                    confirmButton.setBackgroundColor(userInfo.getStyle().getMainColor());
                    confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_default_white", "color", getPackageName())));
                } else {
                    confirmButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_cancel_gray", "color", getPackageName())));
                    confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
                }
            }
        });

        countdownText = findViewById(getResources().getIdentifier("text_confirm_auth_code", "id", getPackageName()));

        // 개인정보 동의 레이아웃 클릭 이벤트
        RelativeLayout layout = findViewById(getResources().getIdentifier("layout_agree", "id", getPackageName()));
        layout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                Logger.debug(TAG9, "layout_agree click");

                Intent intent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_auth_agree_title", "string", getPackageName())));
                intent.putExtra("url", String.format("https://offerwall.example/etc/%s/orderprivacy.html", userInfo.getAppKey()));
                intent.putExtra("userInfo", userInfo);
                // The answer arrives in onActivityResult, which is the only place where agreed
                // becomes true.
                startActivityForResult(intent, REQUEST_CODE_TERMS);
            }
        });
        agreeCheckImage = findViewById(getResources().getIdentifier("image_agree", "id", getPackageName()));
        // Shows the agreement state restored in onCreate right away.
        updateCheckIcon();

        TextView textCancel = findViewById(getResources().getIdentifier("text_cancel", "id", getPackageName()));
        textCancel.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        confirmButton = findViewById(getResources().getIdentifier("text_confirm", "id", getPackageName()));
        confirmButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The checks run in order: the code-sent state, then agreement, then at least 4
                // digits. Idle and expired both fall through to the not-complete message.
                if(authState == STATE_CODE_SENT) {
                    if(!agreed){
                        showMessage(getString(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName())), 0);
                    }else{
                        String deleted = authCodeInput.getText().toString().replaceAll("[^0-9]","");
                        if(TextUtils.isEmpty(deleted) || deleted.length() < 4) {
                            showMessage(getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName())), 0);
                        }else {
                            submitAuthCodeAction();
                        }
                    }
                }else {
                    showMessage(getString(getResources().getIdentifier("eltetec_detail_auth_not_complete", "string", getPackageName())), 0);
                }
            }
        });
        // Must be found before requestProductInfo runs, because bindProduct writes the product
        // warning into it.
        warningText = findViewById(getResources().getIdentifier("text_warning", "id", getPackageName()));

        setupFooter(userInfo);

        requestProductInfo();
    }

    private void requestProductInfo() {
        showProgressDialog();
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceive(Object object) {
                dismissProgressDialog();
                // A result of any other type only closes the progress dialog and leaves the views
                // as initialised.
                if (object instanceof ProductInfo) {
                    bindProduct((ProductInfo) object);
                }
            }
            @Override
            public void onReceiveOffer(Object object1, Object object2){

            }
            @Override
            public void onError(int errorCode, String message) {
                dismissProgressDialog();
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecOfferwallTicketExchangeDetailActivity.this);
                String formatMessage = formatter.format(errorCode, message);
                showMessage(formatMessage, 0);
            }
        });
        // A successful response replaces product through bindProduct. Later SMS requests and saved
        // state then use the replaced object.
        loader.requestProductView(userInfo, product);
    }

    private void requestAuthCode() {
        String deleted = phoneInput.getText().toString().replaceAll("[^0-9]","");
        // Applies the same 10-digit rule as the phone watcher. For example, "010-123-4567" strips
        // to 10 digits and passes.
        if (TextUtils.isEmpty(deleted) || deleted.length() < 10) {
            showMessage(getString(getResources().getIdentifier("eltetec_detail_insert_phone", "string", getPackageName())), 0);
            return;
        }

        showProgressDialog();
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceive(Object object) {
                dismissProgressDialog();
                // The response can arrive after the screen is gone. Returning here avoids touching
                // its views and starting a timer.
                if (isDestroyed()) {
                    return;
                }
                authState = STATE_CODE_SENT;
                updateViewState();
                showMessage(getString(getResources().getIdentifier("eltetec_detail_auth_code_sent", "string", getPackageName())), 0);
                // Because this runs after every successful send, each resend restarts the
                // countdown at 180 seconds.
                startCountdownAction();
            }
            @Override
            public void onReceiveOffer(Object object1, Object object2){

            }
            @Override
            public void onError(int errorCode, String message) {
                dismissProgressDialog();
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecOfferwallTicketExchangeDetailActivity.this);
                String formatMessage = formatter.format(errorCode, message);
                showMessage(formatMessage, 0);
            }
        });
        loader.requestSmsSend(userInfo, deleted, product.getProductCode());
    }

    private void startCountdownAction() {
        // Any running countdown is cancelled first, so two timers never decrement the same
        // counter.
        Timer t = countdownTimer;
        if (t != null) {
            t.cancel();
        }

        // The timer has no initial delay, so the first tick runs at once and shows 02:59: 180
        // drops to 179, which is 2 minutes and 59 seconds. The 181st tick shows 00:00, about 180
        // seconds in, and the next tick reaches -1 and ends the countdown.
        remainingSeconds = 180;
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Logger.debug(TAG9, "startAuthCodeCount : ");
                remainingSeconds--;
                if (remainingSeconds == -1) {
                    try {
                        cancel();
                        countdownTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is set on the Timer thread. From then on the confirm click refuses the
                    // code, and updateViewState unlocks the phone input and offers a retry.
                    authState = STATE_EXPIRED;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateViewState();
                        }
                    });
                } else {
                    final int minutes = remainingSeconds / 60;
                    final int seconds = remainingSeconds % 60;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String countdown;
                            // Minutes never exceed 2, so a fixed leading "0" always gives two
                            // minute digits, and only seconds below 10 need padding. For example,
                            // 65 gives "01:05".
                            if (seconds < 10) {
                                countdown = "0" + String.valueOf(minutes) + ":0" + String.valueOf(seconds);
                            } else {
                                countdown = "0" + String.valueOf(minutes) + ":" + String.valueOf(seconds);
                            }
                            countdownText.setText(countdown);
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private void submitAuthCodeAction() {
        String phone = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        String authCode = authCodeInput.getText().toString().replaceAll("[^0-9]", "");
        // Both values contain digits only. The confirm click has already required 4 code digits,
        // so this check only catches empty values.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            showMessage(getString(getResources().getIdentifier("eltetec_detail_req_auth", "string", getPackageName())), 0);
            return;
        }

        showProgressDialog();
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceive(Object object) {
                dismissProgressDialog();
                // A successful verification goes straight to the sent screen, and this screen then
                // closes.
                openSentScreen();
            }
            @Override
            public void onReceiveOffer(Object object1, Object object2){

            }

            @Override
            public void onError(int errorCode, String message) {
                dismissProgressDialog();
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecOfferwallTicketExchangeDetailActivity.this);
                String formatMessage = formatter.format(errorCode, message);
                showMessage(formatMessage, 0);
            }
        });
        loader.requestSmsAuth(userInfo, phone, product.getProductCode(), authCode);
    }

    private void updateCheckIcon() {
        if (agreed) {
            agreeCheckImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
        } else {
            agreeCheckImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
        }
    }

    private void updateViewState() {
        // Idle and expired both reset the form: the phone is editable, the code input is cleared
        // and locked, and the countdown label returns to its initial text. Expired also relabels
        // the button as a retry.
        if (authState == STATE_IDLE || authState == STATE_EXPIRED) {
            phoneInput.setEnabled(true);
            requestAuthButton.setEnabled(true);
            if(authState == STATE_IDLE){
                requestAuthButton.setText(getResources().getIdentifier("eltetec_ticket_auth_try", "string", getPackageName()));
            }else {
                requestAuthButton.setText(getResources().getIdentifier("eltetec_ticket_auth_retry", "string", getPackageName()));
            }
            // Applies the main color without the phone watcher's 10-digit check, until the next
            // phone edit recolors the button.
            requestAuthButton.setBackgroundColor(userInfo.getStyle().getMainColor());
            authCodeInput.setEnabled(false);
            authCodeInput.setText("");
            countdownText.setText(getResources().getIdentifier("eltetec_detail_auth_init_value", "string", getPackageName()));
        } else if (authState == STATE_CODE_SENT || authState == STATE_CODE_RESENT) {
            phoneInput.setEnabled(false);
            requestAuthButton.setEnabled(false);
            authCodeInput.setEnabled(true);
        } else if (authState == STATE_VERIFIED) {
            phoneInput.setEnabled(false);
            requestAuthButton.setEnabled(false);
            authCodeInput.setEnabled(false);
        }
    }

    private void openSentScreen() {
        Intent intent = new Intent(EltetecOfferwallTicketExchangeDetailActivity.this, EltetecOfferwallTicketSentActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
        // RESULT_OK tells the activity that launched this screen that the exchange has completed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void bindProduct(ProductInfo info) {
        product = info;

        ImageLoader imageLoader = new HttpRequest(this, null).getHttpClient(this);
        // Only absolute http or https URLs are loaded. Any other value leaves the image as the
        // layout set it.
        if(!TextUtils.isEmpty(product.getImageUrl()) && (product.getImageUrl().startsWith("https://") || product.getImageUrl().startsWith("http://"))){
            productImage.setRound(0);
            productImage.setImageUrl(product.getImageUrl(), imageLoader);
        }

        productNameText.setText(product.getName());
        brandText.setText(product.getBrand());

        // The price goes through formatNumber and is placed into a string resource template before
        // it is shown.
        String format = String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(product.getPrice()));
        priceText.setText(format);
        warningText.setText(product.getWarning());
    }
}
