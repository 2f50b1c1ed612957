/*
 * Stand-in for the Kakao SDK v1 request task (its shrunk name): a background task whose callable is b.
 */
package tb;

import java.util.concurrent.Callable;

import app.listener.TaskListener;
import app.task.BackgroundTask;

public abstract class a_2 extends BackgroundTask<Object> {
    public final Callable<Object> b = callable;

    public a_2(TaskListener listener) {
        super(listener);
    }
}
