/*
 * Supplies the header views for a row of offer-category tabs, each a title with an underline. The
 * constructor fixes the title list and a pixel width per tab from the screen width. getView
 * inflates or reuses a header item by resource name and applies that width. The tab at
 * selectedPosition gets selectedColor, while the others get gray text and a transparent underline.
 * setSelectedPosition moves the highlight and redraws the rows.
 */
package com.eltetec.offerwall.ui.util.tabs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.ui.list.ResourceColors;
import com.eltetec.offerwall.ui.list.ResourceViews;
import com.eltetec.offerwall.common.log.Logger;

import java.util.ArrayList;

public class TabAdapter extends BaseAdapter {
    private static final String logTag = "a";

    private final Context context;
    /**
     * Pixel width applied to every tab container, computed once in the constructor.
     */
    private int tabWidth;
    private final int selectedColor;
    private final ArrayList<String> tabTitles;
    /**
     * Index of the highlighted tab. It starts at 0, which is the first title in every set.
     */
    private int selectedPosition;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Builds the tab titles for the given category set (1 to 4);
     * out-of-range values fall back to 2
     */
    public TabAdapter(Context context, int logoType, int selectedColor) {
        this.context = context;
        // Example: logoType 0 or 5 both become 2, which gives the three-title set.
        if (logoType <= 0 || logoType > 4) {
            logoType = 2;
        }
        selectedPosition = 0;
        this.selectedColor = selectedColor;
        // Fallback width in pixels, used only when no WindowManager is available.
        int screenWidth = 1080;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            // getSize reports the display size in pixels, so the tab widths below are in pixels
            // too.
            display.getSize(size);
            screenWidth = size.x;
        }
        tabTitles = new ArrayList<>();
        switch (logoType) {
            case 3:
                // Titles are looked up by resource name at run time. If a name is missing from the
                // app, getIdentifier returns 0 and getString throws.
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main3_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main3_2", "string", context.getPackageName())));
                // Three tabs split the screen evenly, so 1080 px gives 360 px each.
                tabWidth = screenWidth / tabTitles.size();
                break;
            case 4:
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_2", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_3", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_4", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_5", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main4_6", "string", context.getPackageName())));
                // Seven tabs use a fixed fraction instead of an even split. 1080 / 4.5 gives 240
                // px each, so the row totals 1680 px and only about four and a half tabs fit
                // across the screen.
                tabWidth = (int) ((double) screenWidth / 4.5);
                break;
            case 2:
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main2_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main2_2", "string", context.getPackageName())));
                tabWidth = screenWidth / tabTitles.size();
                break;
            default:
            case 1:
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main_all", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main1_1", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main1_2", "string", context.getPackageName())));
                tabTitles.add(context.getString(context.getResources().getIdentifier(
                        "eltetec_offerwall_category_main1_3", "string", context.getPackageName())));
                // Four tabs at 1080 px give 270 px each; integer division drops any remainder.
                tabWidth = screenWidth / tabTitles.size();
                break;
        }
    }

    /**
     * Changes the position of selected title
     */
    public void setSelectedPosition(int position) {
        // There is no range check, so a position outside the titles leaves every tab
        // unhighlighted.
        Logger.debug(logTag, "setData position=" + position);
        selectedPosition = position;
        // Redraws the rows so both the old and the new selected tab get their colors updated.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        ArrayList<String> arrayList = tabTitles;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tabTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View view;
        // Rows are reused. A fresh row is inflated by layout name and its child views are cached
        // in a ViewHolder tag, while a recycled row reads that tag back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(context.getResources()
                    .getIdentifier("layout_eltetec_offerwall_header_item", "layout", context.getPackageName()), viewGroup, false);
            viewHolder.container = (LinearLayout)ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_tab_container", "id", view);
            viewHolder.titleView = (TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_tab", "id", view);
            viewHolder.underline = ResourceViews.findViewByName(context, context.getResources(), "view_eltetec_underline", "id", view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.container.getLayoutParams();
        // Replaces the layout's own width with tabWidth on every call, both for new and for
        // recycled rows.
        layoutParams.width = tabWidth;
        viewHolder.container.setLayoutParams(layoutParams);
        Logger.debug(logTag, "getView : position=" + position + ", width=" + tabWidth);
        // Both branches set the text and underline colors, because a recycled row still carries
        // the colors of the tab it last showed.
        if (position == selectedPosition) {
            viewHolder.titleView.setTextColor(selectedColor);
            viewHolder.underline.setBackgroundColor(selectedColor);
        } else {
            viewHolder.titleView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "lpoint_gray", "color", context.getResources()));
            viewHolder.underline.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        viewHolder.titleView.setText(tabTitles.get(position));
        return view;
    }

    /**
     * Converts pixels to density-independent pixels by dividing by densityDpi over the 160 dpi
     * baseline. At 480 dpi the factor is 3, so 720 px becomes 240 dp.
     */
    private float pxToDp(float px) {
        return px / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
    }

    /**
     * Holds the three child views found once per inflated row, so getView does not search by name
     * again when the row is reused.
     */
    public class ViewHolder {
        public LinearLayout container;
        public TextView titleView;
        public View underline;
    }
}
