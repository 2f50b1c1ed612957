/*
 * Lists products that can be bought with tickets and opens a detail screen for the chosen one.
 * onCreate reads the user info, the ticket count and the product list from saved state or the
 * launching intent, keeping only ProductInfo entries, and shows a message and finishes if there is
 * no user info. setupViews fills the header and count, strips sold-out products and binds
 * ProductAdapter, which reads the activity's products list directly. Tapping a row starts the
 * detail screen for a result, and a RESULT_OK reply closes this screen too. onSaveInstanceState
 * writes the same three values back under the keys that onCreate reads.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.model.product.ProductInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.utils.loader.HttpRequest;
import com.android.volley.toolbox.ImageLoader;
import com.eltetec.offerwall.utils.view.imageview.EltetecCornerNetImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EltetecOfferwallTicketExchangeActivity extends EltetecStandardActivity {
    private static final String TAG8 = "EltetecOfferwallTicketExchangeActivity";

    private UserInfo userInfo;
    /**
     * Filled in onCreate and pruned in setupViews; the adapter counts and binds from this field
     * directly, not from a copy.
     */
    private ArrayList<ProductInfo> products;
    /**
     * Ticket count shown in the header; a negative value is displayed as 0.
     */
    private int ticket;
    /**
     * Request code for the detail screen; onActivityResult acts only on replies that carry it.
     */
    private static final int REQUEST_CODE_DETAIL = 99;


    private void setupViews() {
        this.setupTicketHeader(this.userInfo.getConfig().getColor(), this.getString(this.getResources().getIdentifier("eltetec_ticket_exchange_title", "string", this.getPackageName())));
        TextView titleText = (TextView) this.findViewById(this.getResources().getIdentifier("text_ticket_title_header", "id", this.getPackageName()));
        ImageView ticketImage = (ImageView) this.findViewById(this.getResources().getIdentifier("image_ticket", "id", this.getPackageName()));
        // setText receives a string resource id here, so the header shows that resource's text.
        titleText.setText(this.getResources().getIdentifier("eltetec_ticket_count_header", "string", this.getPackageName()));
        // 0 is View.VISIBLE, so the ticket icon beside the header title is shown.
        ticketImage.setVisibility(View.VISIBLE);
        TextView ticketCountText = (TextView) this.findViewById(this.getResources().getIdentifier("text_exchange_ticket_count", "id", this.getPackageName()));
        // Only a count of zero or more is formatted and tinted with the config color; a negative
        // count shows "0" in the default text color.
        if (this.ticket >= 0) {
            ticketCountText.setText(String.format(this.getString(this.getResources().getIdentifier("eltetec_ticket_main_count", "string", this.getPackageName())), this.formatNumber(this.ticket)));
            ticketCountText.setTextColor(this.userInfo.getConfig().getColor());
        } else {
            ticketCountText.setText(String.format(this.getString(this.getResources().getIdentifier("eltetec_ticket_main_count", "string", this.getPackageName())), "0"));
        }

        ListView pricuxTicketListview = (ListView) this.findViewById(this.getResources().getIdentifier("listview_exchange", "id", this.getPackageName()));
        TextView textExchangeNotfound = (TextView) this.findViewById(this.getResources().getIdentifier("text_exchange_not_found", "id", this.getPackageName()));
        if (this.products != null && this.products.size() > 0) {
            // Drop the "more" tile that the main screen hands over with its list, and the products flagged as unavailable
            for (int index = 0; index < this.products.size(); ++index) {
                if (this.products.get(index).isMore() || this.products.get(index).isSoldOut()) {
                    // This removes from the field itself, so the adapter and any later saved state
                    // both see only the remaining products.
                    this.products.remove(index);
                    // Stepping index back rechecks the slot the next item shifted into. With
                    // [sold, sold, open], index 0 removes the first, drops to -1, returns to 0,
                    // removes the second, and leaves [open].
                    index--;
                }
            }

            // The adapter takes no arguments; it reads products and userInfo from the enclosing
            // activity.
            ProductAdapter adapter = new ProductAdapter();
            pricuxTicketListview.setAdapter(adapter);
        } else {
            // 8 is View.GONE: an empty or missing list hides the ListView and makes the not-found
            // text visible instead.
            pricuxTicketListview.setVisibility(View.GONE);
            textExchangeNotfound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is RESULT_OK. Only a successful reply to the REQUEST_CODE_DETAIL request closes this
        // list; any other result leaves it open.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == -1) {
            this.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are reset first so every path below starts from no user, an empty list and
        // zero tickets.
        this.userInfo = null;
        this.products = new ArrayList<>();
        this.ticket = 0;
        // Saved state takes precedence over the intent; both are read under the same three keys.
        if (savedInstanceState != null) {
            this.userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
            this.ticket = savedInstanceState.getInt("ticket");
            Serializable serializable = savedInstanceState.getSerializable("product");
            // The product value is accepted only as a List, and elements that are not ProductInfo
            // are skipped. A missing or mismatched value therefore leaves products empty instead
            // of failing.
            if (serializable instanceof List) {
                for (Object object : (List) serializable) {
                    if (object instanceof ProductInfo) {
                        this.products.add((ProductInfo) object);
                    }
                }
            }
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                this.userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
                // Without a ticket extra the count defaults to 0.
                this.ticket = intent.getIntExtra("ticket", 0);
                Serializable serializableExtra = intent.getSerializableExtra("product");
                if (serializableExtra instanceof List) {
                    for (Object object : (List) serializableExtra) {
                        if (object instanceof ProductInfo) {
                            this.products.add((ProductInfo) object);
                        }
                    }
                }
            }
        }

        if (this.userInfo == null) {
            // Without user info the header cannot be colored and the rows cannot be built, so a
            // message is shown and the activity finishes without setting content.
            this.showMessageRes(this.getResources().getIdentifier("eltetec_user_info_null", "string", this.getPackageName()), 0);
            this.finish();
        } else {
            this.setContentView(this.getResources().getIdentifier("activity_eltetec_ticket_exchange", "layout", this.getPackageName()));
            this.setupViews();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.userInfo != null) {
            outState.putSerializable("userInfo", this.userInfo);
        }

        // products is non-null after onCreate, so it is normally written; once setupViews has run
        // it holds only products that are not sold out.
        if (this.products != null) {
            outState.putSerializable("product", this.products);
        }

        // The ticket count is always saved, even when user info is missing.
        outState.putInt("ticket", this.ticket);
    }

    /**
     * Adapter over the enclosing activity's products list. It inflates one row per product and
     * reuses rows through ViewHolder tags.
     */
    public class ProductAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) EltetecOfferwallTicketExchangeActivity.this.getSystemService("layout_inflater");
        /**
         * A single image loader is built from an HttpRequest when the adapter is created and shared
         * by every row's product image.
         */
        private ImageLoader imageLoader = (new HttpRequest(EltetecOfferwallTicketExchangeActivity.this, null)).getHttpClient(EltetecOfferwallTicketExchangeActivity.this);

        public ProductAdapter() {
        }

        @Override
        public int getCount() {
            // Counts from the live field, so the row count follows whatever products holds when
            // the list asks.
            return products != null ? products.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            EltetecOfferwallTicketExchangeActivity.ProductAdapter.ViewHolder holder;
            // A new row is inflated and its child views are looked up once; recycled rows get them
            // back from the tag, so findViewById runs only on inflation.
            if (v == null) {
                holder = new EltetecOfferwallTicketExchangeActivity.ProductAdapter.ViewHolder();
                v = this.inflater.inflate(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("activity_eltetec_ticket_exchange_item", "layout", EltetecOfferwallTicketExchangeActivity.this.getPackageName()), parent, false);
                holder.setExchangeContainer((LinearLayout) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("layout_exchange_container", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                holder.setProductImage((EltetecCornerNetImageView) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("image_product", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                // The holder's productName slot takes the seller view and its sellerName slot
                // takes the product-name view. The bind step below fills them crosswise as well,
                // so each view shows the text its id names, and changing one side means changing
                // the other.
                holder.setProductName((TextView) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("text_product_seller", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                holder.setSellerName((TextView) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("text_product_name", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                holder.setTicketIcon((ImageView) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("image_ticket", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                holder.setPriceText((TextView) v.findViewById(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("text_product_price", "id", EltetecOfferwallTicketExchangeActivity.this.getPackageName())));
                v.setTag(holder);
            } else {
                holder = (EltetecOfferwallTicketExchangeActivity.ProductAdapter.ViewHolder) v.getTag();
            }

            // The bounds check keeps get() from running past the end of the list for a stale
            // position.
            if (products != null && products.size() > position) {
                final ProductInfo product = products.get(position);
                if (product != null) {
                    // The listener is set again on every bind, so a recycled row opens the product
                    // now at its position, captured here as the final product.
                    holder.getExchangeContainer().setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            Logger.debug(TAG8, "product click");
                            Intent intent = new Intent(EltetecOfferwallTicketExchangeActivity.this, EltetecOfferwallTicketExchangeDetailActivity.class);
                            intent.putExtra("userInfo", EltetecOfferwallTicketExchangeActivity.this.userInfo);
                            intent.putExtra("product", product);
                            // The detail screen is started for a result with REQUEST_CODE_DETAIL,
                            // which onActivityResult checks.
                            EltetecOfferwallTicketExchangeActivity.this.startActivityForResult(intent, EltetecOfferwallTicketExchangeActivity.REQUEST_CODE_DETAIL);
                        }
                    });
                    if (!TextUtils.isEmpty(product.getImageUrl()) && (product.getImageUrl().startsWith("https://") || product.getImageUrl().startsWith("http://"))) {
                        holder.getProductImage().setRound(0);
                        holder.getProductImage().setImageUrl(product.getImageUrl(), this.imageLoader);
                    } else {
                        holder.getProductImage().setImageUrl(null, this.imageLoader);
                    }

                    holder.getProductName().setText(product.getSellerName());
                    holder.getSellerName().setText(product.getProductName());
                    holder.getPriceText().setTextColor(EltetecOfferwallTicketExchangeActivity.this.userInfo.getConfig().getColor());
                    holder.getTicketIcon().setVisibility(View.VISIBLE);
                    // The price reuses the ticket-count format with a leading minus. For a price
                    // of 1500 the text is "-" followed by that format filled with
                    // formatNumber(1500).
                    holder.getPriceText().setText("-" + String.format(EltetecOfferwallTicketExchangeActivity.this.getString(EltetecOfferwallTicketExchangeActivity.this.getResources().getIdentifier("eltetec_ticket_main_count", "string", EltetecOfferwallTicketExchangeActivity.this.getPackageName())), EltetecOfferwallTicketExchangeActivity.this.formatNumber(product.getPrice())));
                }
            }

            return v;
        }

        /**
         * Holds a row's child views so getView can rebind without lookups; each setter stores the
         * view it is given and returns it.
         */
        public class ViewHolder {
            private LinearLayout exchangeContainer;
            private EltetecCornerNetImageView productImage;
            private TextView productName;
            private TextView sellerName;
            private ImageView ticketIcon;
            private TextView priceText;

            private ViewHolder() {
            }

            public LinearLayout getExchangeContainer() {
                return this.exchangeContainer;
            }

            public LinearLayout setExchangeContainer(LinearLayout exchangeContainer) {
                this.exchangeContainer = exchangeContainer;
                return exchangeContainer;
            }

            public EltetecCornerNetImageView setProductImage(EltetecCornerNetImageView productImage) {
                this.productImage = productImage;
                return this.productImage;
            }

            public EltetecCornerNetImageView getProductImage() {
                return this.productImage;
            }

            public TextView setProductName(TextView productName) {
                this.productName = productName;
                return productName;
            }

            public TextView getProductName() {
                return this.productName;
            }

            public TextView setSellerName(TextView sellerName) {
                this.sellerName = sellerName;
                return sellerName;
            }

            public TextView getSellerName() {
                return this.sellerName;
            }

            public ImageView setTicketIcon(ImageView ticketIcon) {
                this.ticketIcon = ticketIcon;
                return ticketIcon;
            }

            public ImageView getTicketIcon() {
                return this.ticketIcon;
            }

            public TextView setPriceText(TextView priceText) {
                this.priceText = priceText;
                return priceText;
            }

            public TextView getPriceText() {
                return this.priceText;
            }
        }
    }
}
