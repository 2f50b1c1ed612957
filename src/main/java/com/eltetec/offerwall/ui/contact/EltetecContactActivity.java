/*
 * Runs a customer inquiry form where the user picks a question type and optionally a joined ad,
 * fills in name, phone, email and question, agrees to the terms, and submits. onCreate restores or
 * creates UserInfo and a CsRequest, picks a layout from the user config, then requests the ad list
 * and wires the views. One CsLoader callback serves both the ad-list fetch and the register
 * request. validateInput copies form values into csInfo field by field and stops at the first
 * missing one; only after it passes does setupFooter send the request. A RESULT_OK from the
 * history screen also closes this screen.
 */
package com.eltetec.offerwall.ui.contact;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.CsAppItem;
import com.eltetec.offerwall.model.CsRequest;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.ui.history.EltetecHistoryLandScapeActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketHistoryActivity;
import com.eltetec.offerwall.utils.loader.CsLoader;

import java.util.ArrayList;

public class EltetecContactActivity extends EltetecStandardActivity {

    private static final String TAG = EltetecContactActivity.class.getSimpleName();
    /**
     * Request code for the history screens started for a result; onActivityResult reacts to this
     * code only.
     */
    private static final int REQUEST_HISTORY = 326;
    private UserInfo userInfo;
    private CsRequest csInfo;
    /**
     * Id of the ad picked in the ad dialog; it stays null until a pick, and validateInput then
     * sends the text "null" instead.
     */
    private String adId;
    private TextView typeView, adView;
    private EditText nameEdit, phoneEdit, emailEdit, questionEdit;
    /**
     * Terms agreement toggle; it is reset to false on every onCreate, including recreation,
     * because onSaveInstanceState does not store it.
     */
    private boolean agreedTerm;
    private ImageView termImage;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        agreedTerm = false;

        // Saved state takes priority over the intent; a fresh launch reads userInfo from the
        // intent extra and starts with an empty request.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            csInfo = (CsRequest) savedInstanceState.getSerializable("csInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }

