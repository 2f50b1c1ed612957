/*
 * Plain holder for the views of a brand item row: its root layout, brand image and three text
 * views, each assigned once in the constructor and exposed as final fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class BrandItemViews {
    public final ImageView brandImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView priceText;

    public BrandItemViews(ConstraintLayout rootLayout, ImageView brandImage, TextView titleText,
                          TextView subtitleText, ConstraintLayout cl, TextView priceText) {
        this.rootLayout = rootLayout;
        this.brandImage = brandImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
