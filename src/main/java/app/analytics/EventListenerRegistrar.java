/*
 * Stores the target and attaches an AnalyticsEventListener to the hub, which reads the target back
 * from this object on each event.
 */
package app.analytics;

import events.EventHub;
import tracking.Analytics;

public final class EventListenerRegistrar {

    public final Analytics.Tracker target;

    public EventListenerRegistrar(EventHub hub, Analytics.Tracker target) {
        this.target = target;
        hub.addListener(new AnalyticsEventListener(this));
    }
}
