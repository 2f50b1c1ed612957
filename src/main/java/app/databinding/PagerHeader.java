package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerHeader {
    public final DotsIndicator dotsIndicator;
    public final ViewPager2 pager;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public PagerHeader(ConstraintLayout rootView, TextView titleView, DotsIndicator dotsIndicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.dotsIndicator = dotsIndicator;
        this.pager = pager;
    }
}
