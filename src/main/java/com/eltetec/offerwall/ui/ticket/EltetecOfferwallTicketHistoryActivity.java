/*
 * Shows a user's ticket history in a list that is fetched once the screen is built. onCreate takes
 * the UserInfo from saved state or the launching intent and closes the screen when there is none.
 * Otherwise initViews shows the empty layout and starts loadHistories, whose success callback
 * stores the items and hands them to updateList. The inner adapter draws HistoryItem rows through
 * a recycled ViewHolder, while filterList narrows the same histories by the typeFilter and
 * periodFilter fields that setTypeFilter and setPeriod write along with their labels. Layouts,
 * ids, strings and colors are looked up by name in the running package.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.product.HistoryItem;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.utils.loader.ProductLoader;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EltetecOfferwallTicketHistoryActivity extends EltetecStandardActivity {
    private static final String TAG = "EltetecOfferwallTicketHistoryActivity";

    /**
     * Type codes are compared with HistoryItem.getType(); TYPE_ALL turns the type check in
     * filterList off.
     */
    private static final int TYPE_ALL = -1;
    private static final int TYPE_MISSION = 0;
    private static final int TYPE_EXCHANGE = 1;
    private static final int TYPE_ATTENDANCE = 2;

    /**
     * Period codes run from narrowest to widest: filterList keeps items whose getPeriod() is at
     * most the selected code, and PERIOD_THREE_MONTHS keeps every item.
     */
    private static final int PERIOD_WEEK = 0;
    private static final int PERIOD_MONTH = 1;
    private static final int PERIOD_THREE_MONTHS = 2;

    private UserInfo userInfo;
    /**
     * Holds the last loaded items; a successful load replaces the list rather than changing it,
     * and the list is saved across recreation.
     */
    private ArrayList<HistoryItem> histories;
    private ListView listView;
    private LinearLayout emptyLayout;

    private TextView periodText;
    private TextView typeText;
    private TextView weekTab;
    private TextView monthTab;
    private TextView threeMonthTab;
    /**
     * Created by the first non-empty update; later updates swap its list through setItems.
     */
    private TicketHistoryAdapter adapter;

    private int periodFilter;
    private int typeFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = null;
        histories = new ArrayList<>();
        typeFilter = TYPE_ALL;
        periodFilter = PERIOD_WEEK;

        // The activity is being recreated: restore from the bundle and copy only HistoryItem
        // elements, so a missing or differently typed value leaves the list empty.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            Serializable temp = savedInstanceState.getSerializable("histories");
            if (temp instanceof List) {
                for (Object o : (List<?>) temp) {
                    if (o instanceof HistoryItem) {
                        histories.add((HistoryItem) o);
                    }
                }
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            }
        }

        // Without UserInfo there is no theme color and no user for the history request, so the
        // screen shows a message and closes before any layout is set.
        if (userInfo == null) {
            showMessageRes(getResources()
                    .getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
            finish();
            // finish() does not end onCreate; this return keeps initViews from running with a null
            // userInfo.
            return;
        }
        setContentView(getResources()
                .getIdentifier("activity_eltetec_ticket_main_history", "layout", getPackageName()));
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (userInfo != null) {
            outState.putSerializable("userInfo", userInfo);
        }
        if (histories != null) {
            // The ArrayList is written with Java serialization, which also serializes each
            // HistoryItem it holds.
            outState.putSerializable("histories", histories);
        }
    }

    private void initViews() {
        setupTicketHeader(
                userInfo.getThemeInfo().getMainColor(),
                getString(getResources()
                        .getIdentifier("eltetec_ticket_history_title", "string", getPackageName()))
        );

        listView = findViewById(
                getResources().getIdentifier("listview_ticket", "id", getPackageName())
        );
        emptyLayout = findViewById(
                getResources().getIdentifier(
                        "layout_ticket_history_not_found",
                        "id",
                        getPackageName()
                )
        );
        // The empty state is visible from the start, so it stays on screen while loading and after
        // a failed request.
        emptyLayout.setVisibility(View.VISIBLE);
        loadHistories();
    }

    /**
     * Resets all three tabs to the unselected color, marks the chosen one with the theme's main
     * color, then writes a start to end range into periodText. endDate is today and startDate is
     * counted back so that the range includes today; update decides whether the list is filtered
     * again at once.
     */
    private void setPeriod(int type, boolean update) {
        periodFilter = type;
        weekTab.setTextColor(getResources().getColor(getResources().getIdentifier("spc_history_tab_unselected", "color", getPackageName())));
        monthTab.setTextColor(getResources().getColor(getResources().getIdentifier("spc_history_tab_unselected", "color", getPackageName())));
        threeMonthTab.setTextColor(getResources().getColor(getResources().getIdentifier("spc_history_tab_unselected", "color", getPackageName())));

        String startDate;
        String endDate;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        endDate = format.format(cal.getTime());
        switch (type) {
            case PERIOD_WEEK:
                weekTab.setTextColor(userInfo.getThemeInfo().getMainColor());
                // Six days back plus today gives seven days: a range ending on the 10th starts on
                // the 4th.
                cal.add(Calendar.DATE, -6);
                break;
            case PERIOD_MONTH:
                monthTab.setTextColor(userInfo.getThemeInfo().getMainColor());
                // One month back, then one day forward: a range ending on the 15th starts on the
                // 16th of the previous month, so that day of the month isn't counted twice.
                cal.add(Calendar.MONTH, -1);
                cal.add(Calendar.DAY_OF_MONTH, 1);
                break;
            // Any unknown period code falls through to the three-month case for both the tab color
            // and the start date.
            default:
            case PERIOD_THREE_MONTHS:
                threeMonthTab.setTextColor(userInfo.getThemeInfo().getMainColor());
                cal.add(Calendar.MONTH, -3);
                cal.add(Calendar.DAY_OF_MONTH, 1);
                break;
        }
        startDate = format.format(cal.getTime());
        String dateString = String.format(getString(getResources()
                .getIdentifier("eltetec_ticket_history_date_spc", "string", getPackageName())), startDate, endDate);
        periodText.setText(dateString);
        if (update) {
            filterList();
        }
    }

    /**
     * Stores the type code, shows its label and filters the list again at once; setText with an
     * int takes a string resource id. A code outside the four constants shows the "all" label.
     */
    private void setTypeFilter(int type) {
        typeFilter = type;
        switch (type) {
            default:
            case TYPE_ALL:
                typeText.setText(getResources()
                        .getIdentifier("eltetec_ticket_history_type_all", "string", getPackageName()));
                break;
            case TYPE_MISSION:
                typeText.setText(getResources()
                        .getIdentifier("eltetec_ticket_history_type_mission", "string", getPackageName()));
                break;
            case TYPE_EXCHANGE:
                typeText.setText(getResources()
                        .getIdentifier("eltetec_ticket_history_type_exchange", "string", getPackageName()));
                break;
            case TYPE_ATTENDANCE:
                typeText.setText(getResources()
                        .getIdentifier("eltetec_ticket_history_type_attendance", "string", getPackageName()));
                break;
        }
        filterList();
    }

    /**
     * Builds a new list from histories so that histories itself is never narrowed; with nothing
     * loaded or no match, the list is hidden and the empty layout shown.
     */
    private void filterList() {
        if (histories == null || histories.size() <= 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<HistoryItem> filteredList = new ArrayList<>();
        for (HistoryItem historyInfo : histories) {
            // TYPE_ALL matches every type; the three-month period matches every entry
            if ((typeFilter == TYPE_ALL || historyInfo.getType() == typeFilter) && (periodFilter == PERIOD_THREE_MONTHS || historyInfo.getPeriod() <= periodFilter)) {
                filteredList.add(historyInfo);
            }
        }

        if (filteredList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new TicketHistoryAdapter(filteredList);
                listView.setAdapter(adapter);
            } else {
                adapter.setItems(filteredList);
            }
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds HistoryItem rows into the list; setItems swaps its items reference as a whole, and
     * getView reads it by position.
     */
    public class TicketHistoryAdapter extends BaseAdapter {
        private ArrayList<HistoryItem> items;
        private LayoutInflater inflater;

        public TicketHistoryAdapter(ArrayList<HistoryItem> items) {
            this.items = items;
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItems(ArrayList<HistoryItem> items) {
            // A null list is ignored and the previous rows stay on screen.
            if (items != null) {
                this.items = items;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Rows are bound from items by position in getView, not through getItem or getItemId.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Only a fresh row inflates the layout and looks up its four TextViews; recycled rows
            // get them back from the tag set below.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(getResources()
                        .getIdentifier("activity_eltetec_ticket_main_history_item", "layout", getPackageName()), viewGroup, false);
                viewHolder.setDateView((TextView) view.findViewById(
                        getResources().getIdentifier("text_ticket_history_date", "id", getPackageName())));
                viewHolder.setDetailView((TextView) view.findViewById(
                        getResources().getIdentifier("text_ticket_history_detail", "id", getPackageName())));
                viewHolder.setCategoryView((TextView) view.findViewById(
                        getResources().getIdentifier("text_ticket_history_category", "id", getPackageName())));
                viewHolder.setTicketView((TextView) view.findViewById(
                        getResources().getIdentifier("text_ticket_history_ticket", "id", getPackageName())));

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            HistoryItem item = items.get(i);
            if (item != null) {
                viewHolder.getDateView().setText(item.getDate());
                viewHolder.getDetailView().setText(item.getDetail());
                viewHolder.getCategoryView().setText(item.getCategory());
                viewHolder.getTicketView().setText(item.getTicket());
                // A ticket string starting with a minus sign gets the premium_reward color and
                // anything else gets the content color; both branches set a color because a
                // recycled row keeps the color of its previous item.
                if (item.getTicket().startsWith("-")) {
                    viewHolder.getTicketView().setTextColor(getResources()
                            .getColor(getResources().getIdentifier("eltetec_offerwall_premium_reward", "color", getPackageName())));
                } else {
                    viewHolder.getTicketView().setTextColor(getResources()
                            .getColor(getResources().getIdentifier("eltetec_ticket_content", "color", getPackageName())));
                }
            }
            return view;
        }

        /**
         * Caches one row's four TextViews and is stored as that row view's tag.
         */
        public class ViewHolder {
            private TextView dateView;
            private TextView detailView;
            private TextView categoryView;
            private TextView ticketView;

            private ViewHolder() {
            }

            public TextView getTicketView() {
                return ticketView;
            }

            public TextView getDateView() {
                return dateView;
            }

            public TextView getDetailView() {
                return detailView;
            }

            public TextView getCategoryView() {
                return categoryView;
            }

            public void setTicketView(TextView ticketView) {
                this.ticketView = ticketView;
            }

            public void setDateView(TextView dateView) {
                this.dateView = dateView;
            }

            public void setDetailView(TextView detailView) {
                this.detailView = detailView;
            }

            public void setCategoryView(TextView categoryView) {
                this.categoryView = categoryView;
            }
        }
    }


    /**
     * Shows a progress dialog and asks ProductLoader for this user's history; each of the three
     * callbacks dismisses the dialog. Success replaces histories and shows them unfiltered through
     * updateList, and an error becomes a short toast while the current list and empty state stay
     * as they are.
     */
    private void loadHistories() {
        showProgressDialog();
        ProductLoader productLoader = new ProductLoader(this, new ProductLoader.ProductCallback() {
            @Override
            public void onReceiveOffer(Object object, Object result) {
                dismissProgressDialog();
            }

            @Override
            public void onReceive(Object object) {
                dismissProgressDialog();
                // A fresh list is built, so a response that is not a list leaves histories empty
                // and updateList shows the empty layout; elements that aren't HistoryItem are
                // skipped.
                histories = new ArrayList<>();
                if (object instanceof List) {
                    for (Object o : (List<?>) object) {
                        if (o instanceof HistoryItem) {
                            histories.add((HistoryItem) o);
                        }
                    }
                }
                updateList();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                ErrorMessageFormatter errorMessageFormatter = new ErrorMessageFormatter(EltetecOfferwallTicketHistoryActivity.this);
                String message = errorMessageFormatter.format(errorCode, errorMessage);
                showMessage(message, Toast.LENGTH_SHORT);
            }
        });
        productLoader.requestHistory(userInfo);

    }

    /**
     * Shows every loaded item without the type or period filters, and the adapter then shares the
     * histories list object itself.
     */
    private void updateList() {
        if (histories == null || histories.size() <= 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }

        listView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new TicketHistoryAdapter(histories);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(histories);
        }
    }
}
