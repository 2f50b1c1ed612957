/*
 * Lays out a flat offer list as rows of cells, so each adapter position is a row and not an offer.
 * getCount turns the item count into a row count. getView maps row i to item indexes, hides cells
 * past the end of the list, and binds the title, subtitle, icon and reward button of each cell. An
 * item's status decides both the button style in bindRewardButton and which ItemListener method a
 * tap calls: "0" calls onItemStart and anything else calls onItemDetail. Recycled rows keep the
 * layout and holder fields of the orientation they were inflated for, so the orientation flag is
 * expected to stay fixed while the adapter is in use.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.util.ArrayList;

/**
 * 클래스 설명 : 오퍼월 리스트에서 한 행에 2열(세로) 또는 3열(가로) 형태로 아이템을 보여주는 Adapter
 */
public class GridAdapter extends BaseAdapter {

    private final static String TAG = "d";

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Built once per adapter and shared by the icons of every row.
     */
    private final ImageLoader imageLoader;
    private final ItemListener listener;
    /**
     * Supplies the orientation that fixes the cells per row, and the theme color used on reward
     * buttons.
     */
    private final ListHeaderInfo deviceInfo;
    /**
     * Passed with each reward amount to ToastUtil.formatReward.
     */
    private final String rewardUnit;
    /**
     * Replaced only through setItems; while it is null the adapter reports zero rows.
     */
    private ArrayList<OfferItem> items;

    public GridAdapter(Context context, ArrayList<OfferItem> data, ListHeaderInfo thema, String currencyUnit, ItemListener itemListener) {
        this.context = context;
        items = data;
        deviceInfo = thema;
        rewardUnit = currencyUnit;
        listener = itemListener;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new HttpRequest(this.context, null).getHttpClient(this.context);
    }

