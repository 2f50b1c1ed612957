/*
 * Holds a root layout and the animation view found inside it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvatec.android.jarvis.R;

public final class LottieViews {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;

    public LottieViews(ConstraintLayout rootLayout, LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** fragment_entry */
    public static LottieViews bind(View view) {
        // The given view must itself be the ConstraintLayout root, or the cast throws. The
        // animation view comes from looking up its id in that tree.
        return new LottieViews((ConstraintLayout) view, view.findViewById(R.id.animationView));
    }
}
