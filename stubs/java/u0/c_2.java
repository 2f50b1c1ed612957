/*
 * The name the shrunk bindings give TextViewBindingAdapter (stand-in, see androidx/databinding/adapters):
 * a = getTextString, d = setText, e = setTextWatcher.
 */
package u0;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class c_2 {
    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void d(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void e(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                         TextViewBindingAdapter.OnTextChanged on, TextViewBindingAdapter.AfterTextChanged after,
                         InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
