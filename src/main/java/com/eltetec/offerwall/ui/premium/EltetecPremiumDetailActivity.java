/*
 * Shows the detail screen for one offer and drives the join flow for it. onCreate takes the app
 * key and user info from saved state or the launching intent, leaves if either is missing, then
 * inflates the layout and finds the views by resource name. Each onResume asks ViewLoader for the
 * offer data, and onReceive hands it to bindDetail, which fills the views and wires the join
 * button. The button's behaviour follows getActionType: it either sends an attempt request, whose
 * returned http or https URL is opened in a browser, or a completion request, after which the
 * offer's app is launched. Load errors show a toast and close the screen, and some error codes
 * also record the app key in PrefStore.
 */
package com.eltetec.offerwall.ui.premium;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.view.ViewInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.model.list.PointInfo;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.eltetec.offerwall.utils.loader.OfferApiLoader;
import com.eltetec.offerwall.utils.loader.ViewCallback;
import com.eltetec.offerwall.utils.loader.ViewLoader;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Layouts, ids, strings and colors are all found with getIdentifier on the host package name, so
 * they must exist under these exact names in the app that bundles this screen; an unknown name
 * gives id 0.
 */
public class EltetecPremiumDetailActivity extends EltetecStandardActivity {

    private static final String TAG = EltetecPremiumDetailActivity.class.getSimpleName();

    private TextView naviTitleText;
    private EltetecCornerNetImageView detailImage;
    private EltetecCornerNetImageView iconImage;
    private LinearLayout typeLayout;
    private TextView typeText;
    private TextView titleText;
    private TextView subTitleText;
    private TextView rewardText;
    private TextView warningText;
    private TextView joinButton;

    /**
     * userInfo and appKey come only from onCreate and must be set before any request is sent;
     * onCreate closes the screen instead of continuing without them.
     */
    private UserInfo userInfo;
    private String appKey;
    /**
     * Stays null until the first onReceive and is replaced by each later response; bindDetail,
     * updateConfirmButton and getActionType all read this field.
     */
    private ViewInfo detail;
    /**
     * Gets -1 when the launching intent lacks the extra; apart from that it is only read here and
     * written back in onSaveInstanceState.
     */
    @SuppressWarnings("unused")
    private int price;

    /**
     * Each loader is created lazily on first use and then reused; attpCompLoader serves both
     * requestAttp and requestComp, and both report to attpCompListener.
     */
    private ViewLoader viewSdkLoader;
    private ImageLoader imageLoader;
    private OfferApiLoader attpCompLoader;

