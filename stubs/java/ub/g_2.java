/*
 * Stand-in for the Kakao SDK v1 user management (its shrunk name): d is the instance; its requests go
 * through the SDK's network layer and run on the task queue b, whose executor is b.
 */
package ub;

import java.util.concurrent.Executor;

import network.ClientProvider;
import network.RequestExecutor;

public class g_2 {
    public static final g_2 d = new g_2();

    public final RequestExecutor network = (RequestExecutor) ClientProvider.Factory.create();
    public final TaskQueue b = new TaskQueue(network.config.executor);

    public static class TaskQueue {
        public final Executor b;

        TaskQueue(Executor executor) {
            b = executor;
        }
    }
}
