package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** The home banners' page transform: the page off centre shrinks a little and fades. */
public final class BannerPageTransformer implements ViewPager2.PageTransformer {
    public static final BannerPageTransformer INSTANCE = new BannerPageTransformer();

    private BannerPageTransformer() {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - 0.1f * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * offset);
    }
}
