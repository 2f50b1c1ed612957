/*
 * Shows a bridge screen that previews up to three offers in each of two lists and sends taps on to
 * the full offerwall, a premium detail screen or a contact screen. onCreate takes the user info
 * and price from the saved state or the launching intent and sets the layout. bindViews then wires
 * the labels and click handlers and starts loadOffers, whose callback fills both lists through
 * bindLists. Whether price is zero picks both the label set and the category codes passed on. The
 * offerwall config inside userInfo is changed in place before each offerwall launch.
 */
package com.eltetec.offerwall.ui.view.customized;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwall;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.config.BuildInfo;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecOfferwallActivity;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.ui.list.ItemListener;
import com.eltetec.offerwall.ui.list.OfferwallListAdapter;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.utils.loader.offer.OfferListLoader;

import java.util.ArrayList;

public class EltetecOfferwallCPSBridgeActivity extends EltetecStandardActivity {

    private static final String TAG = EltetecOfferwallCPSBridgeActivity.class.getSimpleName();

    /**
     * Carries the offerwall config, view info and build info; it goes along in every intent this
     * screen starts.
     */
    private UserInfo userInfo;
    /**
     * Zero selects one label set and category mapping, any other value the other; it is -1 when
     * the launching intent lacks the extra.
     */
    private int price;

    private LinearLayout contentLayout;
    private ListView firstListView;
    private ListView secondListView;
    /**
     * Created on the first bindLists call and only refilled on later calls.
     */
    private OfferwallListAdapter firstAdapter;
    private OfferwallListAdapter secondAdapter;
    private FrameLayout firstLayout;
    private FrameLayout secondLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log(TAG, "onCreate");
        
