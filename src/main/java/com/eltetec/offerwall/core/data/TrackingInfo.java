package com.eltetec.offerwall.core.data;

import java.io.Serializable;

/** Tracking data kept with the user info; the module sets no field of it. */
public class TrackingInfo implements Serializable {
}
