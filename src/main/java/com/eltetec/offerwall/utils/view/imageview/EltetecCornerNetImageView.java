package com.eltetec.offerwall.utils.view.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.android.volley.toolbox.NetworkImageView;

/** A network image with rounded corners (radius in dp, 0 = square). */
public class EltetecCornerNetImageView extends NetworkImageView {
    private float radius;

    public EltetecCornerNetImageView(Context context) {
        this(context, null);
    }

    public EltetecCornerNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }

    public void setRound(int dp) {
        radius = dp * getResources().getDisplayMetrics().density;
        setClipToOutline(dp > 0);
        invalidateOutline();
    }
}
