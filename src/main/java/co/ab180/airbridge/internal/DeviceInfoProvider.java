/*
 * Suspending contract, in Kotlin's continuation-passing form, that processes an event type
 * together with a deferred deeplink request; close shuts the provider down.
 */
package co.ab180.airbridge.internal;

import kotlin.Unit;
import co.ab180.airbridge.internal.model.info.EventType;
import co.ab180.airbridge.internal.model.request.DeferredDeeplinkRequest;
import kotlin.coroutines.Continuation;

public interface DeviceInfoProvider {
    public abstract Object process(EventType eventType, DeferredDeeplinkRequest deferredDeeplinkRequest, Continuation<? super Unit> continuation);
    public abstract void close();
}
