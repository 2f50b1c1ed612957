/*
 * Holder for a content screen's views: root and content layouts, title text and list view. Each is
 * kept in a final field, set once by the constructor.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentViews {
    @Nullable
    public final RecyclerView listView;
    @Nullable
    public final ConstraintLayout rootLayout;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final ConstraintLayout contentLayout;

    /**
     * Any argument may be null; each field takes its matching argument without checks.
     */
    public ContentViews(ConstraintLayout rootLayout
        , TextView titleText
        , ConstraintLayout contentLayout
        , RecyclerView listView
        , ImageView iconEmpty) {
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

}
