/*
 * Relays hub events to the registrar's target as message 3, carrying the name, the timestamp and
 * the original params bundle. Events are skipped when their type is null or "crash", or when their
 * name is in the blocked set.
 */
package app.analytics;

import android.os.Bundle;

import events.EventHub;
import messaging.EventSink;

public final class AnalyticsEventListener implements EventHub.EventListener {

    public final EventListenerRegistrar registrar; // outer

    @Override
    public final void onEvent(String type, String name, Bundle params, long timestamp) {
        // The null test comes first so that equals is never called on a null type.
        if (type == null || type.equals("crash") || EventConstants.BLOCKED_EVENTS.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);
        ((EventSink) registrar.target).send(3, bundle);
    }

    public AnalyticsEventListener(EventListenerRegistrar outer) {
        this.registrar = outer;
    }
}
