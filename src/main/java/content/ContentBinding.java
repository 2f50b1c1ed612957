package content;

import android.view.View;
import android.widget.TextView;

/** The top message block of the fake-app result screen: a plain layout whose message view is looked up. */
public class ContentBinding {
    public final View root;
    public final TextView messageView;

    public ContentBinding(View root, TextView messageView) {
        this.root = root;
        this.messageView = messageView;
    }
}
