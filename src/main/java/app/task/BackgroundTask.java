/*
 * Runs a subclass's compute() through a Callable meant to be submitted to an executor, and reports
 * progress to an optional TaskListener. The worker thread calls onStart and compute, posts the
 * success or error outcome to the main looper, and blocks until that has run. It then calls
 * onComplete and onFinish back on the worker thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.listener.TaskListener;
import app.error.BaseException;
import network.ErrorResult;

public abstract class BackgroundTask<T> {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * call() must run off the main thread: await() blocks until the posted runnable runs on the
     * main looper, and that cannot happen if the main looper is the thread waiting.
     */
    public final Callable<T> callable = new Callable<T>() {
        @Override
        public T call() throws InterruptedException {
            T result = null;
            Exception exception = null;
            try {
                // An exception thrown by onStart is caught together with compute's and reported
                // through onError.
                if (listener != null) listener.onStart();
                result = compute();
            } catch (Exception e) {
                exception = e;
            }
            // Deliver the outcome on the main thread and wait until it has been handled
            CountDownLatch latch = new CountDownLatch(1);
            final Exception finalErr = exception;
            final T finalResult = result;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null == listener) return;
                        if (null != finalErr) {
                            ErrorResult errResult;
                            if (finalErr instanceof BaseException) {
                                BaseException be = (BaseException) finalErr;
                                errResult = new ErrorResult(be);
                            } else {
                                errResult = new ErrorResult(finalErr);
                            }
                            listener.onError(errResult);
                        } else {
                            listener.onSuccess(finalResult);
                        }
                    } finally {
                        // Counting down in finally releases the worker even if the listener
                        // throws.
                        latch.countDown();
                    }
                }
            });
            latch.await();
            onComplete();
            if (listener != null) listener.onFinish();
            // On failure the caller receives null.
            return result;
        }
    };

    public final TaskListener listener;
    public BackgroundTask(TaskListener listener) {
        this.listener = listener;
    }

    public abstract T compute();

    public void onComplete() {

    }
}
