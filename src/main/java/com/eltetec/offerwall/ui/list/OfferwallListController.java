/*
 * Builds and drives a scrollable offer list. createView inflates one of three layouts chosen by
 * the header info's view type, binds its views, and starts a permission flow. When that flow
 * succeeds, refresh and refreshOfferwall load offers through OfferApiLoader. Every loader result
 * arrives in loadListener, which updates offerwallList (the master list), listInfo and userInfo,
 * then re-renders through updateLayout, either directly or through filterList in tab mode. Item
 * taps in the adapters call itemClickListener, which leads to Attp or Comp requests whose results
 * come back through the same loadListener. createView must run first, because it sets
 * closeListener, listView and the empty master list that the other methods use without null
 * checks.
 */
package com.eltetec.offerwall.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.device.AccountValidator;
import com.eltetec.offerwall.device.UserInfoCallback;
import com.eltetec.offerwall.dialog.ConfirmDialog;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.progress.ProgressDialogHelper;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.permission.PermissionChecker;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.model.list.PointInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandScapeActivity;
import com.eltetec.offerwall.ui.util.tabs.TabAdapter;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.TicketPointDialog;
import com.eltetec.offerwall.utils.loader.OfferApiLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;
import com.eltetec.offerwall.utils.view.listview.EltetecHorizontalListView;
import com.eltetec.offerwall.helper.ResourceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class OfferwallListController {
    private static final String TAG = "b";
    /**
     * Sort modes: 0 is the starting state with the server order kept, 1 sorts by points ascending
     * and 2 sorts by points descending; bindSortHeader cycles between 1 and 2.
     */
    private static final int SORT_NORMAL = 0;
    private static final int SORT_LOW = 1;
    private static final int SORT_HIGH = 2;
    /**
     * showDialog, onError2 and checkAttp cast this to Activity inside try blocks, so with a
     * non-Activity context those dialogs are skipped and only a stack trace is printed.
     */
    private final Context context;
    /**
     * When true, updateLayout adds the title header even if the header info marks the header as
     * hidden.
     */
    private final boolean showHeader;
    private LinearLayout tabLayout;
    private UserInfo userInfo;
    private TextView headerTitle;
    private TabAdapter tabAdapter;
    private ListView listView;
    private FrameLayout sortFrame;
    private TextView sortText;
    private EltetecOfferwallReqCloseListener closeListener;
    /**
     * Replaced on every offer-list response and defaulted to an empty PointInfo when the response
     * has none. updateLayout reads its screen width and device info when it builds an adapter, so
     * it must not run before the first response.
     */
    private PointInfo listInfo;
    /**
     * Created lazily with loadListener at each request site and then reused, so every request's
     * result goes to the same callback object.
     */
    private OfferApiLoader offerwallLoader;
    private ProgressDialogHelper progressDialog;
    /**
     * Passed to requestOfferSdk with every full list load.
     */
    private int pageIndex;
    /**
     * Selected tab: filterList shows non-premium items for 0 and premium items for any other
     * value.
     */
    private int tabPosition;
    /**
     * Makes the ticket dialog appear at most once per controller, even though later list responses
     * run the same code.
     */
    private boolean ticketShown;
    private int sortMode;
    /**
     * Master copy of every received offer. Sorting, removals and "tried" marks change this list,
     * and tab views are filtered copies built from it.
     */
    private ArrayList<OfferItem> offerwallList;
    private TextView tab1Text;
    private TextView tab2Text;
    private LinearLayout tabLine;
    private LinearLayout emptyLayout;
    private RelativeLayout footerContainer;
    private LinearLayout headerContainer;
    private TextView footerTitle;
    /**
     * Only one of these two adapters is ever created, chosen by the view type in updateLayout:
     * OfferwallListAdapter for types other than 2, GridAdapter for type 2.
     */
    private OfferwallListAdapter offerwallAdapter;
    private GridAdapter premiumAdapter;
    /**
     * Bound only for the grid layout (view type 2) in createView, and shown only in tab mode.
     */
    private LinearLayout gapLayout;
    private EltetecCornerNetImageView cornerImage;

    private EltetecHorizontalListView tabList;

    /**
     * The constructor only stores its inputs and resets state. No views exist until createView is
     * called.
     */
    public OfferwallListController(Context context, UserInfo userInfo, boolean showHeader) {
        this.context = context;
        this.userInfo = userInfo;
        this.showHeader = showHeader;
        this.ticketShown = false;
        this.tabPosition = SORT_NORMAL;
        // Clears the stored tried key so refreshOfferwall does not act on a key left from an
        // earlier offerwall session.
        PrefStore.getInstance().put(context, "offerwall_tried_attp_key", null);
        this.sortMode = SORT_NORMAL;
        // Reads the header info directly, so userInfo and its header info must both be non-null
        // when the controller is built.
        Logger.i(TAG, "new offerwall list : " + userInfo.getListHeaderInfo().toString());
    }

    private void initTabList() {
        Logger.i(TAG, "updateTabLayoutForLpoint");
        tabList.setVisibility(View.VISIBLE);
        if (tabAdapter == null) {
            tabAdapter = new TabAdapter(context, pageIndex, userInfo.getListHeaderInfo()
                    .getColor());
            tabList.setAdapter(tabAdapter);
        }
    }

    /**
     * Applies the header info's color and title after a response has replaced it. The title is
     * touched only for view types below 3, which matches bindViews binding headerTitle only for
     * those types. The tab colors are touched only in tab mode, where bindViews bound the tab
     * views.
     */
    private void updateHeader() {
        UserInfo userInfo = this.userInfo;
        if (userInfo != null && userInfo.getListHeaderInfo() != null) {

            if (this.userInfo.getListHeaderInfo().getViewType() < 3) {
                headerTitle.setBackgroundColor(this.userInfo.getListHeaderInfo().getColor());
                headerTitle.setText(this.userInfo.getListHeaderInfo().getTitle());
            }

            if (this.userInfo.getListHeaderInfo().isTabMode()) {
                tab1Text.setTextColor(this.userInfo.getListHeaderInfo().getColor());
                tabLine.setBackgroundColor(this.userInfo.getListHeaderInfo().getColor());
            }
        }
    }

    /**
     * In tab mode, when a list is already cached and isAll is false, this only refilters the
     * cached list and sends no request. For example, selectTab(1) with 10 cached items goes
     * straight to filterList(false). Otherwise it validates the account and either requests the
     * list or shows a dialog that closes the offerwall.
     */
    private void loadOfferwallList(final boolean isAll) {
        Logger.i(TAG, "getOfferwallList");

        if (this.userInfo.getListHeaderInfo().isTabMode()) {
            if (offerwallList != null && offerwallList.size() > 0) {
                if (!isAll) {
                    filterList(false);
                    return;
                }
            }
        }

        AccountValidator accountValidator = new AccountValidator();
        boolean isValid = accountValidator.validate(context, userInfo);
        if (isValid) {
            // Posting with zero delay runs showDialog on the main looper's next pass rather than
            // inline, after the request below has been issued.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                }
            }, 0);
            if (offerwallLoader == null) {
                offerwallLoader = new OfferApiLoader(context, loadListener);
            }
            // The result arrives in loadListener.onOfferList, or in onError2 on failure, and that
            // callback dismisses the progress dialog.
            offerwallLoader.requestOfferSdk(userInfo, pageIndex);
            return;
        }

        // Account validation failed. The only way forward is the confirm button, which asks the
        // host to close the offerwall through closeListener, so createView must have set it.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new ConfirmDialogListener() {
            @Override
            public void onPositive() {
                closeListener.onReqClose();
            }

            @Override
            public void onNegative() {

            }
        });
        String message = ResourceHelper.getStringByName(context, context.getResources(),
                "eltetec_abusing_user", "string", context);
        String btnTitle = ResourceHelper.getStringByName(context, context.getResources(),
                "eltetec_offerwall_confirm", "string", context);
        confirmDialog.showPositiveDialog(null, message, btnTitle);
    }

    /**
     * Does nothing when the header info disables the dialog. When the header info is missing, the
     * dialog is shown anyway. It also skips showing while the Activity is finishing, so no dialog
     * is attached to a closing window.
     */
    private void showDialog() {

        if (userInfo != null && userInfo.getListHeaderInfo() != null) {
            boolean isOwDialogVisible = userInfo.getListHeaderInfo().isDialogEnabled();
            if (!isOwDialogVisible) {
                return;
            }
        }

        try {
            if (!((Activity) context).isFinishing()) {
                // Created on first use and reused, so repeated requests show and hide one dialog
                // instead of stacking several.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialogHelper(this.context);
                }

                progressDialog.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same header-info gate as showDialog. In onOfferList it runs before the new header
     * info is stored, so it checks the flag that was in force when the request started.
     */
    private void dismissDialog() {

        if (userInfo != null && userInfo.getListHeaderInfo() != null) {
            boolean isOwDialogVisible = userInfo.getListHeaderInfo().isDialogEnabled();
            if (!isOwDialogVisible) {
                return;
            }
        }

        try {
            if (progressDialog != null) {
                progressDialog.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a list for one of three view-type ranges: above 2 the premium list, below 2 the
     * regular list, and exactly 2 the grid. The first call creates the adapter and adds header and
     * footer views before setAdapter, as older ListView versions require. Later calls only swap
     * items. scrollMove false in tab mode jumps back to the first data row, for example after a
     * tab switch.
     */
    private void updateLayout(ArrayList<OfferItem> itemList, boolean scrollMove) {

        if (userInfo.getListHeaderInfo() == null) {
            Logger.e(TAG, "updateLayout : viewInfo null, size=" + itemList.size());
        } else {
            Logger.d(TAG, "updateLayout : viewInfo=" + userInfo.getListHeaderInfo().toString() + ", size=" + itemList.size());
        }

        int viewType = userInfo.getListHeaderInfo().getViewType();
        boolean isTabMode = userInfo.getListHeaderInfo().isTabMode();

        // View types 3 and higher: this layout always gets the sort header, never the title
        // header.
        if (viewType > 2) {
            if (offerwallAdapter == null) {
                offerwallAdapter =
                        new OfferwallListAdapter(context, itemList, listInfo.getScreenWidth(),
                                listInfo.getDeviceInfo(), userInfo.getListHeaderInfo(),
                                itemClickListener);
                if (isTabMode) {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                // isSelectable false keeps taps on the sort header and footer from being reported
                // as list item clicks.
                listView.addHeaderView(createSortHeader(), null, false);
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(offerwallAdapter);
            } else {
                if (isTabMode) {
                    if (!scrollMove) {
                        // Posted so the jump to the first row after the headers runs after
                        // setItems below has replaced the data.
                        listView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelectionAfterHeaderView();
                            }
                        });
                    }
                }
                offerwallAdapter.setItems(itemList);
            }
        } else if (viewType < 2) {
            if (offerwallAdapter == null) {
                offerwallAdapter =
                        new OfferwallListAdapter(context, itemList, listInfo.getScreenWidth(),
                                listInfo.getDeviceInfo(), userInfo.getListHeaderInfo(),
                                itemClickListener);
                // In tab mode the title is a separate view in the main layout. It is made visible
                // here instead of being added as a list header.
                if (isTabMode) {
                    tabLayout.setVisibility(View.VISIBLE);
                    if (showHeader || userInfo.getListHeaderInfo().isHeaderVisible()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                }
                // The title header, which createHeader builds with the sort controls inside it, is
                // used only outside tab mode. Otherwise only the sort header is added.
                if (!isTabMode && (showHeader || userInfo.getListHeaderInfo().isHeaderVisible())) {
                    listView.addHeaderView(createHeader(), null, false);
                } else {
                    listView.addHeaderView(createSortHeader(), null, false);
                }
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(offerwallAdapter);
            } else {
                if (isTabMode) {
                    if (!scrollMove) {
                        listView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelectionAfterHeaderView();
                            }
                        });
                    }
                }
                offerwallAdapter.setItems(itemList);
            }
        } else {
            if (premiumAdapter == null) {
                premiumAdapter = new GridAdapter(context, itemList, userInfo.getListHeaderInfo(),
                        listInfo.getDeviceInfo(), itemClickListener);
                if (isTabMode) {
                    listView.addHeaderView(createSortHeader(), null, false);
                    tabLayout.setVisibility(View.VISIBLE);
                    gapLayout.setVisibility(View.VISIBLE);
                    if (showHeader || userInfo.getListHeaderInfo().isHeaderVisible()) {
                        headerTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Same outcome as the single combined condition in the branch above: the title
                    // header when forced or visible, otherwise the sort header.
                    if (showHeader) {
                        listView.addHeaderView(createHeader(), null, false);
                    } else if (userInfo.getListHeaderInfo().isHeaderVisible()) {
                        listView.addHeaderView(createHeader(), null, false);
                    } else {
                        listView.addHeaderView(createSortHeader(), null, false);
                    }
                }
                listView.addFooterView(createFooter(), null, false);
                listView.setAdapter(premiumAdapter);
            } else {
                if (isTabMode) {
                    if (!scrollMove) {
                        listView.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listView.setSelectionAfterHeaderView();
                            }
                        });
                    }
                }
                premiumAdapter.setItems(itemList);
            }
        }
    }

    /**
     * Builds the title header. Types below 2 use the list header layout with its close button
     * hidden and its container colored. Type 2 uses the grid header layout. Both layouts get the
     * title and then the sort controls through bindSortHeader. That method calls its views without
     * null checks, so each header layout must contain the sort and contact frames.
     */
    private View createHeader() {

        View header;
        if (userInfo.getListHeaderInfo().getViewType() < 2) {
            int layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_header", "layout",
                            context.getPackageName());
            // Passing listView as the parent with attachToRoot false lets the inflated root take
            // list layout params without being added to the list yet. addHeaderView adds it later.
            header = LayoutInflater.from(context).inflate(layoutId, listView, false);

            FrameLayout closeLayout = (FrameLayout) ResourceViews.findViewByName(context, context.getResources(),
                    "layout_eltetec_offerwall_header_close", "id", header);
            // INVISIBLE, not GONE, keeps the space of the close button so the header's layout does
            // not shift.
            closeLayout.setVisibility(View.INVISIBLE);

            LinearLayout headerContainer = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                    "layout_eltetec_offerwall_header_container", "id", header);
            headerContainer.setBackgroundColor(userInfo.getListHeaderInfo().getColor());
        } else {
            int layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_grid_header", "layout",
                            context.getPackageName());
            header = LayoutInflater.from(context).inflate(layoutId, listView, false);
        }

        TextView headerTitle = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                "text_eltetec_offerwall_header_title", "id", header);
        // The grid header layout may not contain a title view, so this is null-checked, unlike the
        // other lookups here.
        if (headerTitle != null) {
            headerTitle.setBackgroundColor(userInfo.getListHeaderInfo().getColor());
            headerTitle.setText(userInfo.getListHeaderInfo().getTitle());
        }

        bindSortHeader(header);

        return header;
    }

    /**
     * Picks the premium sort header for view types 3 and higher and the plain one otherwise, then
     * wires the same sort and contact actions.
     */
    private View createSortHeader() {
        int layoutId;
        if (userInfo.getListHeaderInfo().getViewType() >= 3) {
            layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_sort_header_premium", "layout",
                            context.getPackageName());
        } else {
            layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_sort_header", "layout",
                            context.getPackageName());
        }

        View header = LayoutInflater.from(context).inflate(layoutId, listView, false);
        bindSortHeader(header);
        return header;
    }

    /**
     * Builds the footer. Only view type 2 uses the grid footer. It colors the container, makes the
     * logo open the header info's logo URL in a viewer, and makes the question area open the
     * contact screen. Each looked-up view is used without a null check, so both footer layouts
     * must define all four ids.
     */
    private View createFooter() {
        View footer;
        if (userInfo.getListHeaderInfo().getViewType() != 2) {
            int layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_footer", "layout",
                            context.getPackageName());
            footer = LayoutInflater.from(context).inflate(layoutId, listView, false);
        } else {
            int layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_grid_footer", "layout",
                            context.getPackageName());
            footer = LayoutInflater.from(context).inflate(layoutId, listView, false);
        }

        RelativeLayout container = (RelativeLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_footer_container", "id", footer);
        container.setBackgroundColor(userInfo.getListHeaderInfo().getColor());

        LinearLayout linkLayout = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_footer_logo", "id", footer);
        linkLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger.i(TAG, "bottom title");
                // ACTION_VIEW with the logo URL from the header info lets the system pick the
                // handling app, usually a browser for web URLs.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(userInfo.getListHeaderInfo().getLogoUrl()));
                context.startActivity(intent);
            }
        });

        TextView mainfooterTitle = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                "text_eltetec_footer_title", "id", footer);
        mainfooterTitle.setText(userInfo.getListHeaderInfo().getFooterTitle());

        LinearLayout questionLayout = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_footer_question", "id", footer);
        questionLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openContact();
            }
        });
        return footer;
    }

    /**
     * Wires a sort header. Each tap on the sort frame flips the order: NORMAL or HIGH goes to LOW
     * (ascending), and LOW goes to HIGH (descending). Starting from NORMAL, taps give ascending,
     * descending, ascending and so on. The label is refreshed before the list is re-sorted.
     */
    private void bindSortHeader(View view) {
        if (view == null) return;
        FrameLayout sortFrame = (FrameLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_offerwall_sort", "id", view);
        sortFrame.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (sortMode == SORT_NORMAL || sortMode == SORT_HIGH) {
                    sortMode = SORT_LOW;
                    updateSortText();
                    applySort(false);
                } else {
                    sortMode = SORT_HIGH;
                    updateSortText();
                    applySort(true);
                }
            }
        });

        FrameLayout contactFrame = (FrameLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_offerwall_sort_contact", "id", view);
        contactFrame.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                openContact();
            }
        });

        // sortText is a field, so the header bound last owns the label that updateSortText later
        // changes.
        sortText = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                "text_eltetec_sort_text", "id", view);
        if (sortText != null) {
            sortText.setTextColor(userInfo.getListHeaderInfo().getColor());
            updateSortText();
        }
    }

    /**
     * Sorts the master list in place, so the order survives later tab switches and removals. It
     * then re-renders through filterList in tab mode or directly otherwise. scrollMove is true in
     * both cases, so the list keeps its scroll position after a sort.
     */
    private void applySort(boolean isHighTo) {
        Logger.d(TAG, "updateSortList : isHigh=" + isHighTo);
        try {
            if (isHighTo) {
                // order the list by points, highest first
                Collections.sort(offerwallList, descendingComparator);
            } else {
                Collections.sort(offerwallList, ascendingComparator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfo.getListHeaderInfo().isTabMode()) {
            filterList(true);
        } else {
            updateLayout(offerwallList, true);
        }
    }

    /**
     * Each label has a leading space so it sits apart from whatever precedes it in the sort header
     * layout. Any mode other than NORMAL or HIGH shows the low label.
     */
    private void updateSortText() {
        if (sortText != null) {
            if (sortMode == SORT_NORMAL) {
                sortText.setText(" " + ResourceHelper.getStringByName(context,
                        context.getResources(), "eltetec_offerwall_sort_normal", "string", context));
            } else if (sortMode == SORT_HIGH) {
                sortText.setText(" " + ResourceHelper.getStringByName(context,
                        context.getResources(), "eltetec_offerwall_sort_high", "string", context));
            } else {
                sortText.setText(" " + ResourceHelper.getStringByName(context,
                        context.getResources(), "eltetec_offerwall_sort_low", "string", context));
            }
        }
    }

    /**
     * Receives the adapters' item events. Detail taps lead to a Comp request. Start taps either
     * open the premium detail screen (for view types above 2 or premium-only lists) or go through
     * checkAttp. Items without an appKey are ignored on both Comp and Attp paths.
     */
    private final ItemListener itemClickListener = new ItemListener() {
        @Override
        public void onItemDetail(OfferItem offerItem) {
            if (offerItem != null) {
                Logger.i(TAG, "onRequestComp : appKey=" + offerItem.getAppKey());
                if (!TextUtils.isEmpty(offerItem.getAppKey())) {
                    requestComp(offerItem);
                }
            }
        }

        @Override
        public void onItemStart(OfferItem offerItem) {
            if (offerItem != null) {
                if (userInfo.getListHeaderInfo().getViewType() > 2 || userInfo.getListHeaderInfo().isPremiumOnly()) {
                    Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
                    intent.putExtra("appkey", offerItem.getAppKey());
                    // userInfo is passed as an extra, so its type must be Parcelable or
                    // Serializable for the Intent to accept it.
                    intent.putExtra("userInfo", userInfo);
                    context.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(offerItem.getAppKey())) {
                        Logger.i(TAG, "onRequestAttp : appKey=" + offerItem.getAppKey());
                        checkAttp(offerItem);
                    }
                }
            }
        }
    };

    /**
     * Shows the progress dialog, then asks the loader to register an attempt for the item. The
     * outcome comes back through loadListener, where onCustomUrl and onError2 dismiss the dialog.
     */
    private void requestAttp(OfferItem offerItem) {
        showDialog();
        if (offerwallLoader == null) {
            offerwallLoader = new OfferApiLoader(context, loadListener);
        }
        offerwallLoader.requestAttp(userInfo, offerItem.getAppKey());
    }

    /**
     * For "CPI" items, a Comp request is sent only when the item's package is installed. If not,
     * the user gets a toast and the flow falls back to an Attp request for the same item. Every
     * other ad type sends the Comp request directly.
     */
    private void requestComp(OfferItem offerItem) {
        Logger.i(TAG, "requestComp");
        if (offerItem == null) {
            return;
        }

        String adType = offerItem.getAdType();
        if (adType.equals("CPI")) {
            boolean installedApp = isInstalled(offerItem.getPackageName());
            if (installedApp) {
                showDialog();
                if (offerwallLoader == null) {
                    offerwallLoader = new OfferApiLoader(context, loadListener);
                }
                offerwallLoader.requestComp(userInfo, offerItem.getAppKey());
            } else {
                ToastUtil.showToast(context, context.getResources()
                        .getIdentifier("eltetec_not_installed", "string",
                                context.getPackageName()));
                requestAttp(offerItem);
            }

        } else {
            showDialog();
            if (offerwallLoader == null) {
                offerwallLoader = new OfferApiLoader(context, loadListener);
            }
            offerwallLoader.requestComp(userInfo, offerItem.getAppKey());
        }
    }

    /**
     * Asks PackageManager for the package; NameNotFoundException means not installed. An empty or
     * null package name counts as not installed without a lookup.
     */
    private boolean isInstalled(String uri) {

        if (TextUtils.isEmpty(uri)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Single sink for every loader result, shared by list loads, Attp, Comp and success requests.
     * Each handler that ends a request with a progress dialog dismisses it first.
     */
    private final OfferApiLoader.OfferLoadCallback loadListener = new OfferApiLoader.OfferLoadCallback() {
        @Override
        public void onOfferList(ArrayList<OfferItem> offerList, ListHeaderInfo listHeaderInfo,
                                PointInfo pointInfo) {
            Logger.i(TAG, "onReceiveOfferwall");
            dismissDialog();
            // The view type from the current header info is copied onto the incoming one before it
            // is stored. The layout inflated in createView depends on the view type, so a response
            // cannot switch it.
            if (listHeaderInfo != null) {
                listHeaderInfo
                        .setViewType(userInfo.getListHeaderInfo().getViewType());
                userInfo.setListHeaderInfo(listHeaderInfo);
                // Also stored in the offerwall singleton, which refreshOfferwall reads back into
                // userInfo.
                EltetecOfferwall.getInstance().setuserInfo(userInfo);
                updateHeader();
            }
            if (offerList != null) {
                Logger.i(TAG, "onReceiveOfferwall : size=" + offerList.size());
                if (pointInfo == null) {
                    pointInfo = new PointInfo();
                }
                listInfo = pointInfo;
                // The adapter gets the response list itself, while sorting, removals and tried
                // marks work on this separate master copy.
                offerwallList = new ArrayList<OfferItem>();
                offerwallList.addAll(offerList);
                if (!userInfo.getListHeaderInfo().isTabMode()) {
                    updateLayout(offerList, true);
                } else {
                    filterList(true);
                }
                if (userInfo.getListHeaderInfo().isTicketEnabled()) {
                    // ticketShown is set before the count check, so a first response with zero
                    // tickets also uses up the one chance to show the dialog.
                    if (!ticketShown) {
                        ticketShown = true;
                        int ticketCount = pointInfo.getTicketCount();
                        if (ticketCount > 0) {
                            TicketPointDialog ticketDialog = new TicketPointDialog(context, ticketCount);
                            ticketDialog.show();
                        }
                    }
                }
            }
        }

        @Override
        public void onAttpResult(boolean isAttpSuccessResult, String appKey) {
            Logger.i(TAG, "onCheckSuccessResult : " + isAttpSuccessResult + ", " + appKey);
            // A successful attempt removes the item from the list. A failed one changes nothing
            // here.
            if (isAttpSuccessResult) {
                if (offerwallList != null && !TextUtils.isEmpty(appKey)) {
                    removeOfferwallItem(appKey);
                }
            }
        }

        @Override
        public void onCompResult(String appKey, String message) {
            Logger.i(TAG, "onSuccessComp : message=" + message);
            dismissDialog();
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.showToast(context, message);
            }
            // The matching item decides the next step. If it has a package name, that app is
            // launched. If not, the whole list is reloaded with isAll true so a cached tab list is
            // not reused. When no item matches, only the toast is shown.
            int index = findItemIndex(appKey);
            if (index > -1) {
                if (offerwallList.get(index) != null) {
                    OfferItem offerItem = offerwallList.get(index);
                    if (offerItem != null && !TextUtils.isEmpty(offerItem.getPackageName())) {
                        try {
                            PackageManager pm = context.getPackageManager();
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher entry. The exception startActivity then throws is caught
                            // below, so nothing is launched.
                            Intent launchIntent = pm.getLaunchIntentForPackage(offerItem.getPackageName());
                            context.startActivity(launchIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        loadOfferwallList(true);
                    }
                }
            }
        }

        @Override
        public void onCustomUrl(String customUrl, String appkey) {
            Logger.i(TAG, "onSuccessAttp : url=" + customUrl);
            dismissDialog();
            if (!TextUtils.isEmpty(customUrl)) {
                // Only http and https URLs are opened. Any other scheme is ignored, but the tried
                // mark below still applies.
                if (customUrl.startsWith("http://") || customUrl.startsWith("https://")) {
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(customUrl));
                    context.startActivity(browser);
                }
            }

            // For non-premium-only lists with view type 2 or below, a "CPI" item is marked tried
            // "Y" in the master list and re-rendered so the adapter can show the new state. Other
            // ad types are left unchanged.
            if (!userInfo.getListHeaderInfo().isPremiumOnly()) {
                if (userInfo.getListHeaderInfo().getViewType() <= 2) {
                    int index = findItemIndex(appkey);
                    if (index > -1) {
                        if (offerwallList.get(index).getAdType().equals("CPI")) {
                            offerwallList.get(index).setTried("Y");

                            if (userInfo.getListHeaderInfo().isTabMode()) {
                                filterList(true);
                            } else {
                                updateLayout(offerwallList, true);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError2(int errorCode, String errorMessage, String appKey) {

            dismissDialog();
            Logger.e(TAG, "onError : code=" + errorCode + ", message=" + errorMessage + ", appKey=" + appKey);

            // Stopped, daily and completed codes all remove the item and show the server message.
            // Daily and completed appKeys are also recorded in preferences, but only when the key
            // matches an item in the current list.
            if (ToastUtil.isStoppedCode(errorCode) || ToastUtil.isDailyCode(errorCode) || ToastUtil.isCompletedCode(errorCode)) {
                if (findOfferwallItem(appKey) != null) {
                    if (ToastUtil.isDailyCode(errorCode)) {
                        Logger.w(TAG, "[STORED APPKEY] addDaily" + appKey);
                        PrefStore.getInstance().addDaily(context, appKey);
                    } else if (ToastUtil.isCompletedCode(errorCode)) {
                        Logger.w(TAG, "[STORED APPKEY] addCompleted" + appKey);
                        PrefStore.getInstance().addCompleted(context, appKey);
                    }
                }
                removeOfferwallItem(appKey);
                ToastUtil.showToast(context, errorMessage);

            } else if (errorCode == 9999) {
                try {
                    ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialogListener() {
                        @Override
                        public void onPositive() {
                            if (closeListener != null) {
                                closeListener.onReqClose();
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                    if (!((Activity) context).isFinishing()) {
                        dialog.showPositiveDialog(null, errorMessage, context.getString(context.getResources()
                                .getIdentifier("eltetec_offerwall_confirm", "string",
                                        context.getPackageName())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other code shows a message built by ErrorMessageFormatter from the code and
                // the server text.
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(context);
                errorMessage = formatter.format(errorCode, errorMessage);
                ToastUtil.showToast(context, errorMessage);
            }
        }
    };

    /**
     * Builds a new list, so the master list keeps every item. For example, a master list of [A
     * (premium), B, C] gives [B, C] for tab 0 and [A] for tab 1. offerwallList is never null after
     * createView, which starts it as an empty list.
     */
    private void filterList(boolean isScroller) {
        ArrayList<OfferItem> list = new ArrayList<>();
        for (OfferItem offerItem : offerwallList) {
            if (tabPosition == 0) {
                if (!offerItem.isPremium()) {
                    list.add(offerItem);
                }
            } else {
                if (offerItem.isPremium()) {
                    list.add(offerItem);
                }
            }
        }
        updateLayout(list, isScroller);
    }

    private void updateScrollableTabLayout(boolean isScroller) {
        Logger.i(TAG, "updateScrollableTabLayout : currentTabPosition=" + tabPosition);
        ArrayList<OfferItem> itemList = new ArrayList<>();
        if (tabPosition == 0) {
            itemList.addAll(offerwallList);
        } else {
            for (OfferItem offerItem : offerwallList) {
                int lPoint = offerItem.getCategoryId();
                if (lPoint == tabPosition) {
                    itemList.add(offerItem);
                }
            }
        }
        updateLayout(itemList, isScroller);
    }

    /**
     * Returns the index of the first item whose appKey matches, or -1 for an empty key, an empty
     * or null list, or no match.
     */
    private int findItemIndex(String appKey) {
        int index = -1;
        if (!TextUtils.isEmpty(appKey)) {
            if (offerwallList != null && offerwallList.size() > 0) {
                for (int i = 0; i < offerwallList.size(); i++) {
                    if (offerwallList.get(i).getAppKey().equals(appKey)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * Runs only after the terms have been agreed. It first reloads userInfo from the singleton.
     * With no cached items it loads the full list. Otherwise it applies a pending removal stored
     * in preferences, then reports success for a stored tried key if that key matches a
     * non-premium item. Without agreement the user gets a toast and the host is asked to close.
     */
    private void refreshOfferwall() {
        Logger.e(TAG, "refreshOfferwall - offerwallList");

        boolean isVisiblePermission = PrefStore.getInstance().get(context, "offerwall_terms_agree_key", false);
        Logger.e(TAG, "refresh : checked=" + isVisiblePermission);
        if (isVisiblePermission) {
            userInfo = EltetecOfferwall.getInstance().getUserInfo();
            if (offerwallList == null || offerwallList.size() == 0) {
                loadOfferwallList(true);
            } else {
                String appKey = PrefStore.getInstance().get(context, "offerwall_list_remove_appkey", null);
                // The removal key is cleared right after it is read, so each stored removal is
                // applied at most once.
                PrefStore.getInstance().put(context, "offerwall_list_remove_appkey", null);
                if (appKey != null) {
                    removeOfferwallItem(appKey);
                }
                String attpStoredKey = PrefStore.getInstance().get(context, "offerwall_tried_attp_key", null);
                if (attpStoredKey != null) {
                    for (OfferItem offerItem : offerwallList) {
                        // Premium items are skipped, so a tried key that belongs only to premium
                        // items sends no success request.
                        if (attpStoredKey.equals(offerItem.getAppKey()) && !offerItem.isPremium()) {
                            loadTriedItem(attpStoredKey);
                            break;
                        }
                    }
                }
            }
        } else {
            Logger.e(TAG, "onReqClose");
            ToastUtil.showToast(context, context.getResources()
                    .getIdentifier("eltetec_permission_denied", "string",
                            context.getPackageName()));
            closeListener.onReqClose();
        }
    }

    /**
     * Sends a success request for the given appKey. Its result arrives in loadListener like every
     * other request.
     */
    private void loadTriedItem(String appKey) {
        if (offerwallLoader == null) {
            offerwallLoader = new OfferApiLoader(context, loadListener);
        }
        offerwallLoader.requestSuccess(userInfo, appKey);
    }

    /**
     * Removes only the first item with a matching appKey and re-renders only when something was
     * removed. For example, removing "k2" from [k1, k2, k3] leaves [k1, k3] and redraws. An
     * unknown key leaves the list and the screen unchanged.
     */
    private void removeOfferwallItem(String appKey) {
        if (appKey == null) return;

        boolean isItemDeleted = false;
        for (int index = 0; index < offerwallList.size(); index++) {
            String appkey = offerwallList.get(index).getAppKey();
            if (appKey.equals(appkey)) {
                offerwallList.remove(index);
                isItemDeleted = true;
                break;
            }
        }

        Logger.i(TAG, "removeOfferwallItem : isDeleted=" + isItemDeleted);
        if (isItemDeleted) {
            if (userInfo.getListHeaderInfo().isTabMode()) {
                filterList(true);
            } else {
                updateLayout(offerwallList, true);
            }
        }
    }

    /**
     * Linear search returning the first item with a matching appKey, or null for an empty key, an
     * empty or null list, or no match.
     */
    private OfferItem findOfferwallItem(String appKey) {
        if (!TextUtils.isEmpty(appKey)) {

            if (offerwallList != null && offerwallList.size() > 0) {

                for (OfferItem offerItem : offerwallList) {
                    if (offerItem.getAppKey().equals(appKey)) {
                        return offerItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Entry point for the host. It returns null and does nothing when no close listener is given.
     * Otherwise it inflates the layout for the view type (above 2 premium, below 2 regular, 2 grid
     * with a gap view) and wires the list and the move-to-top button. It then either opens the
     * permission screen or requests permissions, where success leads to refresh and the first
     * load. The view is returned before any data arrives.
     */
    public View createView(EltetecOfferwallReqCloseListener closeLis) {

        if (closeLis == null) {
            System.out.println("EltetecOfferwallReqCloseListener null");
            return null;
        }
        closeListener = closeLis;
        // Starts empty so filterList, removals and sorting can run before the first response.
        offerwallList = new ArrayList<OfferItem>();

        View view;

        if (userInfo.getListHeaderInfo().getViewType() > 2) {
            int layoutId = context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_premium", "layout",
                            context.getPackageName());
            view = LayoutInflater.from(context).inflate(layoutId, null, false);
            bindViews(view);
        } else if (userInfo.getListHeaderInfo().getViewType() < 2) {
            int layoutId =
                    context.getResources()
                            .getIdentifier("layout_eltetec_offerwall", "layout",
                                    context.getPackageName());
            view = LayoutInflater.from(context).inflate(layoutId, null, false);
            bindViews(view);
        } else {
            int layoutId =
                    context.getResources()
                            .getIdentifier("layout_eltetec_offerwall_grid", "layout",
                                    context.getPackageName());
            view = LayoutInflater.from(context).inflate(layoutId, null, false);
            bindViews(view);
            gapLayout = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                    "layout_eltetec_offerwall_gap", "id", view);
        }

        listView = (ListView) ResourceViews.findViewByName(context, context.getResources(),
                "listview_eltetec_offerwall", "id", view);

        final LinearLayout moveTopLayout =
                (LinearLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_move_top", "id",
                        view);
        // Hidden at first. When the top button is enabled, the scroll listener below shows it once
        // the list moves off its first item.
        moveTopLayout.setVisibility(View.GONE);

        if (userInfo.getListHeaderInfo().isTopButtonEnabled()) {
            moveTopLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // setSelection(0) jumps to position 0, which is the first header view when
                    // headers are present.
                    listView.setSelection(0);
                }
            });

            listView.setOnScrollListener(new ScrollTracker() {
                @Override
                public void onScrolled(ScrollInfo scrollInfo) {
                    if (scrollInfo.isOffsetChanged() && !scrollInfo.isFirstItem() && scrollInfo.isOffsetChanged()) {
                        moveTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        moveTopLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Seeds the singleton only when it has no user info yet, so an existing value there is
        // kept.
        if (EltetecOfferwall.getInstance().getUserInfo() == null && userInfo != null) {
            EltetecOfferwall.getInstance().setuserInfo(userInfo);
        }

        // Terms count as required by default, including when the header info is missing. Only an
        // explicit "not required" marks the agreement flag as set.
        boolean hasTerms = true;
        if (userInfo != null && userInfo.getListHeaderInfo() != null) {
            hasTerms = userInfo.getListHeaderInfo().isTermsRequired();
        }
        if (!hasTerms) {
            PrefStore.getInstance().put(context, "offerwall_terms_agree_key", true);
        }
        PermissionChecker checker = new PermissionChecker(context, new UserInfoCallback() {
            @Override
            public void onNotFound() {
                ToastUtil.showToast(context, context.getResources()
                        .getIdentifier("not_found_user_info", "string",
                                context.getPackageName()));
                closeListener.onReqClose();
            }

            @Override
            public void onSuccess() {
                Logger.i(TAG, "permission success");
                refresh();
            }
        });
        boolean isVisiblePermission = PrefStore.getInstance().get(context, "offerwall_terms_agree_key", false);
        // The permission screen opens when either the permission check fails or the terms have not
        // been agreed. Only when both pass does the checker request permissions directly.
        if (!checker.check() || !isVisiblePermission) {
            Intent intent = new Intent(context, EltetecPermissionActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        } else {
            // On success the checker's callback calls refresh, which leads through
            // refreshOfferwall to the first list load.
            checker.request();
        }
        return view;
    }

    /**
     * Binds the views that later updates need. The title view is bound only for view types below
     * 3. In tab mode the two tabs and the tab underline are bound, and the tabs are wired to
     * selectTab. Without header info it binds nothing, and later calls that use these fields would
     * then fail.
     */
    private void bindViews(View view) {
        if (view == null) return;
        if (userInfo.getListHeaderInfo() == null) {
            return;
        }

        tabLayout = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                "layout_eltetec_tab", "id", view);

        if (userInfo.getListHeaderInfo().getViewType() < 3) {
            headerTitle = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                    "text_eltetec_offerwall_header_title", "id", view);
        }

        if (userInfo.getListHeaderInfo().isTabMode()) {
            tab1Text = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                    "text_eltetec_tab1", "id", view);
            tab1Text.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    selectTab(0);
                }
            });

            tab2Text = (TextView) ResourceViews.findViewByName(context, context.getResources(),
                    "text_eltetec_tab2", "id", view);
            tab2Text.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {

                    selectTab(1);
                }
            });

            tab1Text.setText(ResourceHelper.getStringByName(context, context.getResources(),
                    "eltetec_offerwall_tab1", "string", context));
            tab2Text.setText(ResourceHelper.getStringByName(context, context.getResources(),
                    "eltetec_offerwall_tab2", "string", context));

            tabLine = (LinearLayout) ResourceViews.findViewByName(context, context.getResources(),
                    "layout_eltetec_tab_line", "id", view);


        }

    }

    /**
     * Tapping the tab that is already selected does nothing. Otherwise both tabs are reset to the
     * unselected style, the chosen one gets the selected drawable and the header color, and
     * loadOfferwallList(false) refilters the cached list without a new request when items are
     * cached.
     */
    private void selectTab(int position) {
        if (tabPosition != position) {
            tabPosition = position;
            tab1Text.setBackgroundResource(context.getResources()
                    .getIdentifier("selector_eltetec_unselected_tab", "drawable",
                            context.getPackageName()));
            tab2Text.setBackgroundResource(context.getResources()
                    .getIdentifier("selector_eltetec_unselected_tab", "drawable",
                            context.getPackageName()));
            tab1Text.setTextColor(ResourceColors.getColorByName(context, context.getResources(),
                    "eltetec_offerwall_tab_text_unselected", "color", context.getResources()));
            tab2Text.setTextColor(ResourceColors.getColorByName(context, context.getResources(),
                    "eltetec_offerwall_tab_text_unselected", "color", context.getResources()));
            if (position == 0) {
                tab1Text.setBackgroundResource(context.getResources()
                        .getIdentifier("selector_eltetec_selected_tab", "drawable",
                                context.getPackageName()));
                tab1Text.setTextColor(userInfo.getListHeaderInfo().getColor());
            } else {
                tab2Text.setBackgroundResource(context.getResources()
                        .getIdentifier("selector_eltetec_selected_tab", "drawable",
                                context.getPackageName()));
                tab2Text.setTextColor(userInfo.getListHeaderInfo().getColor());
            }
            loadOfferwallList(false);
        }
    }

    public void resetPageIndex(int index) {
        pageIndex = SORT_NORMAL;
    }

    /**
     * Orders items by ascending points. On KitKat and later it uses Integer.compare, and on older
     * versions a manual comparison with the same result. For points 50 and 10 it returns a
     * positive value, so 10 sorts first.
     */
    private final Comparator<OfferItem> ascendingComparator = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem o1, OfferItem o2) {
            int result = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                result = Integer.compare(o1.getPoint(), o2.getPoint());
            } else {
                int o1Point = o1.getPoint();
                int o2Point = o2.getPoint();
                if (o1Point == o2Point) {
                    result = 0;
                } else if (o1Point < o2Point) {
                    result = -1;
                } else if (o1Point >= o2Point) {
                    result = 1;
                }
            }
            return result;
        }
    };

    /**
     * Same comparison with the operands swapped, giving descending points. For 50 and 10 it
     * returns -1, so 50 sorts first. Equal points return 0, so Collections.sort, which is stable,
     * keeps their existing order.
     */
    private final Comparator<OfferItem> descendingComparator = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem o1, OfferItem o2) {
            int result = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                result = Integer.compare(o2.getPoint(), o1.getPoint());
            } else {
                int o1Point = o1.getPoint();
                int o2Point = o2.getPoint();
                if (o2Point == o1Point) {
                    result = 0;
                } else if (o2Point < o1Point) {
                    result = -1;
                } else if (o2Point >= o1Point) {
                    result = 1;
                }
            }
            return result;
        }
    };

    private final Comparator<OfferItem> sortOrderComparator = new Comparator<OfferItem>() {
        @Override
        public int compare(OfferItem o1, OfferItem o2) {
            int result = -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                result = Integer.compare(o2.getOrder(), o1.getOrder());
            } else {
                int o1Order = o1.getOrder();
                int o2Order = o2.getOrder();
                if (o2Order == o1Order) {
                    result = 0;
                } else if (o2Order < o1Order) {
                    result = -1;
                } else if (o2Order >= o1Order) {
                    result = 1;
                }
            }
            return result;
        }
    };

    private void clearResources() {

    }

    /**
     * Public re-entry point, also reached from the permission callback. It re-checks permissions
     * with no callback attached. If the check passes it refreshes the list; if not, it shows a
     * toast and asks the host to close. closeListener must already be set by createView.
     */
    public void refresh() {
        Logger.d(TAG, "refresh");
        boolean isValidate = new PermissionChecker(context, null).check();
        if (isValidate) {
            refreshOfferwall();
        } else {
            Logger.e(TAG, "onReqClose");
            ToastUtil.showToast(context, context.getResources()
                    .getIdentifier("eltetec_permission_denied", "string",
                            context.getPackageName()));
            closeListener.onReqClose();
        }
    }

    /**
     * Opens the portrait or landscape contact screen according to the header info and passes
     * userInfo along. Both the footer question area and the sort header's contact frame lead here.
     */
    public void openContact() {
        Logger.i(TAG, "contact start");

        if (userInfo.getListHeaderInfo().isPortrait()) {
            Intent intent = new Intent(context, EltetecContactActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, EltetecContactLandScapeActivity.class);
            intent.putExtra("userInfo", userInfo);
            context.startActivity(intent);
        }
    }

    /**
     * For "CPI" items, an Attp request is sent only when the app is not yet installed; if it is
     * installed, the user only sees a toast. Every other ad type first shows a confirm dialog with
     * the item's own message, and only the confirm button sends the request. The dialog is skipped
     * while the Activity is finishing.
     */
    private void checkAttp(final OfferItem offerItem) {
        Logger.i(TAG, "checkAttp");

        if (offerItem.getAdType().equals("CPI")) {
            boolean installedApp = isInstalled(offerItem.getPackageName());
            if (!installedApp) {
                requestAttp(offerItem);
            } else {
                ToastUtil.showToast(context, context.getResources()
                        .getIdentifier("eltetec_already_installed", "string",
                                context.getPackageName()));
            }
        } else {
            ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialogListener() {
                @Override
                public void onPositive() {
                    Logger.i(TAG, "onPositive");
                    requestAttp(offerItem);
                }

                @Override
                public void onNegative() {
                    Logger.i(TAG, "onNegative");
                }
            });
            try {
                if (!((Activity) context).isFinishing()) {
                    String message = offerItem.getMessage();
                    String title = context.getString(context.getResources()
                            .getIdentifier("eltetec_offerwall_confirm", "string",
                                    context.getPackageName()));
                    String cancel = context.getString(context.getResources()
                            .getIdentifier("eltetec_offerwall_cancel", "string",
                                    context.getPackageName()));
                    dialog.showNegativeDialog(null, message, title, cancel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
