/*
 * Binds HistoryItem entries to ListView rows whose layout depends on isPoint and on the header
 * info's orientation. In portrait each row holds one item. In landscape each row holds two, so
 * getCount halves the list and getView maps a row position to a left and a right index, hiding the
 * right half when the list runs out. New rows are inflated once, with their views found by name
 * and cached in a HistoryViewHolder on the tag; recycled rows only rebind text and colors. Point
 * rows get a theme-colored badge, other rows a header line above the content.
 */
package com.eltetec.offerwall.ui.history;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.data.history.HistoryItem;
import com.eltetec.offerwall.ui.list.ResourceViews;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {

    private static final String TAG = "a";
    private Context context = null;
    private LayoutInflater inflater = null;
    private ArrayList<HistoryItem> items = null;
    private ListHeaderInfo config = null;
    private boolean isPoint = true;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items, ListHeaderInfo config, boolean isPoint) {
        this.context = context;
        this.items = items;
        this.config = config;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isPoint = isPoint;
    }

    /**
     * Null is ignored and the current list kept; otherwise the list reference is swapped and the
     * view asked to redraw.
     */
    public void updateItems(ArrayList<HistoryItem> items) {
        if(items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            // config must be non-null here whenever items is.
            if(config.isPortrait()) {
                return items.size();
            } else {
                // Rounding half up gives one row per pair plus one for an odd leftover: 5 items
                // give 2.5, rounded to 3 rows, while 4 items give exactly 2.
                double size = items.size();
                return (int) Math.round(size / 2.0);
            }
        }
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        View result = convertView;
        // The layout is chosen only when a row is first inflated; isPoint and config never change
        // for the adapter, so every recycled row already has the matching layout.
        if (convertView == null) {

            holder = new HistoryViewHolder();

            if(isPoint) {
                if(config.isPortrait()) {
                    result = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_history_item", "layout", context.getPackageName()), parent, false);
                } else {
                    result = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_history_item_landscape", "layout", context.getPackageName()), parent, false);
                }
            } else {
                result = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_history_charge_item", "layout", context.getPackageName()), parent, false);
            }

            // Only non-point rows look up the header, so getHeader stays null on point rows and is
            // read only in the non-point branch below.
            if (!isPoint) {
                holder.setHeader((TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_header", "id", result));
            }

            holder.setTitle((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_title", "id", result));
            holder.setDate((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_date", "id", result));
            holder.setPoint((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_point", "id", result));

            // The right-half views are looked up only in landscape; in portrait those holder
            // fields stay null and are never read.
            if(!config.isPortrait()) {
                holder.setRightLayout((RelativeLayout)ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_history_item_right", "id", result));
                holder.setTitleRight((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_title_right", "id", result));
                holder.setDateRight((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_date_right", "id", result));
                holder.setPointRight((TextView)ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_history_point_right", "id", result));
            }

            result.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // In landscape each row shows two items: left at position * 2, right right after it
        int rightIndex = 0;
        if(config.isPortrait()) {
            rightIndex = 0;
        } else {
            // Worked: landscape row 2 shows item 4 on the left and item 5 on the right.
            position = position * 2;
            rightIndex = position + 1;
        }

        // Non-point rows move the item's title into the header and show its content in the title
        // slot; point rows show the title directly.
        if (!isPoint) {
            holder.getHeader().setText(items.get(position).getTitle());
            holder.getTitle().setText(items.get(position).getContent());
            holder.getDate().setText(items.get(position).getDate());
            holder.getPoint().setText(items.get(position).getPoint());
        } else {
            holder.getTitle().setText(items.get(position).getTitle());
            holder.getDate().setText(items.get(position).getDate());
            holder.getPoint().setText(items.get(position).getPoint());

            ((GradientDrawable)holder.getPoint().getBackground()).setStroke(3, config.getThemeColor());
            holder.getPoint().setTextColor(config.getThemeColor());
        }

        if(!config.isPortrait()) {
            // With 5 items, row 2 has rightIndex 5, equal to the size, so its right half is
            // hidden. INVISIBLE rather than GONE keeps the space that half takes.
            if (items.size() <= rightIndex) {
                holder.getRightLayout().setVisibility(View.INVISIBLE);
            } else {
                // Set back to VISIBLE because a recycled row may have been hidden as an earlier
                // last row.
                holder.getRightLayout().setVisibility(View.VISIBLE);
                holder.getTitleRight().setText(items.get(rightIndex).getTitle());
                holder.getDateRight().setText(items.get(rightIndex).getDate());
                holder.getPointRight().setText(items.get(rightIndex).getPoint());

                ((GradientDrawable)holder.getPointRight().getBackground()).setStroke(3, config.getThemeColor());
                holder.getPointRight().setTextColor(config.getThemeColor());
            }
        }

        return result;
    }

    /**
     * Caches one row's views; which fields are filled depends on isPoint and orientation, as set
     * in getView.
     */
    private class HistoryViewHolder{

        private TextView header;
        private TextView title;
        private TextView date;
        private TextView point;

        private RelativeLayout rightLayout;
        private TextView titleRight;
        private TextView dateRight;
        private TextView pointRight;

        public TextView getHeader() {
            return header;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getDate() {
            return date;
        }

        public TextView getPoint() {
            return point;
        }

        public RelativeLayout getRightLayout() {
            return rightLayout;
        }

        public TextView getTitleRight() {
            return titleRight;
        }

        public TextView getDateRight() {
            return dateRight;
        }

        public TextView getPointRight() {
            return pointRight;
        }

        public TextView setHeader(TextView header) {
            this.header = header;
            return header;
        }

        public TextView setTitle(TextView title) {
            this.title = title;
            return title;
        }

        public TextView setDate(TextView date) {
            this.date = date;
            return date;
        }

        public TextView setPoint(TextView point) {
            this.point = point;
            return point;
        }

        public TextView setTitleRight(TextView titleRight) {
            this.titleRight = titleRight;
            return titleRight;
        }

        public TextView setDateRight(TextView dateRight) {
            this.dateRight = dateRight;
            return dateRight;
        }

        public TextView setPointRight(TextView pointRight) {
            this.pointRight = pointRight;
            return pointRight;
        }

        public RelativeLayout setRightLayout(RelativeLayout rightLayout) {
            this.rightLayout = rightLayout;
            return rightLayout;
        }
    }
}
