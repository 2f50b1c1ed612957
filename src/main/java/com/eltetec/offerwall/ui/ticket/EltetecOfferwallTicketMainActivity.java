/*
 * Shows the signed-in user's ticket balance and a grid of up to six exchangeable products, with
 * links to ticket history, help, the offerwall and two terms pages. onCreate takes a UserInfo from
 * saved state or the launching intent, then setupViews builds the screen and ends by checking the
 * phone permission before calling checkUserState. That method loads device data, swaps in the
 * shared UserInfo, validates the account and only then starts two ProductLoader requests, one for
 * the balance and one for the product list. The loaded flag turns true after the first balance
 * response, so later resumes refresh only the balance. Every layout, view id and string is looked
 * up by name at runtime through getIdentifier.
 */
package com.eltetec.offerwall.ui.ticket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.device.AccountValidator;
import com.eltetec.offerwall.device.DeviceInfoLoader;
import com.eltetec.offerwall.device.UserInfoCallback;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.permission.PermissionChecker;
import com.eltetec.offerwall.dialog.ConfirmDialog;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.model.product.ProductInfo;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.ui.list.MiniOfferwallView;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.eltetec.offerwall.utils.loader.ProductLoader;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each child screen it opens gets the current userInfo as the "userInfo" extra, so every screen
 * shares one user context.
 */
public class EltetecOfferwallTicketMainActivity extends EltetecStandardActivity {
    private static final String TAG = EltetecOfferwallTicketMainActivity.class.getSimpleName();

    /**
     * Starts as the copy from saved state or the intent, then is replaced by the shared instance
     * once checkUserState succeeds.
     */
    private UserInfo userInfo;
    private TextView ticketCountView;
    private GridView ticketGrid;
    private TicketProductAdapter ticketAdapter;
    private MiniOfferwallView helper;

