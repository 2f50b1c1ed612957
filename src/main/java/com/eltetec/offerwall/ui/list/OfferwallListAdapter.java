/*
 * Binds a list of offer items to list rows, choosing the row layout from the header settings' list
 * type and orientation. In portrait each row shows one item. In landscape each row shows two: the
 * item at twice the row index on the left and the one after it on the right. getView inflates a
 * layout once per recycled row, caches its child views in a ViewHolder stored as the row's tag,
 * and then rebinds text, colors, sizes, images and click handlers for the current position.
 * Category badges and reward labels are styled by helper methods that read the same list type, and
 * a tap on either half calls onItemStart or onItemDetail depending on the item's status.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.ToastUtil;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.helper.ResourceHelper;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Keeps the item list and settings by reference; every row-shape decision reads
 * settings.getListType() and settings.isPortrait() again on each call.
 */
public class OfferwallListAdapter extends BaseAdapter {

    /**
     * Tag passed to Logger when an item has a category type the style switch does not handle.
     */
    private static final String TAG = "c";
    private final LayoutInflater inflater;
    private final ImageLoader imageLoader;
    private final boolean compact;
    private ArrayList<com.eltetec.offerwall.model.offer.OfferItem> items;
    private final Context context;
    private final ItemListener clickListener;
    /**
     * Screen width in pixels, read once in the constructor; it stays 0 when no WindowManager is
     * available, and each size-dependent branch in getView checks for a positive value first.
     */
    private int screenWidth = 0;
    private final com.eltetec.offerwall.core.data.ListHeaderInfo settings;
    private final String currencyCode;
    private boolean expanded = false;

    /**
     * Reads the screen width from the default display here, so later rotations or size changes are
     * not reflected until a new adapter is built.
     */
    public OfferwallListAdapter(Context context, ArrayList<com.eltetec.offerwall.model.offer.OfferItem> items, boolean compact, String currencyCode, com.eltetec.offerwall.core.data.ListHeaderInfo settings, ItemListener clickListener) {

        this.context = context;
        this.items = items;
        this.compact = false; // 압축(compact) 파라미터 무력화
        this.currencyCode = currencyCode;
        this.settings = settings;
        this.clickListener = clickListener;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // One image loader is shared by every image view that this adapter binds.
        this.imageLoader = new HttpRequest(context, null).getHttpClient(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if( wm != null ) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            screenWidth = size.x;
        }
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until setItems supplies data.
        if( items == null ) {
            return 0;
        }

        if(settings.isPortrait()) {
            return items.size();
        }else {
            // Landscape rows hold two items each, so an odd count rounds up; for example, 5 items
            // gives round(2.5) = 3 rows, and the last row has only a left item.
            return (int) Math.round(((double)items.size()/2.0));
        }
    }

