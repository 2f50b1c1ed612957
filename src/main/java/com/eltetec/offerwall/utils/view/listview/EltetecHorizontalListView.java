package com.eltetec.offerwall.utils.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A horizontal list of views (the category tabs). */
@SuppressWarnings("deprecation")
public class EltetecHorizontalListView extends Gallery {
    public EltetecHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
