/*
 * Sends requests over a RequestSender and turns the response body into a result with the given
 * Creator. execute runs on the caller's thread and throws ApiException carrying the JSON code and
 * message for any non-200 status. executeAsync wraps the same send in a background task on the
 * configured executor and reports non-200 responses as OAuthError instead.
 */
package network;

import api.ApiException;
import api.Creator;
import api.JsonResponse;
import api.TypeReference;
import app.auth.OAuthError;
import app.task.BackgroundTask;
import app.listener.TaskListener;
import executor.TaskExecutor;
import http.HttpResponse;
import logging.Logger;
import transport.RequestSender;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class RequestExecutor implements ClientProvider {

  public TaskExecutor config;

  public RequestExecutor(TaskExecutor config) {
    this.config = config;
  }

  public <T> T execute(final Request request, final Creator<T> creator) {
    RequestSender network = new RequestSender(2);

    HttpResponse response = network.send(request);


    Logger.debug("" + response.body());


    // Only status 200 counts as success; any other status, including other 2xx codes, goes to the
    // error path.
    if (response.statusCode != HttpURLConnection.HTTP_OK) {
      String body = response.body();
      JsonResponse json = new JsonResponse(body);

      int code;
      try {
        // A missing or non-integer "code" field makes the cast fail, and that is rethrown as a
        // JsonException rather than an ApiException.
        code = (Integer) json.get("code");
      } catch (Exception e) {
        throw new JsonResponse.JsonException(e);
      }

      // "msg" is optional; without it, or when it cannot be read as a string, the message stays
      // empty.
      String errorMsg = "";
      if (json.jsonObject.has("msg")) {
        try {
          errorMsg = json.getString("msg");
        } catch (JsonResponse.JsonException ignored) {
        }
      }

      throw new ApiException(code, errorMsg, response.statusCode, json);
    } else {
      return creator.create(response.body());
    }
  }

  public <T, E extends Exception> Future<T> executeAsync(final Request request, final Creator<T> creator, final TypeReference<E> typeReference, TaskListener listener) {
    BackgroundTask<T> task = new BackgroundTask<T>(listener) {
      @Override
      public T compute() {
        RequestSender network = new RequestSender(2);

        HttpResponse response = network.send(request);

        Logger.debug("" + response.body());

        if (response.statusCode != HttpURLConnection.HTTP_OK) {
          String body = response.body();
          throw new OAuthError(response.statusCode, new JsonResponse(body));
        } else {
          return creator.create(response.body());
        }
      }
    };

    // The configured executor must be an ExecutorService, or the cast throws ClassCastException
    // before the task is submitted.
    return ((ExecutorService) config.executor).submit(task.callable);
  }
}
