/*
 * Tracker takes events with their source, updates or clears the current user, and starts tracking.
 * TrackerDefaults holds static helpers that fill in omitted arguments from a bitmask before
 * calling the real interface methods, and they reject a non-null marker argument.
 */
package co.ab180.airbridge.internal;

import co.ab180.airbridge.event.Event;
import co.ab180.airbridge.internal.model.info.EventSource;

import java.util.Map;

public interface Tracker {
    void trackEvent(Event event, EventSource eventSource);

    void setUserId(String userId);
    void setCurrentUser(String userId, String userEmail, String userPhoneNumber, Map<String, String> customTagMap, Map<String, ? extends Object> customAttrMap);
    void clearUser();
    void startTracking();

    public static final class TrackerDefaults {
        public static void trackEvent(Tracker tracker, Event event, EventSource eventSource, int mask, Object marker) {
            // A non-null marker ends the call with an exception before any argument is resolved.
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackEvent");
            EventSource resolvedSource = eventSource;
            // Bit value 2 means the second argument was omitted, so it is replaced with
            // EventSource.USER; for example, mask 2 with a null source tracks the event as USER.
            // The event argument has no default and always passes through.
            if ((mask & 2) != 0)
                resolvedSource = EventSource.USER;
            tracker.trackEvent(event, resolvedSource);
        }
        /**
         * The mask bits 1, 2, 4, 8 and 16 stand for userId, email, phone, tag map and attribute
         * map in that order, and a set bit replaces that argument with null. For example, mask 6
         * keeps userId and both maps but sends null for email and phone.
         */
        public static void setCurrentUser(Tracker tracker, String userId, String userEmail, String userPhoneNumber, Map customTagMap, Map customAttrMap, int mask, Object marker) {
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCurrentUser");
            String resolvedUserId = userId;
            if ((mask & 1) != 0) {
                resolvedUserId = (String) null;
            }
            String resolvedUserEmail = userEmail;
            if ((mask & 2) != 0) {
                resolvedUserEmail = (String) null;
            }
            String resolvedUserPhoneNumber = userPhoneNumber;
            if ((mask & 4) != 0) {
                resolvedUserPhoneNumber = (String) null;
            }
            Map resolvedCustomTagMap = customTagMap;
            if ((mask & 8) != 0) {
                resolvedCustomTagMap = (Map) null;
            }
            Map resolvedCustomAttrMap = customAttrMap;
            if ((mask & 16) != 0) {
                resolvedCustomAttrMap = (Map) null;
            }
            tracker.setCurrentUser(resolvedUserId, resolvedUserEmail, resolvedUserPhoneNumber, resolvedCustomTagMap, resolvedCustomAttrMap);
        }
    }
}
