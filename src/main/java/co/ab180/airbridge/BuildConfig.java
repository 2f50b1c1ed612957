package co.ab180.airbridge;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "co.ab180.airbridge";
  public static final String BUILD_TYPE = "release";

  public static final String AIRBRIDGE_SERVER_URL = "https://core.attribution.example";
  public static final String REPORT_SERVER_URL = "https://android.sdk-log.example";
  public static final String AIRBRIDGE_VERSION_NAME = "2.14.0";
}
