package app.databinding;

final public class WebLayoutHolder {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final TitleHeaderBinding includedBinding;
    public final android.webkit.WebView webView;

    public WebLayoutHolder(androidx.constraintlayout.widget.ConstraintLayout root, TitleHeaderBinding includedBinding, android.webkit.WebView webView) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.webView = webView;
    }
}
