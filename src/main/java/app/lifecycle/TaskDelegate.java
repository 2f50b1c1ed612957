/*
 * Lifecycle listener that calls TaskRunner.run() each time its event fires.
 */
package app.lifecycle;

import callbacks.LifecycleEvents;

public final class TaskDelegate implements LifecycleEvents.Listener {

    @Override
    public void onEvent() {
        TaskRunner.run();
    }

}
