package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViews {
    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;

    public LottieViews(ConstraintLayout rootLayout, LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }
}
