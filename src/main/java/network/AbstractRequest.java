/*
 * Base request whose URL is produced by a subclass-built Uri.Builder; getUrl returns an empty
 * string when no builder is given.
 */
package network;

import android.net.Uri;

abstract public class AbstractRequest implements Request {
  public String baseUrl;
  public String path;

  public abstract Uri.Builder buildUri();

  @Override
  public String getUrl() {
    Uri.Builder uriBuilder = buildUri();
    if (uriBuilder != null) {
      return uriBuilder.build().toString();
    } else {
      return "";
    }
  }
}
