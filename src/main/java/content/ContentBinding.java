package content;

import android.view.View;
import android.widget.TextView;

/** The plain (not data-bound) message block included at the top of the scan result screen. */
public class ContentBinding {
    public final View root;
    public final TextView messageView;

    public ContentBinding(View root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }
}
