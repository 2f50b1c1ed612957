/*
 * Collects identity, device, locale and profile values for one user and turns them into string
 * maps of request parameters. The constructor fixes the pub and user keys and creates fresh
 * BuildInfo, ListHeaderInfo and TrackingInfo objects. Other values arrive later through public
 * setters and updateLocale and are read only when a map is built. buildRequestParams is the base:
 * it returns null when the pub key is empty, otherwise it starts from BuildInfo.toMap and adds
 * user, device, network, battery and locale keys. buildCuParams and buildFullParams then add
 * further keys to that same map.
 */
package com.eltetec.offerwall.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltetec.offerwall.core.SdkConfig;
import com.eltetec.offerwall.core.data.ListHeaderInfo;
import com.eltetec.offerwall.core.data.TrackingInfo;
import com.eltetec.offerwall.common.log.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.UUID;

@SuppressWarnings("unused")
public class UserInfo implements Serializable {

    private String pubKey;
    private String userKey;
    private String androidVersion;
    private String advId;
    private String referrer;
    private String device;
    private BuildInfo buildInfo;
    private ListHeaderInfo viewInfo;
    private String appKey;
    private String packageName;
    private String battery;
    private String plugged;
    private String present;
    private String language;
    private String country;
    private String displayCountry;
    private String iso3Country;
    /**
     * Only 1 and 2 count as set. Any other value, including the default 0, is reported by
     * getGender as -1, which keeps gender data out of buildFullParams.
     */
    private int gender;
    private String birth;
    /**
     * Defaults to false and changes only through setOneStore with a non-empty string.
     */
    private boolean oneStore;

    private TrackingInfo trackingInfo;

    /**
     * Both keys are stored as given, even null. The three helper objects are created here so the
     * lazy getters normally find them already set.
     */
    public UserInfo(String pubKey, String userKey) {
        setPubKey(pubKey);
        setUserKey(userKey);
        setBuildInfo(new BuildInfo());
        setViewInfo(new ListHeaderInfo());
        setTrackingInfo(new TrackingInfo());
    }

    private void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    private void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Recreates the header object if setViewInfo was given null, so this never returns null.
     */
    public ListHeaderInfo getViewInfo() {
        if (viewInfo == null)
            viewInfo = new ListHeaderInfo();
        return viewInfo;
    }

    private void setBuildInfo(BuildInfo buildInfo) {
        this.buildInfo = buildInfo;
    }

    private BuildInfo getBuildInfo() {
        if (buildInfo == null)
            buildInfo = new BuildInfo();
        return buildInfo;
    }

