/*
 * Stand-in for databinding-adapters' TextViewBindingAdapter drawable setters, under the names a binding
 * gives them: setIconRes sets the end drawable, setRightDrawable the right one; the other sides stay.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class BindingAdapters {
    public static void setIconRes(TextView view, Drawable drawable) {
        Drawable[] d = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3]);
    }

    public static void setRightDrawable(TextView view, Drawable drawable) {
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], drawable, d[3]);
    }
}
