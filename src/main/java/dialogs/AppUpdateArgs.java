package dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The update notice's arguments (appUpdateDialog in entry_graph): the market URL and whether the update is forced. */
public class AppUpdateArgs implements NavArgs {
  private final String url;
  private final boolean force;

  private AppUpdateArgs(String url, boolean force) {
    this.url = url;
    this.force = force;
  }

  public static AppUpdateArgs fromBundle(Bundle bundle) {
    if (!bundle.containsKey("url") || !bundle.containsKey("force")) {
      throw new IllegalArgumentException("Required arguments \"url\" and \"force\" are missing");
    }
    return new AppUpdateArgs(bundle.getString("url"), bundle.getBoolean("force"));
  }

  public String getUrl() {
    return url;
  }

  public boolean getForce() {
    return force;
  }
}
