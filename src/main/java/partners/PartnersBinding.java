package partners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Plain binding of the home's partners block: the logo list, the overlay that takes its touches, the title. */
public final class PartnersBinding {
    public final View root;
    public final View touchOverlay;
    public final RecyclerView partnersList;
    public final TextView title;

    public PartnersBinding(View root, View touchOverlay, RecyclerView partnersList, TextView title) {
        this.root = root;
        this.touchOverlay = touchOverlay;
        this.partnersList = partnersList;
        this.title = title;
    }
}
