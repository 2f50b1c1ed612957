/*
 * Bridge that a WebView exposes to page JavaScript through @JavascriptInterface methods. It
 * reports a fixed schema number, a fixed SDK version string and the web token given at
 * construction. It turns JSON strings from the page into changes to the user store or into tracked
 * events. setUser writes parsed fields straight into the user store, while clearUser and
 * trackEvent go through the Tracker, and events tracked here are always tagged WEB_SDK. Each call
 * logs a start line and, where it takes one, its raw JSON input before parsing.
 */
package co.ab180.airbridge.internal.hybrid;

import android.webkit.JavascriptInterface;

import co.ab180.airbridge.event.Event;
import co.ab180.airbridge.internal.Logger;
import co.ab180.airbridge.internal.Tracker;
import co.ab180.airbridge.internal.hybrid.parser.EventParser;
import co.ab180.airbridge.internal.hybrid.parser.UserParser;
import co.ab180.airbridge.internal.model.info.EventSource;
import co.ab180.airbridge.internal.storage.user.AirbridgeUserStore;

import java.util.Map;

public final class AirbridgeJavascriptInterface {
    private final Tracker tracker;
    private final AirbridgeUserStore userStore;
    /**
     * Fixed when the object is built and returned to the page unchanged.
     */
    private final String webToken;

    public AirbridgeJavascriptInterface(String webToken, AirbridgeUserStore userStore, Tracker tracker) {
        this.webToken = webToken;
        this.userStore = userStore;
        this.tracker = tracker;
    }

    @JavascriptInterface
    public final int getJsonSchemaVersion() {
        return 4;
    }

    @JavascriptInterface
    public final String getSdkVersion() {
        return "M_A_v2.14.0";
    }

    @JavascriptInterface
    public final String getWebToken() {
        return webToken;
    }

    @JavascriptInterface
    public final void setUser(String userJsonString) {
        Logger.instance.log("<-- Javascript Interface - SET USER");
        Logger.instance.log(userJsonString);

        UserParser userParser = new UserParser(userJsonString);
        // Only fields that the parser reports as present are written, so fields absent from the
        // JSON keep their stored values.
        if (userParser.hasId()) {
            userStore.setId(userParser.getId());
        }

        if (userParser.hasEmail()) {
            userStore.setEmail(userParser.getEmail());
        }

        if (userParser.hasPhone()) {
            userStore.setPhone(userParser.getPhone());
        }

        // A present alias field replaces all stored aliases: the store is cleared first and then
        // every entry is added. A present but null map therefore just clears the aliases.
        if (userParser.hasAlias()) {
            Map<String, String> aliasMap = userParser.getAlias();
            userStore.clearAlias();
            if (aliasMap != null) {
                for (Map.Entry<String, String> entry : aliasMap.entrySet()) {
                    userStore.setAlias(entry.getKey(), entry.getValue());
                }
            }
        }

        if (userParser.hasAttributes()) {
            Map<String, Object> attrMap = userParser.getAttributes();
            // Attributes follow the same replace-all rule as aliases, so a present but null map
            // leaves no attributes stored.
            userStore.clearAttributes();
            if (attrMap != null) {
                for (Map.Entry<String, Object> entry : attrMap.entrySet()) {
                    userStore.setAttribute(entry.getKey(), entry.getValue());
                }
            }
        }

        Logger.instance.log("<-- END");
    }

    @JavascriptInterface
    public final void clearUser() {
        Logger.instance.log("<-- Javascript Interface - CLEAR USER");
        tracker.clearUser();
        Logger.instance.log("<-- END");
    }

    @JavascriptInterface
    public final void trackEvent(String eventJsonString) {
        Logger.instance.log("<-- Javascript Interface - TRACK EVENT");
        Logger.instance.log(eventJsonString);

        Event event = new EventParser(eventJsonString).parse();
        // When parsing yields no event, the call returns without tracking anything and without
        // logging the END line.
        if (event == null) {
            return;
        }

        tracker.trackEvent(event, EventSource.WEB_SDK);

        Logger.instance.log("<-- END");
    }
}
