/*
 * Holds the SDK's setup values as an immutable object that can only be created through its nested
 * Builder. A caller constructs the Builder with the required name and token, adjusts optional
 * settings through chained setters that each return the same Builder, then calls build, which
 * copies every Builder field into the private constructor. The config is then read through plain
 * getters. Only getAppMarketIdentifier does real work, falling back to the app manifest's
 * meta-data when no identifier was set. Listener fields default to null, so their getters may
 * return null.
 */
package co.ab180.airbridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AirbridgeConfig {

    /**
     * Meta-data key that getAppMarketIdentifier looks up in the application's manifest when the
     * Builder left the identifier empty.
     */
    private static final String APP_MARKET_IDENTIFIER_KEY = "co.ab180.airbridge.app_market_identifier";

    private final String name;
    private final String token;
    private final int logLevel;
    private final long sessionTimeoutMillis;
    private final boolean userInfoHashEnabled;
    private final boolean autoStartTrackingEnabled;
    private final boolean trackAirbridgeLinkOnly;
    private final boolean locationCollectionEnabled;
    private final boolean facebookDeferredAppLinkEnabled;
    private final boolean errorLogCollectionEnabled;
    private final String appMarketIdentifier;
    private final String platform;
    /**
     * Copy of the Builder's list taken at build time. Later setCustomDomains calls on that Builder
     * do not change what this config returns.
     */
    private final List<String> customDomains;
    private final OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
    private final OnAttributionResultReceiveListener onAttributionResultReceiveListener;

    private AirbridgeConfig(Builder builder) {
        this.name = builder.name;
        this.token = builder.token;
        this.logLevel = builder.logLevel;
        this.sessionTimeoutMillis = builder.sessionTimeoutMillis;
        this.userInfoHashEnabled = builder.userInfoHashEnabled;
        this.autoStartTrackingEnabled = builder.autoStartTrackingEnabled;
        this.trackAirbridgeLinkOnly = builder.trackAirbridgeLinkOnly;
        this.locationCollectionEnabled = builder.locationCollectionEnabled;
        this.facebookDeferredAppLinkEnabled = builder.facebookDeferredAppLinkEnabled;
        this.errorLogCollectionEnabled = builder.errorLogCollectionEnabled;
        this.appMarketIdentifier = builder.appMarketIdentifier;
        this.platform = builder.platform;
        this.customDomains = new ArrayList<>(builder.customDomains);
        this.onDeferredDeeplinkReceiveListener = builder.onDeferredDeeplinkReceiveListener;
        this.onAttributionResultReceiveListener = builder.onAttributionResultReceiveListener;
    }

    /**
     * Returns the Builder-supplied identifier unless it is empty, which is the default. In that
     * case the value is read from the package's manifest meta-data on every call, with no caching.
     * Null is returned when the key is absent or when anything in the lookup throws, including the
     * package not being found or the meta-data bundle being null. Callers must handle null.
     */
    public String getAppMarketIdentifier(Context context) {
        if (this.appMarketIdentifier.isEmpty()) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metadata = ai.metaData;
                // The containsKey check separates a missing key from a present one.
                // Bundle.getString below may still yield null if the value stored under the key is
                // not a string.
                if (!metadata.containsKey(APP_MARKET_IDENTIFIER_KEY)) {
                    return null;
                }
                return metadata.getString(APP_MARKET_IDENTIFIER_KEY);
            } catch (Exception ignored) {
                return null;
            }
        }
        return appMarketIdentifier;
    }


    /**
     * Wraps the list in a read-only view rather than copying it. Callers cannot add domains, and
     * later changes made to the Builder list are not reflected here.
     */
    public List<String> getCustomDomains() {
        return Collections.unmodifiableList(customDomains);
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getName() {
        return name;
    }

    public OnAttributionResultReceiveListener getOnAttributionResultReceiveListener() {
        return onAttributionResultReceiveListener;
    }

    public OnDeferredDeeplinkReceiveListener getOnDeferredDeeplinkReceiveListener() {
        return onDeferredDeeplinkReceiveListener;
    }

    public String getPlatform() {
        return platform;
    }

    public long getSessionTimeoutMillis() {
        return sessionTimeoutMillis;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoStartTrackingEnabled() {
        return autoStartTrackingEnabled;
    }

    public boolean isErrorLogCollectionEnabled() {
        return errorLogCollectionEnabled;
    }

    public boolean isFacebookDeferredAppLinkEnabled() {
        return facebookDeferredAppLinkEnabled;
    }

    public boolean isLocationCollectionEnabled() {
        return locationCollectionEnabled;
    }

    public boolean isTrackAirbridgeLinkOnly() {
        return trackAirbridgeLinkOnly;
    }

    public boolean isUserInfoHashEnabled() {
        return userInfoHashEnabled;
    }

    /**
     * Collects settings before build. Name and token are fixed at construction and are not
     * validated, while every other field starts from the defaults below.
     */
    public static class Builder {
        private final String name;
        private final String token;

        /**
         * Android log priority constant, INFO by default.
         */
        private int logLevel = Log.INFO;
        /**
         * Five minutes, i.e. 300000 ms, until setSessionTimeoutSeconds overwrites it.
         */
        private long sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(5);
        private boolean userInfoHashEnabled = true;
        private boolean autoStartTrackingEnabled = true;
        private boolean trackAirbridgeLinkOnly = false;
        private boolean locationCollectionEnabled = false;
        private boolean facebookDeferredAppLinkEnabled = false;
        private boolean errorLogCollectionEnabled = true;
        /**
         * An empty string means no explicit identifier, which makes getAppMarketIdentifier fall
         * back to manifest meta-data.
         */
        private String appMarketIdentifier = "";
        private String platform = "native";
        private final List<String> customDomains = new ArrayList<>();
        private OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener;
        private OnAttributionResultReceiveListener onAttributionResultReceiveListener;

        public Builder(String name, String token) {
            this.name = name;
            this.token = token;
        }

        /**
         * Each call creates a new config from the current field values. Each config gets its own
         * copy of the customDomains list.
         */
        public AirbridgeConfig build() {
            return new AirbridgeConfig(this);
        }

        public Builder setAppMarketIdentifier(String appMarketIdentifier) {
            this.appMarketIdentifier = appMarketIdentifier;
            return this;
        }

        public Builder setAutoStartTrackingEnabled(boolean autoStartTrackingEnabled) {
            this.autoStartTrackingEnabled = autoStartTrackingEnabled;
            return this;
        }

        /**
         * Replaces the current domains rather than appending: it clears the list and copies the
         * given elements in. The list object itself stays the same; already built configs hold
         * their own copy and do not see the change.
         */
        public Builder setCustomDomains(List<String> customDomains) {
            this.customDomains.clear();
            this.customDomains.addAll(customDomains);
            return this;
        }

        public Builder setErrorLogCollectionEnabled(boolean errorLogCollectionEnabled) {
            this.errorLogCollectionEnabled = errorLogCollectionEnabled;
            return this;
        }

        public Builder setFacebookDeferredAppLinkEnabled(boolean facebookDeferredAppLinkEnabled) {
            this.facebookDeferredAppLinkEnabled = facebookDeferredAppLinkEnabled;
            return this;
        }

        public Builder setLocationCollectionEnabled(boolean locationCollectionEnabled) {
            this.locationCollectionEnabled = locationCollectionEnabled;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setOnAttributionResultReceiveListener(OnAttributionResultReceiveListener onAttributionResultReceiveListener) {
            this.onAttributionResultReceiveListener = onAttributionResultReceiveListener;
            return this;
        }

        public Builder setOnDeferredDeeplinkReceiveListener(OnDeferredDeeplinkReceiveListener onDeferredDeeplinkReceiveListener) {
            this.onDeferredDeeplinkReceiveListener = onDeferredDeeplinkReceiveListener;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Converts seconds to milliseconds, e.g. 30 becomes 30000. TimeUnit saturates to
         * Long.MAX_VALUE or Long.MIN_VALUE for extreme inputs instead of overflowing.
         */
        public Builder setSessionTimeoutSeconds(long seconds) {
            this.sessionTimeoutMillis = TimeUnit.SECONDS.toMillis(seconds);
            return this;
        }

        public Builder setTrackAirbridgeLinkOnly(boolean trackAirbridgeLinkOnly) {
            this.trackAirbridgeLinkOnly = trackAirbridgeLinkOnly;
            return this;
        }

        public Builder setUserInfoHashEnabled(boolean userInfoHashEnabled) {
            this.userInfoHashEnabled = userInfoHashEnabled;
            return this;
        }
    }
}