    private String getAndroidVersion() {
        if (TextUtils.isEmpty(androidVersion)) {
            return "";
        }
        return androidVersion;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }
        return appKey;
    }

    private String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        return packageName;
    }

    private String getBattery() {
        if (TextUtils.isEmpty(battery)) {
            return "";
        }
        return battery;
    }

    private String getDevice() {
        if (TextUtils.isEmpty(device)) {
            return "";
        }
        return device;
    }

    /**
     * Asks TelephonyManager for the SIM serial. Any exception from the lookup is printed and
     * swallowed, and a null or empty result becomes an empty string, so buildUniqueID always gets
     * a non-null value.
     */
    private String getSimSerialNumber(Context context) {

        String result = null;

        try {

            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {

                result = manager.getSimSerialNumber();

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        if (!TextUtils.isEmpty(result)) {

            return result;

        }

        return "";

    }

    /**
     * Unlike most getters here, a missing value becomes "Unknown Present" instead of an empty
     * string.
     */
    private String getPresent() {
        if (TextUtils.isEmpty(present)) {
            return "Unknown Present";
        }
        return present;
    }

    private String getCountry() {
        if (TextUtils.isEmpty(country)) {
            return "";
        }
        return country;
    }

    private String getDisplayCountry() {
        if (TextUtils.isEmpty(displayCountry)) {
            return "";
        }
        return displayCountry;
    }

    private String getIso3Country() {
        if (TextUtils.isEmpty(iso3Country)) {
            return "";
        }
        return iso3Country;
    }

    private String getLanguage() {
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        return language;
    }

    /**
     * Lazily recreates the object if setTrackingInfo was given null, so callers always get an
     * instance.
     */
    public TrackingInfo getTrackingInfo() {
        if (trackingInfo == null)
            trackingInfo = new TrackingInfo();
        return trackingInfo;
    }

    public void setViewInfo(ListHeaderInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * Joins the stored android version and the line-1 number with a dot, so "a" and "0100" give
     * "a.0100". No exception is caught here, so a failure from TelephonyManager reaches the caller
     * of buildCuParams. A null number is concatenated as the text "null".
     */
    private String buildDeviceKey(Context context) {

        final String androidVersion = getAndroidVersion();

        String phoneNumber = "";

        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            phoneNumber = manager.getLine1Number();
        }

        Logger.log("b", "devicekey=" + androidVersion + ", phone=" + phoneNumber);

        return androidVersion + "." + phoneNumber;

    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    private String getAdvId() {
        if (TextUtils.isEmpty(advId)) {
            return "";
        }
        return advId;
    }

    /**
     * Replaces the user key after construction; this is the only public way to change it.
     */
    public void assignUserKey(String key) {
        this.userKey = key;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    /**
     * Maps the active network's type to a short label: wifi, ethernet, bluetooth and vpn get fixed
     * names, and every mobile connection is reported as "lte". Any other type falls back to
     * NetworkInfo.getTypeName, and a missing service or no active network gives "unknown network".
     */
    private String getNetworkType(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager == null) {
            return "unknown network";
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return "unknown network";
        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {

            return "wifi";

        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

            return "lte";

        } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {

            return "ethernet";

        } else if (info.getType() == ConnectivityManager.TYPE_BLUETOOTH) {

            return "bluetooth";

        } else if (info.getType() == ConnectivityManager.TYPE_VPN) {

            return "vpn";

        }

        return info.getTypeName();

    }

    public void setPlugged(String plugged) {
        this.plugged = plugged;
    }

    /**
     * A missing value becomes "Unknown" rather than an empty string.
     */
    private String getPlugged() {
        if (TextUtils.isEmpty(plugged)) {
            return "Unknown";
        }
        return plugged;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    /**
     * Reads the first locale of the current configuration: from the LocaleList on API 24 and
     * later, from the single deprecated field before that. It copies that locale's ISO3 country,
     * country, display country and language; if no locale is found, the previous values are kept.
     */
    public void updateLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            locale = context.getResources().getConfiguration().locale;
        }
        if (locale != null) {
            try {
                iso3Country = locale.getISO3Country();
            } catch (MissingResourceException e) {
                iso3Country = "";
            }
            country = locale.getCountry();
            displayCountry = locale.getDisplayCountry();
            language = locale.getLanguage();
        }
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Only exactly "y" or "Y" sets true. Any other non-empty text sets false, and null or empty
     * text leaves the current value unchanged.
     */
    public void setOneStore(String oneStore) {
        if (!TextUtils.isEmpty(oneStore)) {
            this.oneStore = oneStore.equals("y") || oneStore.equals("Y");
        }
    }

    /**
     * Returns just pubkey and usrkey, or null when the pub key is null or empty. usrkey is put in
     * as stored and may be null.
     */
    public Map<String, String> buildBasicParams() {

        if (TextUtils.isEmpty(getPubKey())) {

            return null;

        }

        final Map<String, String> map = new HashMap<>();

        map.put("pubkey", getPubKey());
        map.put("usrkey", getUserKey());

        return map;
    }

    /**
     * Callers must handle a null return, which happens whenever the pub key is missing;
     * buildCuParams and buildFullParams pass that null straight through.
     */
    public Map<String, String> buildRequestParams(Context context) {

        if (TextUtils.isEmpty(getPubKey())) {

            return null;

        }

        if (getBuildInfo() == null) {

            setBuildInfo(new BuildInfo());

        }

        // The map comes from BuildInfo, so its build_ keys and os_version are sent along with the
        // keys added below.
        final Map<String, String> map = getBuildInfo().toMap();

        map.put("pubkey", getPubKey());
        map.put("usrkey", getUserKey());
        map.put("appkey", getAppKey());
        map.put("dev_id", getDevice());
        map.put("adv_id", getAdvId());
        map.put("and_id", getAndroidVersion());
        map.put("version", SdkConfig.VERSION);
        map.put("network", getNetworkType(context));
        map.put("battery", getBattery());
        map.put("plugged", getPlugged());
        map.put("present", getPresent());
        map.put("isoCountry", getIso3Country());
        map.put("country", getCountry());
        map.put("displayCountry", getDisplayCountry());
        map.put("language", getLanguage());
        map.put("prog_type", "offerwall");

        return map;
    }

    /**
     * Adds two derived identifiers, cu_uniqueid and cu_devicekey, to the request map; both are
     * computed only when the base map is not null.
     */
    public Map<String, String> buildCuParams(Context context) {

        final Map<String, String> map = buildRequestParams(context);

        if (map != null) {

            map.put("cu_uniqueid", buildUniqueID(context));
            map.put("cu_devicekey", buildDeviceKey(context));

        }

        return map;

    }

    /**
     * Combines three string hashes into a UUID. The android version's hash forms the high 64 bits,
     * and the device id's hash shifted left by 32, ORed with the SIM serial's hash, forms the low
     * 64 bits. For example, hashes 5, 1 and 2 give a most significant part of 5 and a least
     * significant part of 0x0000000100000002. The same three inputs always yield the same UUID.
     */
    private String buildUniqueID(Context context) {

        final String deviceId = "" + getDevice();
        final String simId = "" + getSimSerialNumber(context);
        final String androidVersion = "" + getAndroidVersion();

        Logger.log("b", "device=" + deviceId + ", serial=" + simId + ", android=" + androidVersion);

        final UUID deviceUuid = new UUID(androidVersion.hashCode(), ((long) deviceId.hashCode() << 32) | simId.hashCode());
        Logger.log("b", "uuid=" + deviceUuid.toString());

        return deviceUuid.toString();

    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Only a four-character value such as "1990" is accepted; anything else returns null, which
     * buildFullParams treats as empty.
     */
    private String getBirth() {
        if (!TextUtils.isEmpty(birth) && birth.length() == 4) {
            return birth;
        }
        return null;
    }

    private String getReferrer() {
        if (TextUtils.isEmpty(referrer)) {
            return "";
        }
        return referrer;
    }

    private int getGender() {
        if (gender == 1 || gender == 2) {
            return gender;
        }
        return -1;
    }

    private boolean isOneStore() {
        return oneStore;
    }

    public Map<String, String> buildFullParams(Context context) {
        final Map<String, String> map = buildRequestParams(context);
        if (map != null) {
            // Gender, birth and onestore_info are sent only together, when gender is 1 or 2 and
            // birth has exactly four characters. Otherwise the result is the same as
            // buildRequestParams.
            if (getGender() != -1 && !TextUtils.isEmpty(getBirth())) {
                map.put("gender", String.valueOf(getGender()));
                map.put("birth", getBirth());
                map.put("onestore_info", isOneStore() ? "y" : "n");
            }
        }
        return map;
    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder();

        // As in BuildInfo, an exception is only printed and the text built up to that point is
        // returned.
        try {

            builder.append("===== User Info : \n");

            builder.append("pubkey : ");
            builder.append(getPubKey());
            builder.append("\n");

            builder.append("user : ");
            builder.append(getUserKey());
            builder.append("\n");

            builder.append("android : ");
            builder.append(getAndroidVersion());
            builder.append("\n");

            builder.append("adv : ");
            builder.append(getAdvId());
            builder.append("\n");

            builder.append("referrer : ");
            builder.append(getReferrer());
            builder.append("\n");

            builder.append("device : ");
            builder.append(getDevice());
            builder.append("\n");

            builder.append("build : ");
            builder.append(getBuildInfo().toString());
            builder.append("\n");

            builder.append("viewInfo : ");
            builder.append(getViewInfo().toString());
            builder.append("\n");

            builder.append("appkey : ");
            builder.append(getAppKey());
            builder.append("\n");

            builder.append("package : ");
            builder.append(getPackageName());
            builder.append("\n");

            builder.append("battery : ");
            builder.append(getBattery());
            builder.append("\n");

            builder.append("present : ");
            builder.append(getPresent());
            builder.append("\n");

            builder.append("plugged : ");
            builder.append(getPlugged());
            builder.append("\n");

            builder.append("iso3country : ");
            builder.append(getIso3Country());
            builder.append("\n");

            builder.append("country : ");
            builder.append(getCountry());
            builder.append("\n");

            builder.append("displayCountry : ");
            builder.append(getDisplayCountry());
            builder.append("\n");

            builder.append("language : ");
            builder.append(getLanguage());

        } catch (Exception e) {

            e.printStackTrace();

        }

        return builder.toString();

    }

    public String getPubKey() {
        return pubKey;
    }

    public String getUsrKey() {
        return getUserKey();
    }

    public String getUserId() {
        return getUserKey();
    }

    public String getTermsPath() {
        return getAppKey();
    }

    public void setDeviceId(String deviceId) {
        setDevice(deviceId);
    }

    // ANDROID_ID is kept in androidVersion and sent as and_id
    public void setAndroidId(String androidId) {
        setAndroidVersion(androidId);
    }

    public void setAdvertisingId(String advertisingId) {
        setAdvId(advertisingId);
    }

    /** True once the device ids are loaded. */
    public boolean hasDeviceIds() {
        return !TextUtils.isEmpty(androidVersion) && !TextUtils.isEmpty(advId);
    }

    public Map<String, String> toParams(Context context) {
        return buildFullParams(context);
    }

    public Map<String, String> getParams(Context context) {
        return buildRequestParams(context);
    }

    public Map<String, String> getHistoryParams(Context context) {
        return buildRequestParams(context);
    }

    public Map<String, String> getPointParams() {
        return buildBasicParams();
    }

    private com.eltetec.offerwall.model.config.BuildInfo bridgeInfo;

    /** The CPS/CPA bridge's choice for the next offer list. */
    public void setBuildInfo(com.eltetec.offerwall.model.config.BuildInfo bridgeInfo) {
        this.bridgeInfo = bridgeInfo;
    }

    // one settings object under the names the screens use
    public ListHeaderInfo getListHeaderInfo() {
        return getViewInfo();
    }

    public void setListHeaderInfo(ListHeaderInfo info) {
        setViewInfo(info);
    }

    public ListHeaderInfo getConfig() {
        return getViewInfo();
    }

    public ListHeaderInfo getHeaderInfo() {
        return getViewInfo();
    }

    public ListHeaderInfo getDesignInfo() {
        return getViewInfo();
    }

    public ListHeaderInfo getThemeInfo() {
        return getViewInfo();
    }

    public ListHeaderInfo getStyle() {
        return getViewInfo();
    }

    public ListHeaderInfo getColorTheme() {
        return getViewInfo();
    }

    public ListHeaderInfo getFooter() {
        return getViewInfo();
    }

    public ListHeaderInfo getOfferwallConfig() {
        return getViewInfo();
    }

}
