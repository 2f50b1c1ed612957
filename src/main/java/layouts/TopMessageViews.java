package layouts;

import android.view.View;
import android.widget.TextView;

import content.ContentBinding;

/** The views of the result screen's top message block, as TabPagerBinding finds them. */
public final class TopMessageViews extends ContentBinding {
    public TopMessageViews(View root, TextView message) {
        super(root, message);
    }
}
