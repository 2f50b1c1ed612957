package layouts;

import android.view.View;
import android.widget.TextView;

/** The name TabPagerBinding builds the top message block under (see content.ContentBinding). */
public class TopMessageViews extends content.ContentBinding {
    public TopMessageViews(View root, TextView message) {
        super(root, message);
    }
}
