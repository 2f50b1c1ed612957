package com.evvatec.android.jarvis;

/** The ids of the bindable properties; 0 (_all) means every property of an object changed. */
public class BR {
    public static final int _all = 0;
}
