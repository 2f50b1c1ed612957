/*
 * Part of the Kakao SDK v1 network layer that network/ and app/task/ are copied from (Kakao serves the SDK
 * from its own repository only): the callback of a background task (start, result or error, finish).
 */
package app.listener;

import network.ErrorResult;

public interface TaskListener {
    void onStart();

    void onSuccess(Object result);

    void onError(ErrorResult error);

    void onFinish();
}
