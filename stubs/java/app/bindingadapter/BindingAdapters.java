/*
 * The name some bindings give databinding's TextViewBindingAdapter (stand-in, see androidx/databinding/adapters).
 */
package app.bindingadapter;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BindingAdapters {
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
