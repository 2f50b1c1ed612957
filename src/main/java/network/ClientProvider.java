/*
 * Supplies clients: the factory returns a RequestExecutor on the shared cached executor.
 */
package network;

import app.task.CachedTaskExecutor;

public interface ClientProvider {

  class Factory {

    public static ClientProvider create() {
      return new RequestExecutor(CachedTaskExecutor.shared);
    }
  }


}
