/*
 * Shows a user's history as a list. onCreate takes a UserInfo and an isPoint flag from saved
 * state, or from the intent on first launch, and finishes at once if no UserInfo is found. It then
 * applies full-screen and orientation from the header info, starts a PointHistoryLoader and builds
 * the views. The loader answers through loadCallback: success hides the progress dialog and
 * renders the items through a HistoryAdapter or an empty-state text, while failure hides it and
 * toasts a formatted message. isPoint chooses the title, subtitle and empty texts here and the row
 * layouts in the adapter.
 */
package com.eltetec.offerwall.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.utils.loader.PointHistoryLoader;

import java.util.ArrayList;

public class EltetecHistoryActivity extends EltetecStandardActivity {
    private static final String TAG = EltetecHistoryActivity.class.getSimpleName();

    private ListView listView = null;
    private TextView emptyView = null;
    private UserInfo userInfo = null;
    private boolean isPoint = true;

    /**
     * Inflated with listView as parent only for its layout params, since attachToRoot is false;
     * initViews adds it as a footer. It needs listView and userInfo, so it runs from initViews
     * after both exist.
     */
    private View createFooterView() {
        View view = LayoutInflater.from(this).inflate(getResources().getIdentifier("activity_eltetec_history_footer", "layout", getPackageName()), listView, false);

        TextView backText = view.findViewById(getResources().getIdentifier("text_eltetec_history_back", "id", getPackageName()));
        backText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The two footer buttons end with different result codes, RESULT_CANCELED for back
                // and RESULT_OK for home, so the caller can tell which was pressed.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        TextView homeText = view.findViewById(getResources().getIdentifier("text_eltetec_history_home", "id", getPackageName()));
        // The home button's background must be a GradientDrawable for this cast; it is filled with
        // the header theme color.
        GradientDrawable gradientDrawable = (GradientDrawable) homeText.getBackground();
        gradientDrawable.setColor(userInfo.getListHeaderInfo().getThemeColor());
        homeText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        return view;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Both branches reach the activity through the static helpers below, which forward to instance
     * methods.
     */
    private final PointHistoryLoader.HistoryCallback loadCallback = new PointHistoryLoader.HistoryCallback() {
        @Override
        public void onHistoryLoaded(ArrayList<HistoryItem> items) {
            dismissLoading(EltetecHistoryActivity.this);
            showList(EltetecHistoryActivity.this, items);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            Logger.log(TAG, "onError : code=" + errorCode + ", message=" + errorMessage);
            dismissLoadingAfterError(EltetecHistoryActivity.this);
            String message = new ErrorMessageFormatter(EltetecHistoryActivity.this).format(errorCode, errorMessage);
            showMessage(EltetecHistoryActivity.this, message, Toast.LENGTH_SHORT);
        }
    };

    private void loadHistory() {
        showProgressDialog();
        // isPoint goes to the loader with the user info; the progress dialog shown first is closed
        // by either callback branch.
        new PointHistoryLoader(this, loadCallback).requestHistory(userInfo, isPoint);
    }

    private void initViews() {
        RelativeLayout headerLayout = findViewById(getResources().getIdentifier("layout_history_header", "id", getPackageName()));
        headerLayout.setBackgroundColor(userInfo.getListHeaderInfo().getThemeColor());

        LinearLayout backLayout = findViewById(getResources().getIdentifier("layout_history_back", "id", getPackageName()));
        // The header back row finishes without setResult, so the caller gets the platform default,
        // RESULT_CANCELED, as with the footer's back text.
        backLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View v) {
                finish();
            }
        });

        listView = findViewById(getResources().getIdentifier("eltetec_history_listview", "id", getPackageName()));
        View footerView = createFooterView();
        // Passing false makes the footer unselectable; it is added here, before renderList ever
        // calls setAdapter.
        listView.addFooterView(footerView, null, false);

        emptyView = findViewById(getResources().getIdentifier("text_eltetec_history_not_found", "id", getPackageName()));
        TextView subTitle = findViewById(getResources().getIdentifier("text_eltetec_history_sub_title", "id", getPackageName()));
        // isPoint true uses the point-history strings; false uses the charge-history strings for
        // the empty text and subtitle, and again for the title below.
        if (isPoint) {
            emptyView.setText(getResources().getIdentifier("eltetec_history_not_found", "string", getPackageName()));
            subTitle.setText(getResources().getIdentifier("eltetec_history_sub_title", "string", getPackageName()));
        } else {
            emptyView.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_history_not_found", "string", getPackageName()));
            subTitle.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_sub_title", "string", getPackageName()));
        }

        TextView titleTextView = findViewById(getResources().getIdentifier("text_eltetec_history_title", "id", getPackageName()));
        if (isPoint) {
            titleTextView.setText(getResources().getIdentifier("eltetec_history_title", "string", getPackageName()));
        } else {
            titleTextView.setText(getResources().getIdentifier("eltetec_offerwall_tmonet_charge_history_title", "string", getPackageName()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to point history; a missing key in the bundle or intent also yields true.
        isPoint = true;
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            isPoint = savedInstanceState.getBoolean("isPoint", true);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // A failed cast or deserialization is printed and leaves userInfo null, which the
                // check below turns into finish().
                try {
                    userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                    isPoint = intent.getBooleanExtra("isPoint", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Returning right after finish() skips setContentView and loading, so no view is touched
        // when the user is missing.
        if (userInfo == null) {
            showMessageRes(getResources().getIdentifier("not_found_user_info", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        if (userInfo.getListHeaderInfo().isFullScreen()) {
            // requestWindowFeature has to run before setContentView, which is why both window
            // settings come first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (userInfo.getListHeaderInfo().isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Any non-portrait setting locks to landscape but lets the sensor choose between the
            // two landscape directions.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        setContentView(getResources().getIdentifier("activity_eltetec_history", "layout", getPackageName()));

        // The load starts before initViews, yet renderList uses listView and emptyView set there,
        // so the callback has to arrive after onCreate finishes.
        loadHistory();

        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both values lets a recreated activity restore them from the bundle instead of
        // rereading the intent.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putBoolean("isPoint", isPoint);
    }

    public static void dismissLoading(EltetecHistoryActivity activity) {
        activity.dismissProgressDialog();
    }

    /**
     * Does the same as dismissLoading: both only close the progress dialog.
     */
    public static void dismissLoadingAfterError(EltetecHistoryActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void showList(EltetecHistoryActivity activity, ArrayList<HistoryItem> historyItems) {
        activity.renderList(historyItems);
    }

    public static void showMessage(EltetecHistoryActivity activity, String message, int duration) {
        activity.showMessage(message, duration);
    }

    private void renderList(ArrayList<HistoryItem> historyItems) {
        // Null and empty results both show the empty text and hide the list. Otherwise a new
        // HistoryAdapter is built on each call with the current header info and isPoint.
        if (historyItems == null || historyItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            HistoryAdapter adapter = new HistoryAdapter(this, historyItems, userInfo.getListHeaderInfo(), isPoint);
            listView.setAdapter(adapter);
        }
    }
}