    /**
     * Rows are bound straight from items by index in getView, so the adapter exposes no item
     * object or id.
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
    public View getView(final int rightSideposition, View convertView, ViewGroup parent) {

        ViewHolder view;

        // A recycled row keeps the layout and holder it was first inflated with; only a new row
        // picks a layout from the current settings.
        if( convertView == null ) {
            view = new ViewHolder();

            // Portrait layouts: list type 3 uses the premium layout, 4 and above the premium2
            // layout, 1 or 2 the card layout, and 0 or below the plain item layout.
            if(settings.isPortrait()) {
                if(settings.getListType() >= 3) {
                    if(settings.getListType() == 3) {
                        convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium_item", "layout", context.getPackageName()), parent, false);
                    } else {
                        convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_premium2_item", "layout", context.getPackageName()), parent, false);
                    }
                }else if(settings.getListType() > 0) {
                    convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_card_item", "layout", context.getPackageName()), parent, false);
                }else {
                    convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_item", "layout", context.getPackageName()), parent, false);
                }
            }else {
                // Landscape has only two layouts: card for any positive list type and plain
                // otherwise, so the premium layouts are never used here.
                if(settings.getListType() > 0) {
                    convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_card_item_landscape", "layout", context.getPackageName()), parent, false);
                }else {
                    convertView = inflater.inflate(context.getResources().getIdentifier("layout_eltetec_offerwall_item_landscape", "layout", context.getPackageName()), parent, false);
                }
            }

            // Each child view is looked up by its id resource name rather than by a compiled R id.
            ViewHolder.setItemLayout(view, (RelativeLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_offerwall_list_item", "id", convertView));
            // Premium types above 2 also cache the type badge, subtitle and context layout; types
            // other than 3 additionally cache the icon layout and the premium2 type, title and
            // reward views.
            if(settings.getListType() > 2) {
                ViewHolder.setTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_type", "id", convertView));
                ViewHolder.setSubTitleText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title", "id", convertView));
                ViewHolder.setContextLayout(view, (LinearLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_context", "id", convertView));

                if(settings.getListType() != 3) {
                    ViewHolder.setIconLayout(view, (RelativeLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_offerwall_icon", "id", convertView));

                    ViewHolder.setPremiumTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_type_premium2", "id", convertView));
                    ViewHolder.setPremiumTitleText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title_premium2", "id", convertView));
                    ViewHolder.setPremiumRewardText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward_premium2", "id", convertView));
                }
            } else if (settings.getListType() > 0) {
                // Card layouts put the subtitle view in the typeText slot, so the bind step below
                // writes the item's subtitle into typeText for these types.
                ViewHolder.setTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title", "id", convertView));
            } else {
                ViewHolder.setTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_type", "id", convertView));
            }

            // Icon, banner, title and reward views are cached for every layout; the banner is
            // null-checked before use later on.
            ViewHolder.setIconImage(view, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_icon", "id", convertView));
            ViewHolder.setBannerImage(view, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_banner", "id", convertView));
            ViewHolder.setTitleText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title", "id", convertView));
            ViewHolder.setRewardText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward", "id", convertView));

            // Only landscape rows cache the right-hand half, and its getters are only called when
            // isPortrait() is false.
            if(!settings.isPortrait()) {
                ViewHolder.setRightLayout(view, (RelativeLayout) ResourceViews.findViewByName(context, context.getResources(), "layout_eltetec_offerwall_list_item_right", "id", convertView));
                if(settings.getListType() > 0) {
                    ViewHolder.setRightTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_sub_title_right", "id", convertView));
                } else {
                    ViewHolder.setRightTypeText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_type_right", "id", convertView));
                }

                ViewHolder.setRightIconImage(view, (EltetecCornerNetImageView) ResourceViews.findViewByName(context, context.getResources(), "image_offerwall_icon_right", "id", convertView));
                ViewHolder.setRightTitleText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_title_right", "id", convertView));
                ViewHolder.setRightRewardText(view, (TextView) ResourceViews.findViewByName(context, context.getResources(), "text_eltetec_offerwall_reward_right", "id", convertView));
            }

            // Storing the holder as the tag lets later calls reuse it without repeating the name
            // lookups.
            convertView.setTag(view);
        } else {
            view = (ViewHolder) convertView.getTag();
        }

        //한줄 출력일 경우
        int listPosition = 0;
        //두줄 출력일 경우
        if(settings.isPortrait()) {
            listPosition = rightSideposition;
        } else {
            listPosition = rightSideposition * 2;
        }
        // For example, landscape row 2 binds item 4 on the left and item 5 on the right; in
        // portrait, row 2 binds item 2 only.
        final int position = listPosition;
        // This value is only used in landscape, where the right item is always the one after the
        // left item.
        final int rightPosition = (rightSideposition * 2) + 1;

        // 카드형태의 하나의 높이 큰사각형 리스트형태 ui 처리
        if(settings.getListType() == 4) {
            // For list type 4, a premium item shows the large card block and hides the compact
            // context block; any other item does the reverse.
            if(items.get(position).isPremium() && screenWidth > 0) {
                ViewHolder.getCardLayout(view).setVisibility(View.VISIBLE);
                if(ViewHolder.getContextLayout(view) != null) {
                    ViewHolder.getContextLayout(view).setVisibility(View.GONE);
                }

                try {
                    ViewGroup.LayoutParams params = ViewHolder.getItemLayout(view).getLayoutParams();
                    // The premium card row is made square: its height equals the screen width,
                    // e.g. 1080 px high on a 1080 px wide screen.
                    params.height = screenWidth + 1 - 1;
                    ViewHolder.getItemLayout(view).setLayoutParams(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ViewHolder.getCardLayout(view).setVisibility(View.GONE);
                try {
                    ViewGroup.LayoutParams params = ViewHolder.getItemLayout(view).getLayoutParams();
                    // Non-premium rows use 63% of half the screen width, with the halving done in
                    // integer math first; e.g. 1080 gives 540 * 0.63 = 340 px.
                    params.height = (int)((screenWidth / 2) * 0.63f);
                    ViewHolder.getItemLayout(view).setLayoutParams(params);

                    if(ViewHolder.getContextLayout(view) != null) {
                        ViewHolder.getContextLayout(view).setVisibility(View.VISIBLE);

                        params = ViewHolder.getContextLayout(view).getLayoutParams();
                        // The context block gets the same height as the row so the two line up.
                        params.height = (int)((screenWidth / 2) * 0.63f);
                        ViewHolder.getContextLayout(view).setLayoutParams(params);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A new listener is attached on every bind, replacing the one from the position this
        // recycled view showed before.
        ViewHolder.getItemLayout(view).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Status "0" starts the offer; any other status opens its detail instead.
                if (items.get(position).getStatus().equals("0")) {
                    clickListener.onItemStart(items.get(position));
                } else {
                    clickListener.onItemDetail(items.get(position));
                }
            }
        });

        // For premium types, the category badge is styled and filled on the main type view and,
        // for type 4, also on the premium2 type view.
        if(settings.getListType() > 2) {
            applyCategoryStyle(ViewHolder.getTypeText(view), position);
            if(settings.getListType() == 4) {
                applyCategoryStyle(ViewHolder.getPremiumTypeText(view), position);
            }

            ViewHolder.getTypeText(view).setText(items.get(position).getCategoryName());
            if(settings.getListType() == 4) {
                ViewHolder.getPremiumTypeText(view).setText(items.get(position).getCategoryName());
            }

            // Premium items show their premium subtitle, while other items show the normal
            // subtitle.
            if(items.get(position).isPremium()) {
                ViewHolder.getSubTitleText(view).setText(items.get(position).getPremiumSubTitle());
            } else {
                ViewHolder.getSubTitleText(view).setText(items.get(position).getSubTitle());
            }
        } else if (settings.getListType() > 0) {
            // For card types, typeText holds the subtitle view cached during inflation, so the
            // item's subtitle goes there.
            ViewHolder.getTypeText(view).setText(items.get(position).getSubTitle());
        } else {
            // For plain rows, the badge is colored by category type before its text is set.
            applyCategoryStyle(ViewHolder.getTypeText(view), position);
            ViewHolder.getTypeText(view).setText(items.get(position).getCategoryName());
        }

        if(settings.getListType() > 2) {
            String title = items.get(position).getTitle();
            // Only premium items in premium layouts get the highlighted title; type 4 writes it to
            // the premium2 title view and other types to the normal title view.
            if(items.get(position).isPremium()) {
                if(!TextUtils.isEmpty(title)) {
                    // '|' 로 감싼 부분을 강조색으로 표시
                    int start = title.indexOf('|');
                    // For example, for "Get |500| coins", start is 4 and end is 8 - 1 = 7; after
                    // the bars are removed the title is "Get 500 coins", and span [4, 7) covers
                    // "500".
                    int end = title.lastIndexOf('|') - 1;

                    // The span is applied only when the bars form a pair. No bar gives end -2, and
                    // a single bar gives end below start, so in both cases the title is shown
                    // unchanged.
                    if(end > 0 && end >= start) {
                        // Every bar is removed before the span is built; this is why end is
                        // shifted down by one, which accounts for the removed opening bar.
                        title = title.replaceAll("\\|", "");
                        SpannableStringBuilder spn = new SpannableStringBuilder(title);
                        int color = ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_premium_reward", "color", context.getResources());
                        spn.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if(settings.getListType() == 4) {
                            // Clearing the text and then appending keeps the span, because the
                            // spannable is added as styled text.
                            ViewHolder.getPremiumTitleText(view).setText("");
                            ViewHolder.getPremiumTitleText(view).append(spn);
                        } else {
                            ViewHolder.getTitleText(view).setText("");
                            ViewHolder.getTitleText(view).append(spn);
                        }
                    } else {
                        if(settings.getListType() == 4) {
                            ViewHolder.getPremiumTitleText(view).setText(title);
                        } else {
                            ViewHolder.getTitleText(view).setText(title);
                        }
                    }
                }
            } else {
                ViewHolder.getTitleText(view).setText(title);
            }
        } else {
            ViewHolder.getTitleText(view).setText(items.get(position).getTitle());
        }

        if(settings.getListType() > 2) {
            try {
                // Premium items show a large picture in the icon view, and other items hide it;
                // the height depends on the list type.
                if(screenWidth > 0 && items.get(position).isPremium()) {
                    ViewHolder.getIconImage(view).setVisibility(View.VISIBLE);
                    if(settings.getListType() > 2) {
                        if(settings.getListType() == 3) {
                            ViewGroup.LayoutParams params = ViewHolder.getIconImage(view).getLayoutParams();
                            // Type 3 uses half the screen width minus a 20 dp margin; e.g. 1080 px
                            // at density 3 gives (1080 - 60) / 2 = 510 px.
                            params.height = (screenWidth - (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()))) / 2;
                            ViewHolder.getIconImage(view).setLayoutParams(params);
                        }else if(settings.getListType() == 4) {
                            ViewGroup.LayoutParams params = ViewHolder.getIconImage(view).getLayoutParams();
                            // Type 4 uses a picture slightly taller than the screen is wide; e.g.
                            // 1080 * 1.083 = 1169.64, truncated to 1169 px.
                            params.height = (int) (screenWidth * 1.083f);
                            ViewHolder.getIconImage(view).setLayoutParams(params);
                        }
                    }
                }else if (!items.get(position).isPremium()) {
                    ViewHolder.getIconImage(view).setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Premium layouts draw the large picture with square corners and load the premium
            // image URL into it, while the banner gets the small icon with rounded corners.
            ViewHolder.getIconImage(view).setRound(0);
            ViewHolder.getIconImage(view).setImageUrl(items.get(position).getPremiumImageUrl(), imageLoader);
            if(ViewHolder.getBannerImage(view) != null) {
                ViewHolder.getBannerImage(view).setRound(5);
                ViewHolder.getBannerImage(view).setImageUrl(items.get(position).getIconUrl(), imageLoader);
            }
        } else {
            // Non-premium layouts load the item's icon URL into the icon view with a corner radius
            // of 5.
            ViewHolder.getIconImage(view).setRound(5);
            ViewHolder.getIconImage(view).setImageUrl(items.get(position).getIconUrl(), imageLoader);
        }



        // The item's status is passed through as the install flag, which chooses between a reward
        // label and the install-check label.
        bindRewardText(ViewHolder.getRewardText(view), position, items.get(position).getStatus());

        if(settings.getListType() == 4) {
            // Type 4 repeats the reward in the premium2 reward view so both the card and the
            // compact block show it.
            bindRewardText(ViewHolder.getPremiumRewardText(view), position, items.get(position).getStatus());
        }

        if(!settings.isPortrait()) {
            // When the right item would be past the end, e.g. row 2 of 5 items needs index 5, the
            // right half is made INVISIBLE rather than GONE, so the left half keeps its width.
            if (items.size() <= rightPosition) {
                ViewHolder.getRightLayout(view).setVisibility(View.INVISIBLE);
            } else {
                ViewHolder.getRightLayout(view).setVisibility(View.VISIBLE);

                // The right half gets its own listener bound to rightPosition, using the same
                // status rule as the left half.
                ViewHolder.getRightLayout(view).setOnClickListener(new ClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (items.get(rightPosition).getStatus().equals("0")) {
                            clickListener.onItemStart(items.get(rightPosition));
                        } else {
                            clickListener.onItemDetail(items.get(rightPosition));
                        }
                    }
                });

                // Right-hand badges follow the card/plain split only; the premium bindings above
                // are not applied to the right half.
                if(settings.getListType() > 0) {
                    ViewHolder.getRightTypeText(view).setText(items.get(rightPosition).getSubTitle());
                } else {
                    applyCategoryStyle(ViewHolder.getRightTypeText(view), rightPosition);
                    ViewHolder.getRightTypeText(view).setText(items.get(rightPosition).getCategoryName());
                }

                ViewHolder.getRightTitleText(view).setText(items.get(rightPosition).getTitle());

                bindRewardText(ViewHolder.getRightRewardText(view), rightPosition, items.get(rightPosition).getStatus());
                ViewHolder.getRightIconImage(view).setRound(5);
                ViewHolder.getRightIconImage(view).setImageUrl(items.get(rightPosition).getIconUrl(), imageLoader);
            }
        }

        return convertView;
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the new list replaces the old
     * one and notifyDataSetChanged makes the list call getCount and getView again.
     */
    public void setItems(ArrayList<com.eltetec.offerwall.model.offer.OfferItem> items) {
        if( items != null ) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Colors a category badge by the item's category type 1 to 6, each mapped to its own color
     * resource. Premium types above 2 get a solid background color; the other types get a colored
     * text and a 3 px outline.
     */
    private void applyCategoryStyle(TextView textView, int position) {

        // A missing badge view is skipped, so layouts without a type view do not fail here.
        if (textView == null) return;

        switch (items.get(position).getCategoryType()) {
            case 1:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                } else {
                    // The background must be a GradientDrawable or the cast throws. mutate() gives
                    // this view its own drawable state, so changing the outline does not recolor
                    // other views that share the same background resource.
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpi", "color", context.getResources()));
                }
                break;
            case 2:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                } else {
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpe", "color", context.getResources()));
                }
                break;
            case 3:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                } else {
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cps", "color", context.getResources()));
                }
                break;
            case 4:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                } else {
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpc", "color", context.getResources()));
                }
                break;
            case 5:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                } else {
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpa", "color", context.getResources()));
                }
                break;
            case 6:
                if(settings.getListType() > 2) {
                    textView.setBackgroundColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                } else {
                    GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                    textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                    gd.setStroke(3, ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_cpm", "color", context.getResources()));
                }
                break;
            // Unknown category types leave the badge as it was and only log the category name and
            // position.
            default:
                Logger.log(TAG, "------ not found category!! : " + items.get(position).getCategoryName() + ", " + position);
                break;
        }

    }

    /**
     * Writes the reward, formatted with thousands separators, into the view in the theme color,
     * and gives the container a reward background with a 3 px theme-colored outline.
     */
    private void applyCategoryStyle(LinearLayout layout, TextView textView, int position) {

        if (textView == null) return;

        // The pattern "#,##0" groups thousands and drops decimals; for example, 12345 becomes
        // "12,345" and 0 becomes "0".
        DecimalFormat df = new DecimalFormat("#,##0");
        String price = df.format(items.get(position).getReward());
        textView.setText(price);
        textView.setTextColor(settings.getThemeColor());

        layout.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
        // The resource set just above must be a GradientDrawable for this cast and the outline
        // call to work.
        GradientDrawable gd = (GradientDrawable) layout.getBackground();
        gd.setStroke(3, settings.getThemeColor());
        layout.setFocusable(false);

    }

    /**
     * Fills a reward label in one of three ways, depending on the list type and on install, which
     * receives the item's status string.
     */
    private void bindRewardText(TextView textView, final int position, String install) {

        if (textView == null) return;

        final DecimalFormat df = new DecimalFormat("#,##0");
        // Premium types show the formatted reward prefixed with "+" and end with the theme color
        // as the text color, whatever color was set before it.
        if(settings.getListType() > 2) {
            if(settings.getListType() != 4) {
                textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_offerwall_premium_reward", "color", context.getResources()));
            }

            textView.setText(new StringBuilder().append("+").append(ToastUtil.formatReward(items.get(position).getReward(), currencyCode)).toString());
            textView.setTextColor(settings.getThemeColor());
        } else if (!install.equals("0") && !settings.isInstallCheckHidden()) {
            textView.setText(context.getResources().getIdentifier("eltetec_offerwall_install_check", "string", context.getPackageName()));
            textView.setTextColor(ResourceColors.getColorByName(context, context.getResources(), "eltetec_default_white", "color", context.getResources()));
            textView.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_confirm", "drawable", context.getPackageName()));
            GradientDrawable gd = (GradientDrawable) textView.getBackground();
            gd.setColor(settings.getThemeColor());
        } else {
            textView.setText(ToastUtil.formatReward(items.get(position).getReward(), currencyCode));
            textView.setTextColor(settings.getThemeColor());
            textView.setBackgroundResource(context.getResources().getIdentifier("selector_eltetec_offerwall_reward", "drawable", context.getPackageName()));
            GradientDrawable gd = (GradientDrawable) textView.getBackground();
            gd.setStroke(3, settings.getThemeColor());
            // Keeps the label from taking focus inside the row.
            textView.setFocusable(false);
        }

    }

    /**
     * Shows the item's points with a plus sign and a unit string, and shows the reward with the
     * same unit in brackets in a second view that it makes visible.
     */
    private void bindPointText(TextView rewardTextView, TextView pointTextView, int position) {

        if (rewardTextView == null) return;

        DecimalFormat df = new DecimalFormat("#,##0");
        // For example, 1500 points and a reward of 300 give "+1,500" and "(300" with the unit
        // string inserted before each number's end, e.g. "+1,500" + unit.
        rewardTextView.setText(new StringBuilder().append("+")
                .append(df.format(items.get(position).getPoint()))
                .append(ResourceHelper.getStringByName(context, context.getResources(), "eltetec_fanplus_point_unit", "string", context)).toString());
        pointTextView.setVisibility(View.VISIBLE);
        pointTextView.setText("(" + df.format(items.get(position).getReward())
                + ResourceHelper.getStringByName(context, context.getResources(), "eltetec_fanplus_point_unit", "string", context)
                + ")");

    }

    /**
     * Caches one row's child views so that a recycled row is rebound without looking up its views
     * by name again. Which fields are filled depends on the layout chosen at inflation; the rest
     * stay null.
     */
    public static class ViewHolder {

        private RelativeLayout iconLayout;
        private RelativeLayout bottomLayout;

        private TextView titleText;
        private TextView rewardText;
        private TextView rightTypeText;
        private TextView rightTitleText;
        private TextView rightRewardText;

        private TextView typeText;
        private TextView pointsText;
        private TextView extraText;

        private RelativeLayout rightLayout;
        private EltetecCornerNetImageView iconImage;

        private EltetecCornerNetImageView bannerImage;
        private EltetecCornerNetImageView rightIconImage;
        private RelativeLayout itemLayout;

        private TextView subTitleText;
        private LinearLayout contextLayout;
        private LinearLayout rewardLayout;
        private LinearLayout pointLayout;

        private TextView premiumTypeText;
        private TextView premiumTitleText;
        private TextView premiumRewardText;

        /**
         * The private constructor means only the enclosing adapter creates holders.
         */
        private ViewHolder() {
        }

        /**
         * Accessors are static and take the holder as an argument rather than being instance
         * methods.
         */
        static RelativeLayout getItemLayout(ViewHolder viewHolder) {

            return viewHolder.itemLayout;
        }

        static RelativeLayout getRightLayout(ViewHolder viewHolder) {

            return viewHolder.rightLayout;
        }

        static EltetecCornerNetImageView getBannerImage(ViewHolder viewHolder) {

            return viewHolder.bannerImage;
        }

        /**
         * Returns the icon layout, which is cached only for list types 4 and above; getView calls
         * it only when the list type is 4.
         */
        static RelativeLayout getCardLayout(ViewHolder viewHolder) {

            return viewHolder.iconLayout;
        }

        static TextView getTitleText(ViewHolder viewHolder) {

            return viewHolder.titleText;
        }

        static TextView getRewardText(ViewHolder viewHolder) {

            return viewHolder.rewardText;
        }

        static TextView getRightTypeText(ViewHolder viewHolder) {

            return viewHolder.rightTypeText;
        }

        static TextView getRightTitleText(ViewHolder viewHolder) {

            return viewHolder.rightTitleText;
        }

        static TextView getRightRewardText(ViewHolder viewHolder) {

            return viewHolder.rightRewardText;
        }

        static TextView getTypeText(ViewHolder viewHolder) {

            return viewHolder.typeText;
        }

        static TextView getPointsText(ViewHolder viewHolder) {

            return viewHolder.pointsText;
        }

        static TextView getSubTitleText(ViewHolder viewHolder) {

            return viewHolder.subTitleText;
        }

        static TextView getPremiumTypeText(ViewHolder viewHolder) {

            return viewHolder.premiumTypeText;
        }

        static TextView getPremiumTitleText(ViewHolder viewHolder) {

            return viewHolder.premiumTitleText;
        }

        static TextView getPremiumRewardText(ViewHolder viewHolder) {

            return viewHolder.premiumRewardText;
        }

        /**
         * Null unless the list type is above 2, which is why getView checks it before use.
         */
        static LinearLayout getContextLayout(ViewHolder viewHolder) {

            return viewHolder.contextLayout;
        }

        static void setItemLayout(ViewHolder viewHolder, RelativeLayout itemLayout) {

            viewHolder.itemLayout = itemLayout;
        }

        static void setIconLayout(ViewHolder viewHolder, RelativeLayout iconLayout) {

            viewHolder.iconLayout = iconLayout;
        }

        static void setTitleText(ViewHolder viewHolder, TextView titleText) {

            viewHolder.titleText = titleText;
        }

        static void setRewardText(ViewHolder viewHolder, TextView rewardText) {

            viewHolder.rewardText = rewardText;
        }

        static void setIconImage(ViewHolder viewHolder, EltetecCornerNetImageView iconImage) {

            viewHolder.iconImage = iconImage;
        }

        static void setBannerImage(ViewHolder viewHolder, EltetecCornerNetImageView bannerImage) {

            viewHolder.bannerImage = bannerImage;
        }

        static void setRightLayout(ViewHolder viewHolder, RelativeLayout rightLayout) {
            viewHolder.rightLayout = rightLayout;

        }

        static void setRightTypeText(ViewHolder viewHolder, TextView rightTypeText) {
            viewHolder.rightTypeText = rightTypeText;
        }

        static void setRightIconImage(ViewHolder viewHolder, EltetecCornerNetImageView rightIconImage) {
            viewHolder.rightIconImage = rightIconImage;
        }

        static void setRightTitleText(ViewHolder viewHolder, TextView rightTitleText) {

            viewHolder.rightTitleText = rightTitleText;
        }

        static void setRightRewardText(ViewHolder viewHolder, TextView rightRewardText) {
            viewHolder.rightRewardText = rightRewardText;

        }

        static void setTypeText(ViewHolder viewHolder, TextView typeText) {

            viewHolder.typeText = typeText;
        }

        static void setSubTitleText(ViewHolder viewHolder, TextView subTitleText) {

            viewHolder.subTitleText = subTitleText;
        }

        static void setPremiumTypeText(ViewHolder viewHolder, TextView premiumTypeText) {

            viewHolder.premiumTypeText = premiumTypeText;
        }

        static void setPremiumTitleText(ViewHolder viewHolder, TextView premiumTitleText) {

            viewHolder.premiumTitleText = premiumTitleText;
        }

        static void setPremiumRewardText(ViewHolder viewHolder, TextView premiumRewardText) {

            viewHolder.premiumRewardText = premiumRewardText;
        }

        static void setContextLayout(ViewHolder viewHolder, LinearLayout contextLayout) {

            viewHolder.contextLayout = contextLayout;
        }

        static EltetecCornerNetImageView getIconImage(ViewHolder viewHolder) {

            return viewHolder.iconImage;
        }

        static EltetecCornerNetImageView getRightIconImage(ViewHolder viewHolder) {

            return viewHolder.rightIconImage;
        }

    }

}