        // A saved bundle takes priority over the intent, so a recreated activity keeps the values
        // it had instead of the launch extras.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            price = savedInstanceState.getInt("price");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                // A missing extra yields -1, which is non-zero, so the screen then takes the
                // non-zero branches below.
                price = intent.getIntExtra("price", -1);
            }
        }

        // Every later path reads userInfo, so without it the screen shows a message and closes
        // before any layout is set.
        if (userInfo == null) {
            showMessage(getString(getResources().getIdentifier("eltetec_error_user_info_fail", "string", getPackageName())), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // Resources are resolved by name at runtime; getIdentifier returns 0 when no resource of
        // that name and type exists in the package.
        setContentView(getResources().getIdentifier("activity_eltetec_offerwall_customized_contents_cps_bridge", "layout", getPackageName()));
        bindViews();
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
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // userInfo can be null when onCreate finished early, so it is stored only when set; price
        // is always written.
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        outState.putInt("price", price);
    }

    private void bindViews() {
        LinearLayout backLayout = findViewById(getResources().getIdentifier("layout_cps_bridge_back", "id", getPackageName()));
        backLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        TextView titleTextView = findViewById(getResources().getIdentifier("text_cps_bridge_title_navi", "id", getPackageName()));
        titleTextView.setText(getResources().getIdentifier("eltetec_offerwall_customized_contents_title", "string", getPackageName()));

        TextView headerFirstTextview = findViewById(getResources().getIdentifier("text_cps_bridge_header_first", "id", getPackageName()));
        TextView titleFirstTextview = findViewById(getResources().getIdentifier("text_cps_bridge_title_first", "id", getPackageName()));
        TextView subTitleFirstTextview = findViewById(getResources().getIdentifier("text_cps_bridge_sub_title_first", "id", getPackageName()));
        TextView headerSecondTextview = findViewById(getResources().getIdentifier("text_cps_bridge_header_second", "id", getPackageName()));
        TextView titleSecondTextview = findViewById(getResources().getIdentifier("text_cps_bridge_title_second", "id", getPackageName()));
        TextView subTitleSecondTextview = findViewById(getResources().getIdentifier("text_cps_bridge_sub_title_second", "id", getPackageName()));
        // price == 0 picks the cpa label set, and any other value, including -1, picks the cps
        // set; the click handlers below use the same test.
        if (price == 0) {
            headerFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_header_first", "string", getPackageName()));
            titleFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_first_title", "string", getPackageName()));
            subTitleFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_first_sub_title", "string", getPackageName()));
            headerSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_header_second", "string", getPackageName()));
            titleSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_second_title", "string", getPackageName()));
            subTitleSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cpa_bridge_second_sub_title", "string", getPackageName()));
        } else {
            headerFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_header_first", "string", getPackageName()));
            titleFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_first_title", "string", getPackageName()));
            subTitleFirstTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_first_sub_title", "string", getPackageName()));
            headerSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_header_second", "string", getPackageName()));
            titleSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_second_title", "string", getPackageName()));
            subTitleSecondTextview.setText(getResources().getIdentifier("eltetec_offerwall_cps_bridge_second_sub_title", "string", getPackageName()));
        }

        FrameLayout contactLayout = findViewById(getResources().getIdentifier("layout_cps_bridge_contact", "id", getPackageName()));
        contactLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This handler and the footer link open the same contact screen with the same user
                // info.
                Intent intent = new Intent(EltetecOfferwallCPSBridgeActivity.this, EltetecContactActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        TextView footerContactTextview = findViewById(getResources().getIdentifier("text_eltetec_footer_contact", "id", getPackageName()));
        footerContactTextview.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(EltetecOfferwallCPSBridgeActivity.this, EltetecContactActivity.class);
                intent.putExtra("userInfo", userInfo);
                startActivity(intent);
            }
        });

        contentLayout = findViewById(getResources().getIdentifier("layout_cps_bridge", "id", getPackageName()));
        // Stays hidden until bindLists fills the lists, and stays hidden if the load fails.
        contentLayout.setVisibility(View.INVISIBLE);
        firstListView = findViewById(getResources().getIdentifier("listview_cps_bridge_first", "id", getPackageName()));
        secondListView = findViewById(getResources().getIdentifier("listview_cps_bridge_second", "id", getPackageName()));

        firstLayout = findViewById(getResources().getIdentifier("layout_cps_bridge_first", "id", getPackageName()));
        firstLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Price zero maps the first card to category 0 and the second to 3; otherwise the
                // first card gives 1 and the second 2.
                if (price == 0) openOfferwallWithType(0);
                else openOfferwallWithType(1);
            }
        });

        secondLayout = findViewById(getResources().getIdentifier("layout_cps_bridge_second", "id", getPackageName()));
        secondLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (price == 0) openOfferwallWithType(3);
                else openOfferwallWithType(2);
            }
        });

        // Runs last so every view the loader callback touches is already bound.
        loadOffers();
    }

    /**
     * Sets up userInfo for a bare offerwall and attaches a fresh BuildInfo carrying price and
     * fgCategory. The flag is N only for fgCategory 0. For example, price 500 and a tap on the
     * second card give category 2 with flag Y, while price 0 and a tap on the first card give
     * category 0 with flag N.
     */
    private void openOfferwallWithType(int fgCategory) {
        Intent intent = new Intent(this, EltetecOfferwallActivity.class);

        // These calls change the config held by userInfo, so the hidden tabs, header and footer
        // and bridge mode stay set on it after the launch.
        userInfo.getOfferwallConfig().setTabVisible(false);
        userInfo.getOfferwallConfig().setCategory(3);
        userInfo.getOfferwallConfig().setFooterVisible(false);
        userInfo.getOfferwallConfig().setHeaderVisible(false);
        userInfo.getOfferwallConfig().setBridgeMode(true);

        BuildInfo buildInfo = new BuildInfo();
        buildInfo.setPrice(price);
        if (fgCategory == 0) {
            buildInfo.setFlag("N");
        } else {
            buildInfo.setFlag("Y");
        }
        buildInfo.setCategory(fgCategory);
        userInfo.setBuildInfo(buildInfo);

        // The category extra is 3 for every launch from this screen; the card choice travels only
        // inside BuildInfo.
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("category", 3);
        startActivity(intent);
    }

    private void loadOffers() {
        // The dialog stays up during the request and is dismissed in both callbacks, so it never
        // outlives the load.
        showProgressDialog();
        OfferListLoader offerListLoader = new OfferListLoader(this, new OfferListLoader.LoadListener() {
            @Override
            public void onLoaded(ArrayList<OfferItem> list, ListHeaderInfo viewInfo, String categoryText) {
                dismissProgressDialog();
                // A null viewInfo leaves the stored view info untouched, but the list is still
                // bound.
                if (viewInfo != null) {
                    // Copies the offerwall type from the current config onto the received view
                    // info before storing it in userInfo and in the EltetecOfferwall instance.
                    viewInfo.setOfferwallType(userInfo.getOfferwallConfig().getOfferwallType());
                    userInfo.setViewInfo(viewInfo);
                    EltetecOfferwall.getInstance().setuserInfo(userInfo);
                }

                bindLists(list, categoryText);
            }

            @Override
            public void onError(int reqCode, String errorData) {
                // On error only the dialog is dismissed, so the content layout stays invisible and
                // errorData is not used.
                dismissProgressDialog();
            }
        });

        offerListLoader.load(userInfo, price);
    }

    /**
     * Splits items into two lists of at most three each: list type 1 goes to the first, any other
     * type to the second, keeping the loader's order and dropping the rest. For types 1,2,1,1,1,2
     * the first list takes items 1,3,4 and the second takes items 2 and 6.
     */
    private void bindLists(ArrayList<OfferItem> list, String categoryText) {
        contentLayout.setVisibility(View.VISIBLE);

        ArrayList<OfferItem> firstList = new ArrayList<>();
        ArrayList<OfferItem> secondList = new ArrayList<>();

        for (OfferItem data : list) {
            if (data.getListType() == 1) {
                if (firstList.size() < 3) firstList.add(data);
            } else {
                if (secondList.size() < 3) secondList.add(data);
            }
        }

        if (firstAdapter == null) {
            firstAdapter = new OfferwallListAdapter(this, firstList, false, categoryText, userInfo.getOfferwallConfig(), new ItemListener() {
                @Override
                public void onItemDetail(OfferItem data) {
                    // Tapping an item opens its premium detail screen; onItemStart does nothing on
                    // this screen.
                    setPermissionListener(data);
                }

                @Override
                public void onItemStart(OfferItem data) {
                }
            });
            firstAdapter.setExpanded(true);
            firstListView.setAdapter(firstAdapter);

            // Height fitting runs only when the adapter is first set; later refills keep the
            // height measured then.
            fitListHeight(firstListView);
        } else {
            firstAdapter.setItems(firstList);
        }

        if (secondAdapter == null) {
            secondAdapter = new OfferwallListAdapter(this, secondList, false, categoryText, userInfo.getOfferwallConfig(), new ItemListener() {
                @Override
                public void onItemDetail(OfferItem data) {
                    setPermissionListener(data);
                }

                @Override
                public void onItemStart(OfferItem data) {
                }
            });
            secondAdapter.setExpanded(true);
            secondListView.setAdapter(secondAdapter);

            fitListHeight(secondListView);
        } else {
            secondAdapter.setItems(secondList);
        }

        // Both card backgrounds take the config color; the cast needs each layout background to be
        // a GradientDrawable, or it throws ClassCastException.
        GradientDrawable firstDrawable = (GradientDrawable) firstLayout.getBackground();
        firstDrawable.setColor(userInfo.getOfferwallConfig().getColor());

        GradientDrawable secondDrawable = (GradientDrawable) secondLayout.getBackground();
        secondDrawable.setColor(userInfo.getOfferwallConfig().getColor());
    }

    // Sizes the list to the summed height of its rows and dividers.
    private void fitListHeight(ListView listView) {
        OfferwallListAdapter adapter = (OfferwallListAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }

        int viewWidth = listView.getWidth();
        // AT_MOST lets each row be as wide as the list's current width, but no wider.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int curPosition = 0; curPosition < adapter.getCount(); curPosition++) {
            // Passing null as convertView asks the adapter for a new row on each pass; the row is
            // only measured, never attached.
            View item = adapter.getView(curPosition, null, listView);
            // A height spec of 0 means UNSPECIFIED with size 0, so each row reports its natural
            // height.
            item.measure(widthSpec, 0);
            totalHeight += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // Dividers sit only between rows: three 100px rows with 2px dividers give 300 + 2 * 2 =
        // 304.
        totalHeight += dividerHeight * Math.max(adapter.getCount() - 1, 0);
        params.height = totalHeight;
        listView.setLayoutParams(params);

        // Asks for a new layout pass so the changed height takes effect.
        listView.requestLayout();
    }

    /**
     * Applies the same config changes as openOfferwallWithType, but the flag is always Y and the
     * category is 1 when isExcludeEasy is true, otherwise 2.
     */
    private void openOfferwallForBridge(boolean isExcludeEasy) {
        Intent intent = new Intent(this, EltetecOfferwallActivity.class);

        userInfo.getOfferwallConfig().setTabVisible(false);
        userInfo.getOfferwallConfig().setCategory(3);
        userInfo.getOfferwallConfig().setFooterVisible(false);
        userInfo.getOfferwallConfig().setHeaderVisible(false);
        userInfo.getOfferwallConfig().setBridgeMode(true);

        BuildInfo buildInfo = new BuildInfo();
        buildInfo.setPrice(price);
        buildInfo.setFlag("Y");
        if (isExcludeEasy) {
            buildInfo.setCategory(1);
        } else {
            buildInfo.setCategory(2);
        }
        userInfo.setBuildInfo(buildInfo);

        intent.putExtra("userInfo", userInfo);
        intent.putExtra("category", 3);
        startActivity(intent);
    }

    /**
     * Ignores null items and items with an empty app key; otherwise it opens the premium detail
     * screen for that key with price -1 instead of this screen's price.
     */
    private void setPermissionListener(OfferItem data) {
        if (data == null || TextUtils.isEmpty(data.getAppKey())) return;

        Intent intent = new Intent(this, EltetecPremiumDetailActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("appkey", data.getAppKey());
        intent.putExtra("price", -1);
        startActivity(intent);
    }

    /**
     * Single-method callback that receives one string value.
     */
    public interface Callback {
        void onResult(String value);
    }
}
