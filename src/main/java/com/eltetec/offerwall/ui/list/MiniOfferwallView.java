/*
 * Builds and drives a compact offer list that shows at most three offers. createView inflates the
 * layout by resource name and starts a user check. Once user info is present and the account
 * validator accepts it, requestOfferwallMini either reuses the offer JSON cached in PrefStore or
 * asks MiniOfferLoader for a fresh list. Every loader result, including the attempt and completion
 * requests made after clicks, comes back through the shared loadCallback. That callback edits the
 * shared items list, saves it back to the cache and reloads. Outcomes reach the caller's listener
 * as onSuccess or as numbered onError codes, and the empty view is shown on failure.
 */
package com.eltetec.offerwall.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecMiniOfferwallListener;
import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.device.AccountValidator;
import com.eltetec.offerwall.device.DeviceInfoLoader;
import com.eltetec.offerwall.device.UserInfoCallback;
import com.eltetec.offerwall.dialog.ConfirmDialog;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.eltetec.offerwall.utils.loader.MiniOfferLoader;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.eltetec.offerwall.helper.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class MiniOfferwallView {

    private static final String logTag = "f";

    /**
     * Created on the first successful updateLayout and reused afterwards, so later reloads only
     * swap its items.
     */
    private OfferwallAdapter adapter;
    private final Context context;
    private UserInfo userInfo;
    /**
     * Set in createView and used for parsing, install checks and cache saving, so createView has
     * to run before refresh or any callback.
     */
    private MiniOfferList listParser;
    private EltetecMiniOfferwallListener listener;

    /**
     * Working offer list shared by the cache loader, the parser callback, click handling and
     * removal; updateLayout picks the three shown rows from it.
     */
    private ArrayList<OfferItem> items;

    private ListView listView;
    private TextView emptyView;
    private ProgressBar progressBar;

    /**
     * The userInfo given here is overwritten with the singleton's value each time device info
     * loads successfully.
     */
    public MiniOfferwallView(Context context, UserInfo userInfo){
        this.context = context;
        this.userInfo = userInfo;
    }

    /**
     * Keeps the listener for all later success and error reports, then kicks off the first load
     * before returning the not yet filled root view.
     */
    public View createView(EltetecMiniOfferwallListener listener) {
        this.listener = listener;
        listParser = new MiniOfferList();

        View rootView = LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier("layout_mini_eltetec_offerwall", "layout", context.getPackageName()),
                null,
                false
        );

        listView = (ListView) ResourceViews.findViewByName(context, context.getResources(), "listview_eltetec_offerwall_mini", "id", rootView);
        emptyView = (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_offerwall_mini_error", "id", rootView);
        progressBar = (ProgressBar) ResourceViews.findViewByName(context, context.getResources(), "progress_offerwall_mini", "id", rootView);

        // The view is returned right away; the list, progress bar or error text are filled in
        // later through the callbacks.
        checkUserInfo();

        return rootView;
    }

    /**
     * Repeats the whole user check and load path, so cached data is reused only if it is still
     * fresh enough.
     */
    public void refresh() {
        Logger.debug(logTag, "offerwall mini refresh");
        checkUserInfo();
    }

    /**
     * Results come back through UserInfoCallback: success leads to validation and the list
     * request, and failure clears the cached list and reports 1002.
     */
    private void checkUserInfo() {
        DeviceInfoLoader deviceInfoLoader = new DeviceInfoLoader(context, new UserInfoCallback() {
            @Override
            public void onSuccess() {
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                AccountValidator accountValidator = new AccountValidator();

                // A missing user object, user id or app key counts as a user info failure (1002)
                // and the empty view is shown without a request.
                if (userInfo == null ||
                        TextUtils.isEmpty(userInfo.getUserId())
                        || TextUtils.isEmpty(userInfo.getAppKey())) {
                    listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                    showError(null);
                    return;
                }

                // An account the validator rejects is reported as 1003 and no offers are
                // requested.
                boolean isValid = accountValidator.isValid(context, userInfo);
                if (!isValid) {
                    listener.onError(1003, context.getString(context.getResources().getIdentifier("eltetec_abusing_user", "string", context.getPackageName())));
                    showError(null);
                } else {
                    requestOfferwallMini();
                }
            }

            @Override
            public void onFailure() {
                clearCachedList();
                listener.onError(1002, context.getString(context.getResources().getIdentifier("eltetec_error_user_info_fail", "string", context.getPackageName())));
                showError(null);
            }
        });
    }

    /**
     * The cached list is used only when it was stored less than two hours ago and holds at least
     * four offers. Example: loaded at 10:00 and checked at 11:30, the limit of 12:00 is not before
     * now, so a cached list of five offers is shown. At 12:01 the server is asked again.
     */
    private void requestOfferwallMini() {
        Logger.debug(logTag, "requestOfferwallMini");
        long time = PrefStore.getInstance().getLong(context, "offerwall_loaded_time", 0L);
        Calendar calendar_offerwall_loaded_time = Calendar.getInstance();
        calendar_offerwall_loaded_time.setTimeInMillis(time);
        calendar_offerwall_loaded_time.add(Calendar.HOUR_OF_DAY, 2);

        Calendar calendar_now = Calendar.getInstance();
        calendar_now.setTimeInMillis(System.currentTimeMillis());

        // The cache is parsed first with isFirstRun false, so items is refreshed without drawing,
        // and the size check below can look at the cached count.
        loadCachedList();
        // A stored time of 0 means never loaded or forcibly expired, since parse errors reset it
        // to 0.
        if (time == 0L || calendar_offerwall_loaded_time.before(calendar_now) || items == null || items.size() < 4) {
            Logger.debug(logTag, "offerwall list from server(Mini)");
            showProgressBar();
            MiniOfferLoader miniOfferLoader = new MiniOfferLoader(context, loadCallback);
            miniOfferLoader.requestMiniOffers(userInfo);
        } else {
            Logger.debug(logTag, "offerwall list from pref(Mini)");
            updateLayout();
        }
    }

    /**
     * One callback instance serves the list request as well as every attempt and completion
     * request, so each branch has to hide the progress bar itself.
     */
    private final MiniOfferLoader.MiniOfferCallback loadCallback = new MiniOfferLoader.MiniOfferCallback() {
        @Override
        public void onSuccess(String json) {
            hideProgressBar();
            Logger.debug(logTag, "onReceiveOfferwall(MINI) : " + json);
            if (!TextUtils.isEmpty(json)) {
                // The load time is stored only for a non-empty response, and it is stored before
                // parsing, so the two-hour window starts at receipt.
                PrefStore.getInstance().putLong(context, "offerwall_loaded_time", System.currentTimeMillis());
                parseJson(json, true);
            } else {
                // An empty response drops the cached list so the next request cannot fall back to
                // stale data, and is reported as 1004.
                clearCachedList();
                showError(null);
                listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
            }
        }

        @Override
        public void onFailure(OfferItem offerItem, int errorCode, String message) {
            hideProgressBar();
            // For codes 11, 21, 22, 23 and 88 the offer is dropped from the list and the server
            // message is shown; 9999 shows the server message or a fallback text; any other code
            // goes through ErrorMessageFormatter.
            switch (errorCode) {
                case 11:
                case 21:
                case 22:
                case 23:
                case 88:
                    removeOfferwallItem(offerItem);
                    ToastUtil.show(context, message);
                    break;

                case 9999:
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtil.show(context, message);
                    } else {
                        ToastUtil.show(context, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_server_check", "string", context.getPackageName())));
                    }
                    break;

                default:
                    ErrorMessageFormatter formatter = new ErrorMessageFormatter(context);
                    message = formatter.format(errorCode, message);
                    ToastUtil.show(context, message);
                    break;
            }
        }

        @Override
        public void onCustomUrl(OfferItem item, String customUrl) {
            hideProgressBar();
            // Only http and https addresses open a viewer; for any other value nothing happens
            // beyond hiding the progress bar.
            if (!TextUtils.isEmpty(customUrl) && (customUrl.startsWith("http://") || customUrl.startsWith("https://"))) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(customUrl));
                context.startActivity(i);

                // Non-category-1 offers are removed once opened, while category-1 offers stay but
                // are marked tried "1". Either way the list is saved and reloaded.
                if (items.contains(item)) {
                    if (item.getCategory() != 1) {
                        items.remove(item);
                    } else {
                        int index = items.indexOf(item);
                        items.get(index).setTried("1");
                    }
                    validateItems();
                    requestOfferwallMini();
                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideProgressBar();
            Logger.error(logTag, "onError : code=" + code + ", message=" + msg);
            // Only 1001 changes the view and reaches the listener as a network error; other codes
            // are only logged.
            switch (code) {
                case 1001:
                    showError(null);
                    listener.onError(code, context.getString(context.getResources().getIdentifier("eltetec_error_network", "string", context.getPackageName())));
                    break;
            }
        }

        @Override
        public void onCompResult(OfferItem item, String message) {
            hideProgressBar();
            // The null check is already covered by TextUtils.isEmpty, which treats null as empty.
            if (message != null && !TextUtils.isEmpty(message)) {
                ToastUtil.show(context, message);
            }

            // 설치된 앱 실행
            if (item != null && !TextUtils.isEmpty(item.getPackageName())) {
                try {
                    // getLaunchIntentForPackage can return null for a package with no launcher
                    // entry, so any failure starting it is caught and the item is still removed
                    // below.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Removing the completed offer also saves the shorter list and reloads, which may
            // trigger a server request if fewer than four offers remain.
            removeOfferwallItem(item);
        }
    };

    private void hideProgressBar() {
        // Loader callbacks may arrive off the main thread, so the visibility change is posted to
        // the main looper; a delay of 0 runs it after the current main-thread message.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 0);
    }

    /**
     * Same main-looper posting as hideProgressBar, so a show posted before a hide is applied
     * first.
     */
    private void showProgressBar() {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        }, 0);
    }

    /**
     * Asks the server to record an attempt for the offer; the result returns through loadCallback,
     * for example as onCustomUrl or onFailure.
     */
    private void requestAttp(OfferItem item) {
        showProgressBar();
        Logger.debug(logTag, "requestAttpMini");
        MiniOfferLoader miniOfferLoader = new MiniOfferLoader(context, loadCallback);
        miniOfferLoader.requestAttp(userInfo, item);
    }

    /**
     * Asks the server to confirm completion; success arrives as onCompResult, which launches the
     * app and removes the offer.
     */
    private void requestComp(OfferItem item) {
        showProgressBar();
        Logger.debug(logTag, "requestCompMini");
        MiniOfferLoader miniOfferLoader = new MiniOfferLoader(context, loadCallback);
        miniOfferLoader.requestComp(userInfo, item);
    }

    /**
     * Category other than 1 asks for confirmation before an attempt. For category 1, status "0"
     * with the app already installed removes the offer, otherwise it starts an attempt; status "1"
     * with the app installed requests completion, otherwise it shows a toast and starts a new
     * attempt. Other status values do nothing.
     */
    private void handleItemClick(OfferItem item) {
        if (item != null) {
            if (item.getCategory() != 1) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context, new ConfirmDialogListener() {
                    @Override
                    public void onPositive() {
                        Logger.debug(logTag, "onPositive");
                        requestAttp(item);
                    }

                    @Override
                    public void onNegative() {
                        Logger.debug(logTag, "onNegative");
                    }
                });
                try {
                    // The context is cast to Activity so a dialog is not shown on a finishing
                    // screen; a non-Activity context throws here and the exception is caught, so
                    // no dialog appears.
                    if (!((Activity) context).isFinishing()) {
                        confirmDialog.showNegativeDialog(
                                null
                                , item.getConfirmMessage()
                                , context.getString(context.getResources().getIdentifier("eltetec_offerwall_confirm", "string", context.getPackageName()))
                                , context.getString(context.getResources().getIdentifier("eltetec_offerwall_cancel", "string", context.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (item.getStatus().equals("0")) {
                if (listParser.isPackageInstalledOnDevice(context, item.getPackageName())) {
                    ToastUtil.showResource(context, context.getResources().getIdentifier("eltetec_already_installed", "string", context.getPackageName()));
                    removeOfferwallItem(item);
                } else {
                    requestAttp(item);
                }
            } else if (item.getStatus().equals("1")) {
                if (listParser.isPackageInstalledOnDevice(context, item.getPackageName())) {
                    requestComp(item);
                } else {
                    ToastUtil.showResource(context, context.getResources().getIdentifier("eltetec_not_installed", "string", context.getPackageName()));
                    requestAttp(item);
                }
            }
        }
    }

    /**
     * isFirstRun is true only for fresh server JSON, the only case that redraws; cached JSON only
     * refreshes items.
     */
    private void parseJson(String json, boolean isFirstRun) {
        Logger.debug(logTag, "parseJSON : " + isFirstRun);
        listParser.parseJsonOfferList(context, json, isFirstRun, new MiniOfferList.ListCallback() {
            @Override
            public void onSuccess(ArrayList<OfferItem> parsedItems, boolean isFirstRun) {
                if (parsedItems != null) {
                    items = new ArrayList<>();
                    items = parsedItems;

                    if (isFirstRun) {
                        updateLayout();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.error(logTag, "onError(MINI) : " + "code=" + code + ", " + msg);
                // Code 1004 means no offers and only notifies the listener; any other parse error
                // shows the message, reports 1005 and resets the load time so the next request
                // goes to the server.
                if (code == 1004) {
                    listener.onError(1004, context.getString(context.getResources().getIdentifier("eltetec_offerwall_mini_ad_not_found", "string", context.getPackageName())));
                } else {
                    showError(msg);
                    listener.onError(1005, msg);
                    PrefStore.getInstance().putLong(context, "offerwall_loaded_time", 0L);
                }
            }
        });
    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty message falls back to the no-offers string resource.
     */
    private void showError(String msg) {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(msg)) {
            emptyView.setText(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_mini_ad_not_found", "string", context));
        } else {
            emptyView.setText(msg);
        }
    }

    /**
     * With no cached JSON, items becomes an empty list, which then forces a server request because
     * its size is under 4.
     */
    private void loadCachedList() {
        String savedJson = PrefStore.getInstance().getString(context, "offerwall_mini_list", null);
        Logger.info(logTag, "json from pref = " + savedJson);
        if (!TextUtils.isEmpty(savedJson)) {
            parseJson(savedJson, false);
        } else {
            items = new ArrayList<>();
        }
    }

    private void clearCachedList() {
        // Storing null makes later reads return an empty value, which loadCachedList treats as no
        // cache.
        PrefStore.getInstance().putString(context, "offerwall_mini_list", null);
    }

    /**
     * Writes the current items back to the cache; if saving fails the cached list is cleared so an
     * older list is not read back on the next request.
     */
    private void validateItems() {
        Logger.debug(logTag, "convertJSON");
        boolean isSaved = listParser.saveToCache(context, items);
        if (isSaved) {
            return;
        } else {
            clearCachedList();
        }
    }

    private void removeOfferwallItem(OfferItem item) {
        // Offers not in the list, for example from a stale click after a reload, are only logged
        // and cause no reload.
        if (item == null || items == null || !items.contains(item)) {
            Logger.error(logTag, "removeOfferwallItem null");
            return;
        }

        items.remove(item);
        validateItems();
        requestOfferwallMini();
    }

    /**
     * Up to three rows are chosen: status "1" offers first, then the rest in list order. Example:
     * statuses 0, 1, 0, 1 give the second, fourth and first offers. Fewer than three candidates
     * are reported as 1004 instead of a shorter list.
     */
    private void updateLayout() {
        Logger.error(logTag, "updateLayout");
        ArrayList<OfferItem> filteredItems = new ArrayList<>();

        // 상태가 "1"인 아이템을 먼저 채우기
        for (OfferItem offerItem : items) {
            if (filteredItems.size() == 3) {
                break;
            }

            if (offerItem.getStatus().equals("1")) {
                filteredItems.add(offerItem);
            }
        }

        // 남은 슬롯은 나머지 아이템으로 채우기
        for (OfferItem offerItem : items) {
            if (filteredItems.size() == 3) {
                break;
            }

            // The contains check keeps offers taken in the first pass from being added twice.
            if (!filteredItems.contains(offerItem)) {
                filteredItems.add(offerItem);
            }
        }

        if (filteredItems.size() < 3) {
            showError(null);
            listener.onError(1004, ResourceHelper.getStringByName(context, context.getResources(), "eltetec_offerwall_mini_ad_not_found", "string", context));
        } else {
            showList();

            // show 3 items below.
            if (adapter == null) {
                adapter = new OfferwallAdapter(filteredItems);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(filteredItems);
            }

            // 화면에 있는 3개 슬롯의 아이템 개수가 결정된 후에 리스너로 전달
            listener.onSuccess();
        }
    }

    /**
     * Shows at most three rows from the filtered list, and sends each row click back to
     * handleItemClick of the outer view.
     */
    public class OfferwallAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ImageLoader imageLoader;
        private ArrayList<OfferItem> items;

        public OfferwallAdapter(ArrayList<OfferItem> items) {
            if (items != null) {
                this.items = items;
            }

            // The image loader comes from HttpRequest and is used for each icon request.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            HttpRequest httpRequest = new HttpRequest(context, null);
            imageLoader = httpRequest.getHttpClient(context);
        }

        @Override
        public int getCount() {
            if (items != null) {
                // Caps the row count at 3 even if a longer list is set, for example five offers
                // give three rows.
                if (items.size() > 3) {
                    return 3;
                } else {
                    return items.size();
                }
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            // Rows are not looked up through getItem or getItemId; clicks read items directly by
            // position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;

            // Row views are inflated once and their children are cached in a ViewHolder tag, so
            // recycled rows skip the name-based lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(
                        context.getResources().getIdentifier("layout_mini_eltetec_offerwall_item", "layout", context.getPackageName()),
                        viewGroup,
                        false
                );
                viewHolder.rowLayout = (RelativeLayout) convertView.findViewById(context.getResources().getIdentifier("layout_eltetec_offerwall_list_item", "id", context.getPackageName()));
                viewHolder.titleView = (TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_title", "id", context.getPackageName()));
                viewHolder.subtitleView = (TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_subtitle", "id", context.getPackageName()));
                viewHolder.icon = (EltetecCornerNetImageView) convertView.findViewById(context.getResources().getIdentifier("image_offerwall_icon", "id", context.getPackageName()));
                viewHolder.rewardLayout = (RelativeLayout) convertView.findViewById(context.getResources().getIdentifier("layout_reward_mini", "id", context.getPackageName()));
                viewHolder.rewardText = (TextView) convertView.findViewById(context.getResources().getIdentifier("text_eltetec_offerwall_reward", "id", context.getPackageName()));
                viewHolder.installCheck = (TextView) convertView.findViewById(context.getResources().getIdentifier("text_install_check", "id", context.getPackageName()));
                viewHolder.miniLine = (LinearLayout) convertView.findViewById(context.getResources().getIdentifier("layout_mini_line", "id", context.getPackageName()));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The listener is replaced on every bind so a recycled row always acts on the offer at
            // its current position.
            viewHolder.rowLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    handleItemClick(items.get(position));
                }
            });

            viewHolder.titleView.setText(items.get(position).getTitle());
            viewHolder.subtitleView.setText(items.get(position).getSubtitle());

            if (items.get(position).getCategory() != 1) {
                viewHolder.subtitleView.setTextColor(context.getResources().getColor(
                        context.getResources().getIdentifier("clip_mini_offerwall_subtitle", "color", context.getPackageName()))
                );
            } else {
                viewHolder.subtitleView.setTextColor(context.getResources().getColor(
                        context.getResources().getIdentifier("clip_mini_offerwall_subtitle_cpi", "color", context.getPackageName()))
                );
            }

            // Rounding is applied on every bind because recycled icon views keep earlier settings.
            viewHolder.icon.setRound(33);

            if (!TextUtils.isEmpty(items.get(position).getIconUrl())) {
                viewHolder.icon.setImageUrl(items.get(position).getIconUrl(), imageLoader);
            }

            Logger.debug(logTag, "category=" + items.get(position).getCategory());

            // CPI 중 설치된 앱은 reward show와 hide 변경
            if (items.get(position).getCategory() == 1 && items.get(position).getStatus().equals("1")) {
                viewHolder.rewardLayout.setVisibility(View.GONE);
                viewHolder.installCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rewardLayout.setVisibility(View.VISIBLE);
                viewHolder.installCheck.setVisibility(View.GONE);
                viewHolder.rewardText.setText(formatReward(items.get(position).getReward()));
            }

            // 마지막 슬롯은 구분선 숨김
            if (position < 2) {
                viewHolder.miniLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.miniLine.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Null is ignored so the current rows stay; otherwise the adapter redraws with the new
         * list.
         */
        public void setItems(ArrayList<OfferItem> items) {
            if (items != null) {
                this.items = items;
                notifyDataSetChanged();
            }
        }

        private String formatReward(long reward) {
            return "+" + String.valueOf(reward);
        }

        /**
         * Holds one row's child views, found once by resource name and reused while the row is
         * recycled.
         */
        public class ViewHolder {
            private RelativeLayout rowLayout;
            private RelativeLayout rewardLayout;
            private TextView titleView;
            private TextView subtitleView;
            private TextView rewardText;
            private TextView installCheck;
            private EltetecCornerNetImageView icon;
            private LinearLayout miniLine;

            private ViewHolder() {}
        }
    }

}
