/*
 * Forwards hub events whose name is in the owning filter's allowed set to the filter's target as
 * message 2. The bundle carries one string under "events": the normalized name, or the raw name
 * when normalize returns null. Type, params and timestamp are not forwarded.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Set;

import events.EventHub;
import messaging.EventSink;
import naming.EventNames;

public final class FilteredEventForwarder implements EventHub.EventListener {

    public final EventFilter filter; // outer

    @Override
    public final void onEvent(String type, String event, Bundle params, long timestamp) {
        if (!filter.allowedEvents.contains(event)) {
            return;
        }
        Bundle bundle = new Bundle();
        // reading the blocked-event set makes sure its class is initialised
        Set<String> blockedEvents = EventConstants.BLOCKED_EVENTS;
        String notAdditional = EventNames.normalize(event);
        bundle.putString("events", notAdditional != null ? notAdditional : event);
        ((EventSink) filter.target).send(2, bundle);
    }

    public FilteredEventForwarder(EventFilter outer) {
        this.filter = outer;
    }

}