    /**
     * Last balance shown; the "more" tile passes it to the exchange screen so that screen can
     * start without refetching.
     */
    private int ticketCount = 0;
    /**
     * Set only inside the balance callback, so onResume skips its refresh until setupViews' own
     * first load has produced a balance.
     */
    private boolean loaded = false;
    private boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG, "onCreate");

        // Reset explicitly so every creation starts with no user, no balance and no completed
        // load.
        userInfo = null;
        loaded = false;
        ticketCount = 0;

        // The bundle wins over the intent, so a recreated activity uses the copy written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // With no user the layout is never set and no view fields are assigned, so finishing here
        // is what keeps later code from touching null views.
        if (userInfo == null) {
            showMessageRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), 0);
            finish();
        } else {
            setContentView(getResources().getIdentifier("activity_eltetec_ticket_main", "layout", getPackageName()));
            setupViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        Logger.debug(TAG, "onPause");
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug(TAG, "onResume");
        // Before the first load completes, setupViews is already fetching, so refreshing here
        // would duplicate that request.
        if (loaded) {
            if (hasPhonePermission()) {
                loadTicketCount();
            } else {
                // If the grant arrives through this path, checkUserState reloads both the balance
                // and the product list, not only the balance.
                requestPhonePermission();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written for a null user, so a restore without this key falls back to the
        // intent extra.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    /**
     * The result comes wholly from a PermissionChecker built with this activity and a null second
     * argument; this class adds no logic of its own.
     */
    private boolean hasPhonePermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this, null);
        return permissionChecker.isGranted();
    }

    /**
     * Asks only for READ_PHONE_STATE; a grant continues into checkUserState, and a denial shows a
     * message and closes the screen, since no data loads without it.
     */
    private void requestPhonePermission() {
        ArrayList<String> requestPermissions = new ArrayList<>();
        requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
        requestAllPermissions(requestPermissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                checkUserState();
            }

            @Override
            public void onDenied() {
                showMessageRes(getResources().getIdentifier("eltetec_ticket_permssion_denied", "string", getPackageName()), 0);
                finish();
            }
        });
    }

    /**
     * Every view it touches must exist in the inflated layout, and its last step starts the data
     * load, so it must run after setContentView.
     */
    private void setupViews() {
        Logger.info(TAG, "loadLayout");

        // 헤더
        setupTicketHeader(userInfo.getColorTheme().getPrimaryColor(), getString(getResources().getIdentifier("eltetec_ticket_main_title", "string", getPackageName())));

        // 상단 타이틀
        TextView welcomeText = (TextView) findViewById(getResources().getIdentifier("text_ticket_main_header", "id", getPackageName()));
        welcomeText.setText(getResources().getIdentifier("eltetec_ticket_welcome", "string", getPackageName()));

        // 상단 보유 티켓
        RelativeLayout ticketLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_main_top", "id", getPackageName()));
        ticketLayout.setBackgroundColor(userInfo.getColorTheme().getPrimaryColor());

        // 티켓 적립/사용 내역
        LinearLayout historyLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_main_history", "id", getPackageName()));
        // The click handlers read the userInfo field when tapped, not when bound, so they pass the
        // instance that checkUserState refreshed.
        historyLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHistoryActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        // 티켓 QnA
        LinearLayout helpLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_main_help", "id", getPackageName()));
        helpLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketHelpActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        // 티켓 개수
        ticketCountView = (TextView) findViewById(getResources().getIdentifier("text_ticket_count", "id", getPackageName()));
        // Shows 0 until the server balance arrives, because ticketCount was reset in onCreate.
        updateTicketCount(ticketCount);

        // 오퍼월 시작 버튼
        TextView startOfferwallText = (TextView) findViewById(getResources().getIdentifier("text_start_offerwall", "id", getPackageName()));
        startOfferwallText.setText(getResources().getIdentifier("eltetec_ticket_offerwall", "string", getPackageName()));
        startOfferwallText.setBackgroundColor(userInfo.getColorTheme().getPrimaryColor());
        startOfferwallText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        LinearLayout miniOfferLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_mini_offerwall", "id", getPackageName()));
        // The mini offerwall area is always hidden on this screen.
        miniOfferLayout.setVisibility(View.GONE);

        // 리워드 티켓 텍스트
        TextView rewardTicketText = (TextView) findViewById(getResources().getIdentifier("text_ticket_reward_ticket", "id", getPackageName()));
        rewardTicketText.setTextColor(userInfo.getColorTheme().getPrimaryColor());

        // 상품 리스트
        ticketGrid = (GridView) findViewById(getResources().getIdentifier("gridview_ticket", "id", getPackageName()));
        ticketGrid.setFocusable(false);

        // 티켓 이용 안내 영역
        // 티켓 이용 약관(웹뷰)
        RelativeLayout term1Layout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_term1", "id", getPackageName()));
        term1Layout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
                // The terms path of the user fills the %s slot, so each user sees the agreement
                // page for their own path.
                intent.putExtra("url", String.format("https://terms.service.example/etc/%s/agree.html", userInfo.getTermsPath()));
                startActivity(intent);
            }
        });
        // 개인정보 관련 약관(웹뷰)
        RelativeLayout term2Layout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_term2", "id", getPackageName()));
        term2Layout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketWebview.class);
                intent.putExtra("userInfo", userInfo);
                intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_main_term2", "string", getPackageName())));
                intent.putExtra("url", String.format("https://terms.service.example/etc/%s/withprivacy.html", userInfo.getTermsPath()));
                startActivity(intent);
            }
        });

        // 푸터
        setupFooter(userInfo);

        // Runtime permission requests exist only from Android M on; older versions grant at
        // install time, so the flow goes straight to checkUserState.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPhonePermission()) {
                requestPhonePermission();
            } else {
                checkUserState();
            }
        } else {
            checkUserState();
        }
    }

    /**
     * Filters the response to ProductInfo elements, so for a list [p1, null, p2] the grid gets
     * [p1, p2], since null fails instanceof. A response that is not a List is ignored.
     */
    private void loadTicketList() {
        ProductLoader loader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceive(Object obj) {
                if (obj instanceof List) {
                    List<?> list = (List<?>) obj;
                    ArrayList<ProductInfo> infoList = new ArrayList<>();
                    for (Object info : list) {
                        if (info instanceof ProductInfo) {
                            infoList.add((ProductInfo) info);
                        }
                    }
                    // Success does not dismiss the progress dialog; the balance request owns it,
                    // while onError below still dismisses it.
                    setTicketList(infoList);
                }
            }

            @Override
            public void onReceiveOffer(Object obj, Object prevObj) {

            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecOfferwallTicketMainActivity.this);
                String errorMessage = formatter.format(code, msg);
                showMessage(errorMessage, 0);
            }
        });

        loader.requestProductList(userInfo);
    }

    /**
     * When called on the UI thread, the posted show runs only after this method returns, so the
     * request below is already issued before the dialog appears.
     */
    private void loadTicketCount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                    }
                });
            }
        }).start();

        ProductLoader loader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceive(Object obj) {
                // Every callback path dismisses the dialog, so it cannot stay on screen after any
                // response.
                dismissProgressDialog();
                // Set before the type check, so even a non-Integer reply marks the first load done
                // and enables refresh on resume.
                loaded = true;
                if (obj instanceof Integer) {
                    updateTicketCount((int) obj);
                }
            }

            @Override
            public void onReceiveOffer(Object obj, Object prevObj) {
                dismissProgressDialog();
            }

            @Override
            public void onError(int code, String msg) {
                dismissProgressDialog();
                ErrorMessageFormatter formatter = new ErrorMessageFormatter(EltetecOfferwallTicketMainActivity.this);
                String errorMessage = formatter.format(code, msg);
                showMessage(errorMessage, 0);
            }
        });

        loader.requestTotalPoint(userInfo);
    }

    /**
     * No other call is made on the loader after construction; its callback alone decides whether
     * the screen loads data or closes.
     */
    private void checkUserState() {
        DeviceInfoLoader deviceInfoLoader = new DeviceInfoLoader(this, new UserInfoCallback() {
            @Override
            public void onSuccess() {
                // From here on, the shared singleton's user replaces the one read from the intent
                // or bundle.
                userInfo = EltetecOfferwall.getInstance().getUserInfo();
                AccountValidator keyValidator = new AccountValidator();
                // The balance and list requests start only for a valid account; an invalid one
                // gets a single-button dialog whose confirm closes the screen.
                if (keyValidator.isValidUser(EltetecOfferwallTicketMainActivity.this, userInfo)) {
                    loadTicketCount();
                    loadTicketList();
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(EltetecOfferwallTicketMainActivity.this, new ConfirmDialogListener() {
                        @Override
                        public void onPositive() {
                            finish();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    // A finishing activity gets no dialog, which avoids attaching a window to a
                    // screen that is closing.
                    if (!isFinishing()) {
                        String message = getString(getResources().getIdentifier("eltetec_abusing_user", "string", getPackageName()));
                        dialog.showPositiveDialog(null, message, getString(getResources().getIdentifier("eltetec_offerwall_confirm", "string", getPackageName())));
                    }
                }
            }

            @Override
            public void onFail() {
                showMessageRes(getResources().getIdentifier("eltetec_ticket_info_not_found", "string", getPackageName()), 0);
                finish();
            }
        });
    }

    /**
     * Any negative value is ignored and keeps the previous balance; for example -1 leaves 0
     * displayed, while 1500 is stored and passed through formatNumber into the count string.
     */
    private void updateTicketCount(int count) {
        if (count > -1) {
            ticketCount = count;
            String ticketString = String.format(getString(getResources().getIdentifier("eltetec_ticket_main_count", "string", getPackageName())), formatNumber(ticketCount));
            ticketCountView.setText(ticketString);
        }
    }

    /**
     * The first list creates and attaches the adapter, and later lists replace its items in place;
     * a null list changes nothing.
     */
    private void setTicketList(ArrayList<ProductInfo> list) {
        if (list != null) {
            if (ticketAdapter == null) {
                ticketAdapter = new TicketProductAdapter(list);
                ticketGrid.setAdapter(ticketAdapter);
            } else {
                ticketAdapter.setItems(list);
            }
        }
    }

    /**
     * An inner class, so it reads userInfo and ticketCount from the activity each time a cell is
     * bound.
     */
    public class TicketProductAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ImageLoader imageLoader;
        private ArrayList<ProductInfo> items;

        /**
         * A null list leaves items null, which getCount turns into zero cells. The image loader
         * comes from HttpRequest and is shared by every cell.
         */
        public TicketProductAdapter(ArrayList<ProductInfo> list) {
            if (list != null) {
                items = list;
            }
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            HttpRequest request = new HttpRequest(EltetecOfferwallTicketMainActivity.this, null);
            imageLoader = request.getHttpClient(EltetecOfferwallTicketMainActivity.this);
        }

        @Override
        public int getCount() {
            if (items != null) {
                // The grid is capped at six cells: ten products show six, four show four.
                return Math.min(items.size(), 6);
            }
            return 0;
        }

        /**
         * getItem and getItemId are unused by this screen; all binding happens in getView by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            ViewHolder holder;
            // View-holder pattern: the layout is inflated and its child views looked up once, then
            // reused from the tag when the grid recycles the view.
            if (view == null) {
                holder = new ViewHolder();
                itemView = inflater.inflate(getResources().getIdentifier("activity_eltetec_ticket_main_griditem", "layout", getPackageName()), viewGroup, false);
                holder.productLayout = (RelativeLayout) itemView.findViewById(getResources().getIdentifier("layout_ticket_product", "id", getPackageName()));
                holder.useText = (TextView) itemView.findViewById(getResources().getIdentifier("text_ticket_use", "id", getPackageName()));
                holder.imageView = (EltetecCornerNetImageView) itemView.findViewById(getResources().getIdentifier("image_product", "id", getPackageName()));
                holder.nameText = (TextView) itemView.findViewById(getResources().getIdentifier("text_product_name", "id", getPackageName()));
                holder.priceText = itemView.findViewById(getResources().getIdentifier("text_product_price", "id", getPackageName()));
                holder.moreLayout = itemView.findViewById(getResources().getIdentifier("layout_image_more", "id", getPackageName()));
                itemView.setTag(holder);
            } else {
                itemView = view;
                holder = (ViewHolder) itemView.getTag();
            }

            // A null entry skips binding, so the cell keeps whatever its view showed before.
            final ProductInfo product = items.get(i);
            if (product != null) {
                holder.priceText.setTextColor(userInfo.getColorTheme().getPrimaryColor());
                // The "more" tile swaps the image for the more layout and opens the exchange list
                // with the full items list, not only the six shown, plus the current balance.
                if (product.isMore()) {
                    holder.useText.setVisibility(View.VISIBLE);
                    holder.moreLayout.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                    // Listeners are set again on every bind because recycled views would otherwise
                    // keep the previous product's handler.
                    holder.productLayout.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("product", items);
                            intent.putExtra("ticket", ticketCount);
                            startActivity(intent);
                        }
                    });
                    holder.nameText.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more_content", "string", getPackageName())));
                    holder.priceText.setText(getString(getResources().getIdentifier("eltetec_ticket_product_more", "string", getPackageName())));
                } else {
                    holder.useText.setVisibility(View.INVISIBLE);
                    holder.moreLayout.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    // The final product is captured, so each tile opens the detail screen for its
                    // own product.
                    holder.productLayout.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Intent intent = new Intent(EltetecOfferwallTicketMainActivity.this, EltetecOfferwallTicketExchangeDetailActivity.class);
                            intent.putExtra("userInfo", userInfo);
                            intent.putExtra("product", product);
                            startActivity(intent);
                        }
                    });

                    // Only http or https URLs are loaded; anything else passes null so a recycled
                    // cell does not keep the previous product's image.
                    if (!TextUtils.isEmpty(product.getImageUrl()) && (product.getImageUrl().startsWith("https://") || product.getImageUrl().startsWith("http://"))) {
                        holder.imageView.setRound(0);
                        holder.imageView.setImageUrl(product.getImageUrl(), imageLoader);
                    } else {
                        holder.imageView.setImageUrl(null, imageLoader);
                    }

                    holder.nameText.setText(product.getName());
                    holder.priceText.setText(String.format(getString(getResources().getIdentifier("eltetec_ticket_product_price", "string", getPackageName())), formatNumber(product.getPrice())));
                }
            }

            return itemView;
        }

        /**
         * Replaces the backing list and redraws; getCount applies the six-cell cap to the new list
         * as well.
         */
        public void setItems(ArrayList<ProductInfo> list) {
            if (list != null) {
                items = list;
                notifyDataSetChanged();
            }
        }

        /**
         * Its constructor is private, so only the enclosing adapter creates holders, one per
         * inflated cell.
         */
        public class ViewHolder {
            private RelativeLayout productLayout;
            private TextView useText;
            private EltetecCornerNetImageView imageView;
            private TextView nameText;
            private TextView priceText;
            private RelativeLayout moreLayout;

            private ViewHolder() {}
        }
    }
}
