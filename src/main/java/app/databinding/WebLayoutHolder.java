/*
 * Plain holder for the fragment_web_view layout, built without a generated binding of its own.
 * inflate inflates the layout, binds the included title header through DataBindingUtil, looks up
 * the WebView and packs all three into final fields. getRoot returns the inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvatec.android.jarvis.R;

final public class WebLayoutHolder {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final TitleHeaderBinding includedBinding;
    public final android.webkit.WebView webView;

    public WebLayoutHolder(androidx.constraintlayout.widget.ConstraintLayout root, TitleHeaderBinding includedBinding, android.webkit.WebView webView) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.webView = webView;
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /** fragment_web_view: the title header include and the page */
    public static WebLayoutHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root to be a ConstraintLayout.
        androidx.constraintlayout.widget.ConstraintLayout root =
                (androidx.constraintlayout.widget.ConstraintLayout) inflater.inflate(R.layout.fragment_web_view, parent, attachToParent);
        // The include and the web view are both found by id under the root, so both ids must exist
        // in fragment_web_view.
        return new WebLayoutHolder(root, androidx.databinding.DataBindingUtil.bind(root.findViewById(R.id.includedBinding), R.layout.layout_title_header), root.findViewById(R.id.webView));
    }
}
