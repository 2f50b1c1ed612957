/*
 * Holds the allowed event names and the target, and registers a forwarder on the hub that reads
 * both on each event. The allowed set starts empty, so nothing is forwarded until names are added.
 */
package app.analytics;

import java.util.HashSet;
import java.util.Set;

import events.EventHub;
import tracking.Analytics;

public final class EventFilter {

    public final Set<String> allowedEvents;
    public final Analytics.Tracker target;

    public EventFilter(EventHub eventHub, Analytics.Tracker target) {
        this.target = target;
        eventHub.addListener(new FilteredEventForwarder(this));
        this.allowedEvents = new HashSet<>();
    }
}
