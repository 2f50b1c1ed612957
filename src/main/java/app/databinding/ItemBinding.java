/*
 * Holds direct references to a ConstraintLayout root and a title TextView, assigned once in the
 * constructor and exposed as public final fields.
 */
package app.databinding;

public final class ItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;

    public ItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView logoImage, android.widget.TextView linkText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
