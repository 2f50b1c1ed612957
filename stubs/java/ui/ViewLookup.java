/*
 * views.ViewFinder (stand-in for androidx.viewbinding's ViewBindings) under the name a binding imports.
 */
package ui;

import android.view.View;

import views.ViewFinder;

public class ViewLookup {
    public static View findChildViewById(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }
}
