/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): a task executor backed by an ExecutorService.
 */
package executor;

import java.util.concurrent.ExecutorService;

public class ServiceExecutor extends TaskExecutor {
    public ServiceExecutor(ExecutorService executor) {
        super(executor);
    }
}
