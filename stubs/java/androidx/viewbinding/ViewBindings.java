/*
 * Stand-in for androidx.viewbinding's ViewBindings (the viewbinding runtime is not served): finds a view by id among
 * the direct and deeper children of a root, the root itself left out. Balloon's layouts and the app's bindings use it.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
