/*
 * The name some bindings give databinding's TextViewBindingAdapter (stand-in, see androidx/databinding/adapters).
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindings extends BindingAdapters {
    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }
}
