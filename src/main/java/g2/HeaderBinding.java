package g2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvatec.android.jarvis.R;

/** The plain binding of a tutorial page (layout_tutorial_page): title, description, image. */
public final class HeaderBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView description;
    public final ImageView image;

    private HeaderBinding(ConstraintLayout root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.description = root.findViewById(R.id.description);
        this.image = root.findViewById(R.id.image);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static HeaderBinding bind(View view) {
        return new HeaderBinding((ConstraintLayout) view);
    }
}
