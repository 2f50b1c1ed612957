/*
 * Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf, not on Maven Central): a named
 * timer whose duration goes to the Android log.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

public final class Trace {
    private final String name;
    private long startedAt;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        startedAt = System.nanoTime();
    }

    public void stop() {
        Log.d("FirebasePerf", name + " " + (System.nanoTime() - startedAt) / 1000000 + " ms");
    }
}
