package com.eltetec.offerwall.utils.point;

/** Receives the ad points. */
public interface EltetecAdPointListener {
    void onReceivePoint(EltetecAdPointInfo info);
}