    @SuppressWarnings("unused")
    private RelativeLayout rootLayout;
    @SuppressWarnings("unused")
    private TextView spareTextA, spareTextB, spareTextC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent, so a recreated activity uses the values it saved
        // itself; the saved detail is not read back, because onResume loads it again.
        if (savedInstanceState != null) {
            appKey = savedInstanceState.getString("appkey", null);
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            price = savedInstanceState.getInt("price");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                appKey = intent.getStringExtra("appkey");
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                price = intent.getIntExtra("price", -1);
            }
        }

        // Clears the removal key on every create, so it can only hold a key that onError2 stores
        // during this visit.
        PrefStore.getInstance().putString(this, "offerwall_list_remove_appkey", null);

        // AppKey and UserInfo Null 체크
        if (userInfo == null || userInfo.getConfig() == null || TextUtils.isEmpty(appKey)) {
            showMessageRes(getResources().getIdentifier("eltetec_error_premium_ad", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // requestWindowFeature only works before setContentView, which is why the fullscreen setup
        // comes first.
        if (userInfo.getConfig().isFullScreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(getResources().getIdentifier("activity_eltetec_premium_detail", "layout", getPackageName()));

        // initViews must come after setContentView because findViewById searches the inflated
        // layout.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, including the return from the browser or from the launched app,
        // so the button text follows the updated try and complete state.
        super.onResume();
        requestViewSdk();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (detail != null) {
            // Each value is saved only when set, but price is always saved, even when it is still
            // -1.
            outState.putSerializable("detail", detail);
        }

        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }

        if (appKey != null) {
            outState.putString("appkey", appKey);
        }

        outState.putInt("price", price);
    }

    // 1. ViewSDK 로더
    private void requestViewSdk() {
        // The progress dialog is shown before the request; both onReceive and onError dismiss it.
        Logger.debug(TAG, "requestViewSDK");
        showProgressDialog();

        if (viewSdkLoader == null) {
            viewSdkLoader = new ViewLoader(this, viewSdkListener);
        }
        viewSdkLoader.requestView(userInfo, appKey);
    }

    private final ViewCallback viewSdkListener = new ViewCallback() {
        @Override
        public void onReceive(ViewInfo viewInfo) {
            dismissProgressDialog();

            // A null response only dismisses the dialog, so the screen keeps whatever it showed
            // before, which is empty on the first load.
            if (viewInfo != null) {
                detail = viewInfo;

                bindDetail();
            }
        }

        @Override
        public void onError(int code, String message) {
            // Any load error closes the screen after a toast whose text ErrorMessageFormatter
            // builds from the code and message.
            Logger.error(TAG, "code=" + code + ", message=" + message);
            dismissProgressDialog();

            ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecPremiumDetailActivity.this);
            String popUp = formatter.format(code, message);

            showMessage(popUp, Toast.LENGTH_SHORT);

            finish();
        }
    };

    // 2. attp comp Loader
    private void requestAttp() {
        // Sends the attempt request; the answer comes back through attpCompListener, mainly
        // through onCustomUrl or onError2.
        Logger.debug(TAG, "requestAttp");
        showProgressDialog();
        if (attpCompLoader == null) {
            attpCompLoader = new OfferApiLoader(this, attpCompListener);
        }
        attpCompLoader.requestAttp(userInfo, appKey);
    }

    private void requestComp() {
        // Sends the completion request; the answer comes back through onCompResult or onError2.
        Logger.debug(TAG, "requestComp");
        showProgressDialog();
        if (attpCompLoader == null) {
            attpCompLoader = new OfferApiLoader(this, attpCompListener);
        }
        attpCompLoader.requestComp(userInfo, appKey);
    }

    /**
     * Only onCustomUrl, onCompResult and onError2 do any work; the list and attempt-result
     * callbacks have empty bodies here.
     */
    private final OfferApiLoader.OfferLoadCallback attpCompListener = new OfferApiLoader.OfferLoadCallback() {

        @Override
        public void onOfferList(ArrayList<OfferItem> allOfferList, ListHeaderInfo listHeader, PointInfo pointInfo) {

        }

        @Override
        public void onAttpResult(boolean isInstallMediaApp, String confirmOnlyAppKey) {
        }

        @Override
        public void onCustomUrl(String hit_url, String confirmOnlyAppKey) {
            Logger.debug(TAG, "onSuccessAttp : url=" + hit_url);
            dismissProgressDialog();
            // Only an absolute http or https URL is opened in a browser. Any other value is
            // dropped without a message, although the dialog is still dismissed.
            if (!TextUtils.isEmpty(hit_url) && (hit_url.startsWith("http://") || hit_url.startsWith("https://"))) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hit_url));
                startActivity(intent);
            }
        }

        @Override
        public void onCompResult(String key, String message) {
            Logger.debug(TAG, "onSuccessComp : message=" + message);
            dismissProgressDialog();

            // The server message is shown first, then the offer's app is launched if it has a
            // package name.
            if (!TextUtils.isEmpty(message)) {
                showMessage(message, Toast.LENGTH_SHORT);

            }

            if (!TextUtils.isEmpty(detail.getAppPackageName())) {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry; the exception that startActivity then throws is caught and
                // printed.
                try {
                    PackageManager manager = getPackageManager();
                    Intent runIntent = manager.getLaunchIntentForPackage(detail.getAppPackageName());
                    startActivity(runIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onError2(int code, String message, String key) {
            // Every failure ends with finish, so the user goes back to the previous screen.
            dismissProgressDialog();
            Logger.error(TAG, "onError : code=" + code + ", message=" + message);
            // For unavailable, daily-limit and completed codes, the key is stored as the removal
            // key, the server's raw message is shown, and the key is also added to the daily or
            // completed set when the code matches that case. Any other code gets a formatted
            // message and stores nothing.
            if (ToastUtil.isUnavailableCode(code) || ToastUtil.isDailyLimitCode(code) || ToastUtil.isCompletedCode(code)) {
                PrefStore.getInstance().putString(EltetecPremiumDetailActivity.this, "offerwall_list_remove_appkey", key);
                Logger.info(TAG, "[STORED APPKEY] remove key" + key);
                if (ToastUtil.isDailyLimitCode(code)) {
                    Logger.info(TAG, "[STORED APPKEY] addDaily" + key);
                    PrefStore.getInstance().addDailyAppKey(EltetecPremiumDetailActivity.this, key);
                } else if (ToastUtil.isCompletedCode(code)) {
                    Logger.info(TAG, "[STORED APPKEY] addCompleted" + key);
                    PrefStore.getInstance().addCompletedAppKey(EltetecPremiumDetailActivity.this, key);
                }
                showMessage(message, Toast.LENGTH_SHORT);
            } else {
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecPremiumDetailActivity.this);
                String popUp = formatter.format(code, message);
                showMessage(popUp, Toast.LENGTH_SHORT);
            }
            finish();
        }
    };

    private void initViews() {
        // 상단바 레이아웃 처리
        ((LinearLayout) findViewById(getResources().getIdentifier("layout_ad_detail_back", "id", getPackageName()))).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // 상단바 타이틀 정의
        naviTitleText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_title_navi", "id", getPackageName()));

        // The large image starts hidden and is shown only by bindDetail for premium offers outside
        // the detail design.
        detailImage = (EltetecCornerNetImageView) findViewById(getResources().getIdentifier("image_ad_detail", "id", getPackageName()));
        detailImage.setRound(0);
        detailImage.setVisibility(View.GONE);

        // 디테일 이미지의 화면 사이즈 연동
        int held_height = 0;
        WindowManager mWinMan = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (mWinMan != null) {
            @SuppressWarnings("deprecation")
            Display display = mWinMan.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            held_height = point.x;
        }
        // If the width cannot be read, the layout's own height is kept; any failure while resizing
        // is caught and printed.
        if (held_height > 0) {
            try {
                ViewGroup.LayoutParams lp = detailImage.getLayoutParams();
                lp.height = (int) (held_height * 1.083F);
                detailImage.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        iconImage = (EltetecCornerNetImageView) findViewById(getResources().getIdentifier("image_ad_detail_icon", "id", getPackageName()));
        iconImage.setRound(5);

        // typeLayout is looked up only for design types up to 3 and stays null above that.
        if (userInfo.getConfig().getDesignType() <= 3) {
            typeLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ad_detail_type", "id", getPackageName()));
        }

        // Views whose id is missing from the layout come back null; updateType and updateReward
        // check their own view for null before using it.
        typeText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_type", "id", getPackageName()));
        titleText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_title", "id", getPackageName()));
        rewardText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_reward", "id", getPackageName()));
        subTitleText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_sub_title", "id", getPackageName()));
        joinButton = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_join", "id", getPackageName()));
        warningText = (TextView) findViewById(getResources().getIdentifier("text_ad_detail_warning", "id", getPackageName()));

    }

    /**
     * Sets the join button's text and color from the action type. With try state 0, it shows the
     * server's join text or a default, in the point color. With try state 1 and category 1, it
     * shows install-confirm text in the point color. With try state 1 and any other category, or
     * when the offer is complete, it shows the complete text in a cancel color.
     */
    private void updateConfirmButton() {
        Logger.debug(TAG, "updateConfirmButton");
        if (detail == null) {
            return;
        }
        int actionType = getActionType();
        switch (actionType) {
            case ACTION_ATTP:
                if (!TextUtils.isEmpty(detail.getJoinButtonText())) {
                    // The setText calls in this method that take getIdentifier results use the
                    // resource-id overload, so the id is shown as its string, not as a number.
                    joinButton.setText(detail.getJoinButtonText());
                } else {
                    joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_join", "string", getPackageName()));
                }
                joinButton.setBackgroundColor(detail.getPointColor());
                break;
            case ACTION_COMP:
                // Category 1 is the download type in updateType, which is why only it gets the
                // install-confirm wording.
                if (detail.getCategory() == 1) {
                    if (!TextUtils.isEmpty(detail.getInstallConfirmText())) {
                        joinButton.setText(detail.getInstallConfirmText());
                    } else {
                        joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_install_confirm", "string", getPackageName()));
                    }
                    joinButton.setBackgroundColor(detail.getPointColor());
                } else {
                    joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", getPackageName()));
                    int complete_color = getResources().getIdentifier("eltetec_offerwall_cancel_color", "color", getPackageName());
                    joinButton.setBackgroundColor(getResources().getColor(complete_color));
                }
                break;
            // Covers ACTION_NONE, the completed offer; the click handler does nothing for it
            // either.
            default:
                joinButton.setText(getResources().getIdentifier("eltetec_offerwall_premium_complete", "string", getPackageName()));
                int complete_color = getResources().getIdentifier("eltetec_default_cancel", "color", getPackageName());
                joinButton.setBackgroundColor(getResources().getColor(complete_color));
                break;
        }
        // Made visible only once the text and color are set.
        joinButton.setVisibility(View.VISIBLE);
    }

    /**
     * Runs after every onReceive, so it rebinds all views and replaces the click listener with
     * each new response.
     */
    private void bindDetail() {
        if (detail != null) {

            // The detail design, or any non-premium offer, gets a generic navigation title and a
            // plain title. A premium offer outside the detail design shows its title in the
            // navigation bar and the highlight title, with marked text colored, in the body.
            if (isDetail() || !detail.isPremium()) {
                naviTitleText.setText(getString(getResources().getIdentifier("eltetec_offerwall_detail_title", "string", getPackageName())));
                titleText.setText(detail.getTitle());
            } else {
                naviTitleText.setText(detail.getTitle());
                String subtitle = detail.getHighlightTitle();
                setHighlightText(titleText, subtitle);
            }
            // 캠페인 타입 표시
            updateType();

            // 컨텐츠 설명
            if (!TextUtils.isEmpty(detail.getDescription())) {
                subTitleText.setText(detail.getDescription());
            } else {
                subTitleText.setVisibility(View.GONE);
            }

            // 보상 표시
            updateReward();

            // Built once from HttpRequest and reused for both the large image and the icon on
            // later rebinds.
            if (imageLoader == null) {
                HttpRequest httpRequest = new HttpRequest(this, null);
                imageLoader = httpRequest.getHttpClient(this);
            }

            Logger.debug(TAG, "image=" + detail.getImageUrl() + ", isPremium=" + detail.isPremium() + ", isDetail=" + isDetail());

            // Needs all three conditions at once; otherwise the image keeps the GONE state set in
            // initViews.
            if (!TextUtils.isEmpty(detail.getImageUrl()) && detail.isPremium() && !isDetail()) {
                detailImage.setImageUrl(detail.getImageUrl(), imageLoader);
                detailImage.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(detail.getIconUrl())) {
                iconImage.setImageUrl(detail.getIconUrl(), imageLoader);
            }

            // 주의사항 멘트
            warningText.setText(detail.getWarning());

            // 정책별 버튼문구 변경
            updateConfirmButton();

            // The action type is worked out again at click time, so the handler acts on the
            // current detail, not the one bound when the listener was set.
            joinButton.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Logger.debug(TAG, "onSingleClick : complete=" + detail.isComplete() + ", try=" + detail.getTryState());
                    int actionType = getActionType();
                    switch (actionType) {
                        case ACTION_ATTP:
                            if (detail != null) {
                                // Case.1 CPI 캠페인인 경우.
                                if (detail.getCampaignType().equals("CPI")) {
                                    if (isInstalled(detail.getAppPackageName())) {
                                        int string_id = getResources().getIdentifier("eltetec_already_installed", "string", getPackageName());
                                        showMessageRes(string_id, Toast.LENGTH_SHORT);
                                    } else {
                                        requestAttp();
                                    }
                                }
                                // Case.2 나머지 캠페인.
                                else {
                                    requestAttp();
                                }
                            }
                            break;
                        case ACTION_COMP:
                            if (detail != null) {
                                // Case.1 CPI 캠페인인 경우.
                                if (detail.getCampaignType().equals("CPI")) {
                                    if (isInstalled(detail.getAppPackageName())) {
                                        requestComp();
                                    } else {
                                        int string_id = getResources().getIdentifier("eltetec_not_installed", "string", getPackageName());
                                        showMessageRes(string_id, Toast.LENGTH_SHORT);
                                        requestAttp();
                                    }
                                }
                                // Case.2 나머지 캠페인.
                                else {
                                    requestComp();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    // 보상 표시
    private void updateReward() {
        // Formats with grouping and no decimals and adds the unit: a reward of 12345 gives
        // "+12,345" followed by getRewardUnit(). The text takes the offer's point color.
        if (rewardText != null) {
            DecimalFormat mFormat = new DecimalFormat("#,##0");
            String reward = "+" + mFormat.format(detail.getReward()) + detail.getRewardUnit();
            rewardText.setText(reward);
            rewardText.setTextColor(detail.getPointColor());
        }
    }

    // 캠페인 타입 표시
    private void updateType() {
        // Picks a background color for categories 1 to 6. Any other category is logged with its
        // name, keeps the layout's background, and still shows the name.
        if (typeText == null) {
            return;
        }
        int category = detail.getCategory();
        switch (category) {
            case 1:
                // CPI : 다운로드형.
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpi", "color", getPackageName())));
                break;
            case 2:
                // CPE : 참여형.
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpe", "color", getPackageName())));
                break;
            case 3:
                // CPS : 구매형.
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cps", "color", getPackageName())));
                break;
            case 4:
                // CPC : 클릭형.
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpc", "color", getPackageName())));
                break;
            case 5:
                // CPA : 액션형.
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpa", "color", getPackageName())));
                break;
            case 6:
                // CPM
                typeText.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_cpm", "color", getPackageName())));
                break;
            default:
                Logger.error(TAG, "------ not found category!! : " + detail.getCategoryName());
                break;
        }
        typeText.setText(detail.getCategoryName());
    }

    /**
     * Return values of getActionType, which both updateConfirmButton and the click handler switch
     * on.
     */
    private final static int ACTION_NONE = 0;
    private final static int ACTION_ATTP = 1;
    private final static int ACTION_COMP = 2;

    private int getActionType() {
        // Completion is checked before try state. Each call for a complete offer also saves appKey
        // as the tried key, so the write happens on every bind and every click.
        if (detail.isComplete()) {
            PrefStore.getInstance().putString(this, "offerwall_tried_attp_key", appKey);
            return ACTION_NONE; // 컴플릿
        }
        // Try state 0 gives an attempt and 1 gives a completion; any other value falls back to an
        // attempt.
        if (detail.getTryState() == 0) {
            return ACTION_ATTP; // 어텝
        }
        if (detail.getTryState() == 1) {
            return ACTION_COMP; // 컴프
        }
        return ACTION_ATTP; // 어텝
    }

    private boolean isDetail() {
        // True only when the config asks for the detail design and the design type is 2 or lower;
        // a null user info or config gives false.
        return userInfo != null && userInfo.getConfig() != null && userInfo.getConfig().isDetailDesign() && userInfo.getConfig().getDesignType() <= 2;
    }

    @SuppressWarnings("unused")
    private boolean isDesignType3() {
        // True only for design type 3; a null user info or config gives false.
        return userInfo != null && userInfo.getConfig() != null && userInfo.getConfig().getDesignType() == 3;
    }

    // '|' 로 감싼 구간을 강조 색상으로 표시
    @SuppressWarnings("ConstantConditions")
    private void setHighlightText(TextView text, String src) {
        // An empty source returns without touching the view, so it keeps its previous text.
        if (text == null || TextUtils.isEmpty(src)) {
            return;
        }

        try {
            // For "ab|cd|ef", start is 2 and end is 5 - 1 = 4. After the bars are removed the text
            // is "abcdef", and the span covers indices 2 to 4, which is "cd". With more than two
            // bars, the span runs from the first bar to the last, and every bar is removed.
            int start = src.indexOf('|');
            int end = src.lastIndexOf('|') - 1;

            // With a single bar, end is start - 1, so the else branch shows the text with its bar
            // left in.
            if (end > start) {
                src = src.replaceAll("\\|", "");
                SpannableStringBuilder mBuilder = new SpannableStringBuilder(src);
                int color = getResources().getColor(getResources().getIdentifier("toomics_point", "color", getPackageName()));
                // Exclusive-exclusive flags keep the color from spreading to text inserted at the
                // span edges. Appending to emptied text keeps the span on the TextView.
                mBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText("");
                text.append(mBuilder);
            } else {
                text.setText(src);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isInstalled(String name) {
        // An empty package name counts as not installed without querying the PackageManager.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            PackageManager packageManager = getPackageManager();
            // getPackageInfo throws NameNotFoundException for an unknown package; that is the only
            // result read here, and the returned info is ignored.
            packageManager.getPackageInfo(name, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
