/*
 * Plain holder for the views of a goods item row: the root layout, a brand image and four text
 * views for name, price, discount and stock, each assigned once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GoodsItemViews {
    public final TextView nameText;
    public final ImageView brandImage;
    public final TextView discountText;
    public final ConstraintLayout rootLayout;
    public final TextView stockText;
    public final TextView priceText;

    public GoodsItemViews(ConstraintLayout rootLayout, ImageView brandImage, TextView nameText,
                          TextView priceText, TextView discountText, TextView stockText) {
        this.rootLayout = rootLayout;
        this.brandImage = brandImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.stockText = stockText;
    }
}
