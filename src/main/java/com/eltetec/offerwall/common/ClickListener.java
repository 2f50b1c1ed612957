package com.eltetec.offerwall.common;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops a second click within half a second; callers override one of the three hooks. */
public abstract class ClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        onViewClick(v);
        onViewClicked(v);
        onSingleClick(v);
    }

    public void onViewClick(View v) {
    }

    public void onViewClicked(View v) {
    }

    public void onSingleClick(View v) {
    }
}
