/*
 * Wraps the fragment_tutorial layout without data binding. inflate expands the layout and looks up
 * the title, the DotsIndicator and the ViewPager2 by id. It keeps them, together with the root, in
 * final fields that getRoot exposes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evvatec.android.jarvis.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerHeader {
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 viewPager;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public PagerHeader(ConstraintLayout rootView, TextView titleView, DotsIndicator dotsIndicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = pager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** fragment_tutorial */
    public static PagerHeader inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The top view of the layout must be a ConstraintLayout. With attachToParent true and a
        // non-null parent, LayoutInflater returns the parent instead, so the cast then applies to
        // the parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_tutorial, parent, attachToParent);
        return new PagerHeader(root, root.findViewById(R.id.titleView), root.findViewById(R.id.dotsIndicator), root.findViewById(R.id.viewPager));
    }
}