    /**
     * Counts the rows needed for the items. Portrait rounds size/2, which for positive sizes
     * equals rounding up: 5 items give round(2.5) = 3 rows and 4 give 2. Landscape takes the
     * ceiling of size/3, so 7 items give 3 rows, the last holding one item.
     */
    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            if (deviceInfo.isPortrait()) {
                return (int) Math.round((double) items.size() / 2);
            } else {
                return (int) Math.ceil((double) items.size() / 3);
            }
        }
    }

    /**
     * A row stands for several items, so no single item is returned; taps are handled by the
     * per-cell listeners instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0 for the same reason.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // A new row inflates the layout for the current orientation and caches its cell views in a
        // ViewHolder stored as the view's tag; a recycled row reuses that holder.
        if (view == null) {
            viewHolder = new ViewHolder();
            if (deviceInfo.isPortrait()) {
                view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item", "layout", context.getPackageName()), viewGroup, false);
            } else {
                view = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_grid_item_landscape", "layout", context.getPackageName()), viewGroup, false);
            }

            // Views are found by resource name through ResourceViews, so these ids must exist in
            // both the portrait and landscape layouts.
            ViewHolder.setLeftItem(viewHolder, (LinearLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_offerwall_list_item", "id", view));
            ViewHolder.setLeftSubTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title", "id", view));
            ViewHolder.setLeftIcon(viewHolder, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_icon", "id", view));
            ViewHolder.setLeftTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title", "id", view));
            ViewHolder.setLeftReward(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward", "id", view));

            // Center views exist only in the landscape layout; in portrait these holder fields
            // stay null and are not touched later.
            if (!deviceInfo.isPortrait()) {
                ViewHolder.setCenterItem(viewHolder, (LinearLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_offerwall_list_item_center", "id", view));
                ViewHolder.setCenterSubTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title_center", "id", view));
                ViewHolder.setCenterIcon(viewHolder, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_icon_center", "id", view));
                ViewHolder.setCenterTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title_center", "id", view));
                ViewHolder.setCenterReward(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward_center", "id", view));
            }

            ViewHolder.setRightItem(viewHolder, (LinearLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_offerwall_list_item_right", "id", view));
            ViewHolder.setRightSubTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title_right", "id", view));
            ViewHolder.setRightIcon(viewHolder, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_icon_right", "id", view));
            ViewHolder.setRightTitle(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title_right", "id", view));
            ViewHolder.setRightReward(viewHolder, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward_right", "id", view));

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // 세로 화면은 한 행에 2개, 가로 화면은 한 행에 3개의 아이템을 표시한다
        final int indexLeft;
        final int indexCenter;
        final int indexRight;

        // Example: row 2 covers items 4 and 5 in portrait, and items 6, 7 and 8 in landscape. In
        // portrait indexCenter is set to 0 only so the final variable is assigned; that path never
        // reads it.
        if(deviceInfo.isPortrait()) {
            indexLeft = i * 2;
            indexRight = indexLeft + 1;
            indexCenter = 0;
        } else {
            indexLeft = i * 3;
            indexCenter = indexLeft + 1;
            indexRight = indexLeft + 2;
        }

        // The left cell always has an item, because getCount never makes a row starting past the
        // last item. Its listener is replaced on every bind, so a recycled row acts on the item it
        // now shows.
        ViewHolder.getLeftItem(viewHolder).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (!items.get(indexLeft).getStatus().equals("0")) {
                    listener.onItemDetail(items.get(indexLeft));
                } else {
                    listener.onItemStart(items.get(indexLeft));
                }
            }
        });

        ViewHolder.getLeftSubTitle(viewHolder).setText(items.get(indexLeft).getSubTitle());
        ViewHolder.getLeftTitle(viewHolder).setText(items.get(indexLeft).getTitle());
        // The status string must be non-null, since bindRewardButton and the click listeners call
        // equals on it.
        bindRewardButton(ViewHolder.getLeftReward(viewHolder), indexLeft, items.get(indexLeft).getStatus());

        ViewHolder.getLeftIcon(viewHolder).setRound(5);
        ViewHolder.getLeftIcon(viewHolder).setImageUrl(items.get(indexLeft).getIconUrl(), imageLoader);

        if (!deviceInfo.isPortrait()) {
            // The center cell is made INVISIBLE rather than GONE, so it keeps its space in a short
            // last row.
            if (items.size() <= indexCenter) {
                ViewHolder.getCenterItem(viewHolder).setVisibility(View.INVISIBLE);
            } else {
                // Set visible again because a recycled row may have hidden this cell for an
                // earlier short row.
                ViewHolder.getCenterItem(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getCenterItem(viewHolder).setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (!items.get(indexCenter).getStatus().equals("0")) {
                            listener.onItemDetail(items.get(indexCenter));
                        } else {
                            listener.onItemStart(items.get(indexCenter));
                        }
                    }
                });
                ViewHolder.getCenterSubTitle(viewHolder).setText(items.get(indexCenter).getSubTitle());
                ViewHolder.getCenterTitle(viewHolder).setText(items.get(indexCenter).getTitle());
                bindRewardButton(ViewHolder.getCenterReward(viewHolder), indexCenter, items.get(indexCenter).getStatus());
                ViewHolder.getCenterIcon(viewHolder).setRound(5);
                ViewHolder.getCenterIcon(viewHolder).setImageUrl(items.get(indexCenter).getIconUrl(), imageLoader);
            }
        }

        // Example: with 5 items in portrait, row 2 has indexLeft 4 and indexRight 5, and 5 <= 5
        // hides the right cell. With 7 items in landscape, row 2 has indexes 6, 7 and 8, which
        // hides both the center and right cells.
        if (items.size() <= indexRight) {
            ViewHolder.getRightItem(viewHolder).setVisibility(View.INVISIBLE);
        } else {
            ViewHolder.getRightItem(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getRightItem(viewHolder).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (!items.get(indexRight).getStatus().equals("0")) {
                        listener.onItemDetail(items.get(indexRight));
                    } else {
                        listener.onItemStart(items.get(indexRight));
                    }
                }
            });
            ViewHolder.getRightSubTitle(viewHolder).setText(items.get(indexRight).getSubTitle());
            ViewHolder.getRightTitle(viewHolder).setText(items.get(indexRight).getTitle());
            bindRewardButton(ViewHolder.getRightReward(viewHolder), indexRight, items.get(indexRight).getStatus());

            ViewHolder.getRightIcon(viewHolder).setRound(5);
            ViewHolder.getRightIcon(viewHolder).setImageUrl(items.get(indexRight).getIconUrl(), imageLoader);
        }

        return view;
    }

    /**
     * A null list is ignored and the current one kept. Otherwise the list is swapped by reference,
     * and notifyDataSetChanged makes the list recount and redraw its rows.
     */
    public void setItems(ArrayList<OfferItem> data) {
        if (data != null) {
            items = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Styles the reward label by status. Status "0" shows the formatted reward in the theme color
     * over a background outlined with a 3-pixel theme-colored stroke. Any other status shows the
     * install-check string in white over a background filled with the theme color. Both casts need
     * the named drawables to inflate as GradientDrawable.
     */
    private void bindRewardButton(TextView tvReward, int index, String openFlag) {
        if (openFlag.equals("0")) {
            tvReward.setText(ToastUtil.formatReward(items.get(index).getReward(), rewardUnit));
            tvReward.setTextColor(deviceInfo.getThemeColor());
            tvReward.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
            GradientDrawable border = (GradientDrawable) tvReward.getBackground();
            border.setStroke(3, deviceInfo.getThemeColor());
            // Kept non-focusable in both branches, so focus stays with the surrounding cell that
            // owns the click listener.
            tvReward.setFocusable(false);
        } else {
            // Given an int, setText loads the string resource with that id, so this name lookup
            // must resolve.
            tvReward.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string", context.getPackageName()));
            Resources res = context.getResources();
            tvReward.setTextColor(ResourceColors.getColorByName(context, res, "eltetec_default_white", "color", res));
            tvReward.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
            GradientDrawable border = (GradientDrawable) tvReward.getBackground();
            border.setColor(deviceInfo.getThemeColor());
            tvReward.setFocusable(false);
        }
    }

    /**
     * Caches the cell views of one row, so getView can rebind a recycled row without searching the
     * layout again. The left and right slots are filled in both orientations, the center slots
     * only in landscape.
     */
    public static class ViewHolder {
        private LinearLayout leftItem;
        private TextView leftSubTitle;
        private EltetecCornerNetImageView leftIcon;
        private TextView leftTitle;
        private TextView leftReward;

        /**
         * Center slot; stays null for rows inflated in portrait.
         */
        private LinearLayout centerItem;
        private TextView centerSubTitle;
        private EltetecCornerNetImageView centerIcon;
        private TextView centerTitle;
        private TextView centerReward;

        private LinearLayout rightItem;
        private TextView rightSubTitle;
        private EltetecCornerNetImageView rightIcon;
        private TextView rightTitle;
        private TextView rightReward;

        /**
         * Private, so holders are created only by GridAdapter's code.
         */
        private ViewHolder() {
        }

        /**
         * Each static getter returns one cached view of the given holder with no checks, so a
         * center getter returns null for a portrait row.
         */
        public static LinearLayout getLeftItem(ViewHolder holder) {
            return holder.leftItem;
        }

        public static TextView getCenterReward(ViewHolder holder) {
            return holder.centerReward;
        }

        public static LinearLayout getRightItem(ViewHolder holder) {
            return holder.rightItem;
        }

        public static TextView getRightSubTitle(ViewHolder holder) {
            return holder.rightSubTitle;
        }

        public static EltetecCornerNetImageView getRightIcon(ViewHolder holder) {
            return holder.rightIcon;
        }

        public static TextView getRightTitle(ViewHolder holder) {
            return holder.rightTitle;
        }

        public static TextView getRightReward(ViewHolder holder) {
            return holder.rightReward;
        }

        public static TextView getLeftSubTitle(ViewHolder holder) {
            return holder.leftSubTitle;
        }

        public static EltetecCornerNetImageView getLeftIcon(ViewHolder holder) {
            return holder.leftIcon;
        }

        public static TextView getLeftTitle(ViewHolder holder) {
            return holder.leftTitle;
        }

        public static TextView getLeftReward(ViewHolder holder) {
            return holder.leftReward;
        }

        public static LinearLayout getCenterItem(ViewHolder holder) {
            return holder.centerItem;
        }

        public static TextView getCenterSubTitle(ViewHolder holder) {
            return holder.centerSubTitle;
        }

        public static EltetecCornerNetImageView getCenterIcon(ViewHolder holder) {
            return holder.centerIcon;
        }

        public static TextView getCenterTitle(ViewHolder holder) {
            return holder.centerTitle;
        }

        /**
         * Each static setter stores the view in its slot and returns that same view; getView
         * ignores the return value.
         */
        public static TextView setCenterReward(ViewHolder holder, TextView centerReward) {
            holder.centerReward = centerReward;
            return centerReward;
        }

        public static LinearLayout setRightItem(ViewHolder holder, LinearLayout rightItem) {
            holder.rightItem = rightItem;
            return rightItem;
        }

        public static TextView setRightTitle(ViewHolder holder, TextView rightTitle) {
            holder.rightTitle = rightTitle;
            return rightTitle;
        }

        public static TextView setRightReward(ViewHolder holder, TextView rightReward) {
            holder.rightReward = rightReward;
            return rightReward;
        }

        public static TextView setLeftSubTitle(ViewHolder holder, TextView leftSubTitle) {
            holder.leftSubTitle = leftSubTitle;
            return leftSubTitle;
        }

        public static TextView setLeftTitle(ViewHolder holder, TextView leftTitle) {
            holder.leftTitle = leftTitle;
            return leftTitle;
        }

        public static TextView setLeftReward(ViewHolder holder, TextView leftReward) {
            holder.leftReward = leftReward;
            return leftReward;
        }

        public static TextView setCenterSubTitle(ViewHolder holder, TextView centerSubTitle) {
            holder.centerSubTitle = centerSubTitle;
            return centerSubTitle;
        }

        public static TextView setCenterTitle(ViewHolder holder, TextView centerTitle) {
            holder.centerTitle = centerTitle;
            return centerTitle;
        }

        public static LinearLayout setLeftItem(ViewHolder holder, LinearLayout leftItem) {
            holder.leftItem = leftItem;
            return leftItem;
        }

        public static TextView setRightSubTitle(ViewHolder holder, TextView rightSubTitle) {
            holder.rightSubTitle = rightSubTitle;
            return rightSubTitle;
        }

        public static LinearLayout setCenterItem(ViewHolder holder, LinearLayout centerItem) {
            holder.centerItem = centerItem;
            return centerItem;
        }

        public static EltetecCornerNetImageView setRightIcon(ViewHolder holder, EltetecCornerNetImageView rightIcon) {
            holder.rightIcon = rightIcon;
            return rightIcon;
        }

        public static EltetecCornerNetImageView setLeftIcon(ViewHolder holder, EltetecCornerNetImageView leftIcon) {
            holder.leftIcon = leftIcon;
            return leftIcon;
        }

        public static EltetecCornerNetImageView setCenterIcon(ViewHolder holder, EltetecCornerNetImageView centerIcon) {
            holder.centerIcon = centerIcon;
            return centerIcon;
        }

    }

}