            csInfo = new CsRequest();
        }

        // Covers a bundle without "csInfo", since onSaveInstanceState writes that key only when
        // the value is non-null.
        if (csInfo == null) {
            csInfo = new CsRequest();
        }

        // Without user info the screen shows a message and closes; no layout is set and no views
        // are found on this path, so nothing below may run.
        if (userInfo == null) {
            showMessageRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();

        } else {

            // requestWindowFeature must be called before setContentView, which is why the
            // full-screen setup comes first.
            if (userInfo.getConfig().isFullScreen()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // Portrait picks the plain or ticket layout by the ticket flag; landscape uses one
            // layout whatever the ticket flag is.
            if (userInfo.getConfig().isPortrait()) {
                // 세로모드일때
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (!userInfo.getConfig().isTicketOfferwall()) {
                    setContentView(getResources().getIdentifier("activity_eltetec_contact", "layout", getPackageName()));
                } else {
                    setContentView(getResources().getIdentifier("activity_eltetec_contact_ticket", "layout", getPackageName()));
                }

            } else {
                // 가로모드일때
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                setContentView(getResources().getIdentifier("activity_eltetec_contact_landscape", "layout", getPackageName()));
            }

            // The ad-list request starts before the views are wired; its list callback writes only
            // csInfo and the progress dialog, not any view.
            loadAdList();
            initViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The history screen returns RESULT_OK to close this form too; any other result or request
        // code keeps the form open.
        if (requestCode == REQUEST_HISTORY && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Stores only non-null values; typed text, the picked ad id and agreedTerm are not part of
     * this bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        if (csInfo != null) {
            outState.putSerializable("csInfo", csInfo);
        }
    }

    /**
     * Checks the form in a fixed order and shows one message for the first failure only. Values
     * that passed are written into csInfo as it goes, so a failed call can leave csInfo partly
     * updated; for example, with a type picked and an empty name, the question type and ad id are
     * set before it returns false.
     */
    private boolean validateInput() {
        String qType = typeView.getText().toString();
        // The type1 string is the label shown before any pick, so an equal label means no type was
        // chosen.
        if (qType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type1", "string", getPackageName())))) {
            showMessageRes(getResources().getIdentifier("eltetec_please_select_type", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }
        csInfo.setQuestionType(qType);
        // The type2 question needs at least one joined ad from the server; a null or empty app
        // list fails here.
        if (qType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type2", "string", getPackageName())))) {
            if ((csInfo.getAppList() == null) || (csInfo.getAppList().size() <= 0)) {
                showMessageRes(getResources().getIdentifier("eltetec_offerwall_question_joined_ad_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
                return false;
            }
        }

        String adName = adView.getText().toString();
        // The default ad label means no ad was picked, which is an error only when ads exist and
        // the type is type2; other types may be sent without an ad.
        if (adName.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_ad", "string", getPackageName())))) {
            if ((csInfo.getAppList() != null) && (csInfo.getAppList().size() > 0)) {
                if (qType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type2", "string", getPackageName())))) {
                    showMessageRes(getResources().getIdentifier("eltetec_please_select_ad", "string", getPackageName()), Toast.LENGTH_SHORT);
                    return false;
                }
            }
        }

        // With no ad picked the request carries the literal string "null" as its ad id.
        if (TextUtils.isEmpty(adId)) {
            csInfo.setAdId("null");
        } else {
            csInfo.setAdId(adId);
        }

        String name = nameEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMessageRes(getResources().getIdentifier("eltetec_please_insert_name", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }
        csInfo.setName(name);
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessageRes(getResources().getIdentifier("eltetec_please_insert_phone", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }
        csInfo.setPhone(phone);
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showMessageRes(getResources().getIdentifier("eltetec_please_insert_email", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }
        csInfo.setEmail(email);
        String q = questionEdit.getText().toString();
        if (TextUtils.isEmpty(q)) {
            showMessageRes(getResources().getIdentifier("eltetec_please_insert_question", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }
        csInfo.setQuestion(q);

        Logger.info(TAG, "agree_term=" + agreedTerm);
        if (!agreedTerm) {
            showMessageRes(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()), Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    /**
     * Shows the progress dialog, which adListCallback dismisses when the list arrives or an error
     * is reported.
     */
    private void loadAdList() {
        showProgressDialog();

        CsLoader loader = new CsLoader(this, adListCallback);
        loader.requestCsAppList(userInfo);
    }

    /**
     * Shared by both loader calls: onReceiveAppList answers the list fetch, onSuccess the register
     * request, and onError either one.
     */
    private final CsLoader.CsCallback adListCallback = new CsLoader.CsCallback() {

        @Override
        public void onReceiveAppList(ArrayList<CsAppItem> items) {
            dismissProgressDialog();

            // A null list leaves csInfo's app list unchanged, so the ad view later shows the
            // not-found message if none was set before.
            if (items != null) {
                Logger.info(TAG, "onReceiveCSAdList : size=" + items.size());
                csInfo.setAppList(items);
            }
        }

        @Override
        public void onSuccess() {
            Logger.info(TAG, "onSuccess");

            dismissProgressDialog();

            // The register request succeeded, so a completion message is shown and the form
            // closes.
            showMessageRes(getResources().getIdentifier("eltetec_offerwall_question_complete", "string", getPackageName()), Toast.LENGTH_SHORT);

            finish();
        }

        @Override
        public void onError(int code, String msg) {
            Logger.error(TAG, "onError : code=" + code + ", message=" + msg);

            dismissProgressDialog();

            ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecContactActivity.this);
            // The formatter turns the code and server message into display text; nothing is shown
            // when it returns null.
            String errorMessage = formatter.getErrorMessage(code, msg);
            if (errorMessage != null) {
                showMessage(errorMessage, Toast.LENGTH_SHORT);
            }

        }
    };

    /**
     * Hides the soft keyboard using each of the four edit fields' window tokens; it relies on
     * initViews having found those fields, and any failure is printed, not thrown.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(emailEdit.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(questionEdit.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Non-ticket layouts have their own header, tinted with the theme color and holding a back
        // button; ticket layouts get their header from setupTicketHeader with the question title.
        if (!userInfo.getConfig().isTicketOfferwall()) {
            RelativeLayout headerLayout = findViewById(getResources().getIdentifier("layout_contact_header", "id", getPackageName()));
            headerLayout.setBackgroundColor(userInfo.getConfig().getThemeColor());
            LinearLayout backLayout = findViewById(getResources().getIdentifier("layout_contact_back", "id", getPackageName()));
            backLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    hideKeyboard();
                    finish();
                }
            });
        } else {
            setupTicketHeader(userInfo.getConfig().getThemeColor(), getString(getResources().getIdentifier("eltetec_offerwall_question_title", "string", getPackageName())));
        }

        TextView contentView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_content", "id", getPackageName()));
        String contentHtml = getString(getResources().getIdentifier("eltetec_offerwall_question_content2", "string", getPackageName()));
        // Html.fromHtml with a flags argument exists from API 24 (N); older versions use the
        // one-argument form, and the warning text below does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(contentHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {

            contentView.setText(Html.fromHtml(contentHtml));
        }
        ImageView imageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check1", "id", getPackageName()));
        imageView.setColorFilter(userInfo.getConfig().getThemeColor(), PorterDuff.Mode.SRC_IN);

        imageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check2", "id", getPackageName()));
        imageView.setColorFilter(userInfo.getConfig().getThemeColor(), PorterDuff.Mode.SRC_IN);

        imageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check3", "id", getPackageName()));
        imageView.setColorFilter(userInfo.getConfig().getThemeColor(), PorterDuff.Mode.SRC_IN);

        TextView historyView = findViewById(getResources().getIdentifier("text_eltetec_question_history", "id", getPackageName()));
        // The history button's background is cast to GradientDrawable so its fill can be set to
        // the theme color; the confirm button below is tinted the same way.
        GradientDrawable historyDrawable = (GradientDrawable) historyView.getBackground();
        historyDrawable.setColor(userInfo.getConfig().getThemeColor());
        historyView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                openHistory();
            }
        });

        TextView warningView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_warning", "id", getPackageName()));
        String warningHtml = getString(getResources().getIdentifier("eltetec_offerwall_question_warning", "string", getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            warningView.setText(Html.fromHtml(warningHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {

            warningView.setText(Html.fromHtml(warningHtml));
        }

        typeView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_type", "id", getPackageName()));
        typeView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                showSelectionDialog(0);
            }
        });

        adView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_ad", "id", getPackageName()));
        adView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                // Opens the ad picker only when the list request has returned at least one ad;
                // otherwise a message is shown and no dialog opens.
                if ((csInfo.getAppList() == null) || (csInfo.getAppList().size() == 0)) {
                    showMessageRes(getResources().getIdentifier("eltetec_not_found_question_ad", "string", getPackageName()), Toast.LENGTH_SHORT);
                } else {
                    showSelectionDialog(1);
                }
            }
        });

        nameEdit = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_name", "id", getPackageName()));
        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_phone", "id", getPackageName()));
        phoneEdit.addTextChangedListener(textWatcher);
        emailEdit = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_email", "id", getPackageName()));
        emailEdit.addTextChangedListener(textWatcher);
        questionEdit = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question", "id", getPackageName()));
        questionEdit.addTextChangedListener(textWatcher);

        termImage = findViewById(getResources().getIdentifier("image_eltetec_offerwall_question_term", "id", getPackageName()));
        // Starts in the unchecked look, tinted with the default line color, matching agreedTerm
        // being false.
        termImage.setColorFilter(getResources().getColor(getResources().getIdentifier("eltetec_default_line", "color", getPackageName())), PorterDuff.Mode.SRC_IN);

        LinearLayout termLayout = findViewById(getResources().getIdentifier("layout_eltetec_offerwall_question_term", "id", getPackageName()));
        termLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Each tap flips the agreement and swaps icon and tint together: checked uses the
                // theme color, unchecked the default line color.
                agreedTerm = !agreedTerm;
                if (agreedTerm) {
                    termImage.setImageResource(getResources().getIdentifier("ic_eltetec_check_on", "drawable", getPackageName()));
                    termImage.setColorFilter(userInfo.getConfig().getThemeColor(), PorterDuff.Mode.SRC_IN);
                } else {
                    termImage.setImageResource(getResources().getIdentifier("ic_eltetec_check_off", "drawable", getPackageName()));
                    termImage.setColorFilter(getResources().getColor(getResources().getIdentifier("eltetec_default_line", "color", getPackageName())), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        TextView cancelView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_cancel", "id", getPackageName()));
        cancelView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                finish();
            }
        });

        TextView confirmView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_confirm", "id", getPackageName()));
        GradientDrawable confirmDrawable = (GradientDrawable) confirmView.getBackground();
        confirmDrawable.setColor(userInfo.getConfig().getThemeColor());
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                hideKeyboard();
                // The request is sent only after validation passes, using the csInfo that
                // validateInput has just filled in.
                if (validateInput()) {
                    setupFooter(csInfo);
                }
            }
        });
    }

    /**
     * Non-ticket history is started for a result so it can close this form through
     * REQUEST_HISTORY; the ticket history is started without a result, so returning from it never
     * closes the form.
     */
    private void openHistory() {
        Logger.error(TAG, "isTicketOfferwall=" + userInfo.getConfig().isTicketOfferwall());

        if (!userInfo.getConfig().isTicketOfferwall()) {
            if (userInfo.getConfig().isPortrait()) {
                // 세로모드
                Intent historyIntent = new Intent(this, EltetecHistoryActivity.class);
                historyIntent.putExtra("userInfo", userInfo);
                startActivityForResult(historyIntent, REQUEST_HISTORY);

            } else {
                // 가로모드일때
                Intent historyIntent = new Intent(this, EltetecHistoryLandScapeActivity.class);
                historyIntent.putExtra("userInfo", userInfo);
                startActivityForResult(historyIntent, REQUEST_HISTORY);

            }

        } else {
            Intent historyIntent = new Intent(this, EltetecOfferwallTicketHistoryActivity.class);
            historyIntent.putExtra("userInfo", userInfo);
            startActivity(historyIntent);
        }
    }

    /**
     * Type 0 opens the fixed question-type list; any other value opens the ads held in csInfo,
     * which the ad view's handler has already checked are non-empty.
     */
    private void showSelectionDialog(int type) {
        ContactListDialog dialog = new ContactListDialog(EltetecContactActivity.this, new ContactListDialog.SelectionListener() {
            @Override
            public void onAdSelected(CsAppItem qaAdItem) {
                // adId and the ad label are set together, so validateInput sees the picked name
                // and its id as a pair.
                if (csInfo != null) {
                    adId = qaAdItem.getAdId();
                    adView.setText(qaAdItem.getAdName());
                }
            }

            @Override
            public void onTypeSelected(String type) {
                // An empty type string is ignored, keeping the previous label in place.
                if (!TextUtils.isEmpty(type)) {
                    typeView.setText(type);
                }
            }
        });

        if (type == 0) {
            dialog.show(type, null);
        } else {
            dialog.show(type, csInfo.getAppList());
        }
    }

    /**
     * Sends the form with the same callback as the list fetch, so onSuccess and onError handle the
     * reply.
     */
    private void setupFooter(CsRequest csRequest) {
        showProgressDialog();

        CsLoader loader = new CsLoader(EltetecContactActivity.this, adListCallback);
        loader.requestCsRegister(userInfo, csRequest);
    }
}
