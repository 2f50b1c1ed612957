package com.eltetec.offerwall.common.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The module's settings in one SharedPreferences file, incl. the app keys left out of the offer list. */
public final class PrefStore {
    private static final String NAME = "eltetec_offerwall";
    private static final String ALWAYS = "offerwall_excluded_appkeys";
    private static final String DAILY = "offerwall_daily_appkeys";
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String get(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public boolean get(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /** type 0: keys left out always; type 1: keys left out for the rest of today. */
    public ArrayList<String> getExcludedAppKeys(Context context, int type) {
        ArrayList<String> keys = new ArrayList<>();
        String stored = getString(context, type == 0 ? ALWAYS : DAILY, "");
        String today = today();
        for (String entry : TextUtils.split(stored, ",")) {
            if (type == 0) {
                keys.add(entry);
            } else if (entry.endsWith("|" + today)) {
                keys.add(entry.substring(0, entry.length() - today.length() - 1));
            }
        }
        return keys;
    }

    public void addExcludedAppKey(Context context, String appKey) {
        if (!TextUtils.isEmpty(appKey) && !getExcludedAppKeys(context, 0).contains(appKey)) {
            append(context, ALWAYS, appKey);
        }
    }

    public void addCompleted(Context context, String appKey) {
        addExcludedAppKey(context, appKey);
    }

    public void addCompletedAppKey(Context context, String appKey) {
        addExcludedAppKey(context, appKey);
    }

    public void addDaily(Context context, String appKey) {
        if (!TextUtils.isEmpty(appKey) && !getExcludedAppKeys(context, 1).contains(appKey)) {
            append(context, DAILY, appKey + "|" + today());
        }
    }

    public void addDailyAppKey(Context context, String appKey) {
        addDaily(context, appKey);
    }

    private void append(Context context, String key, String entry) {
        String stored = getString(context, key, "");
        putString(context, key, TextUtils.isEmpty(stored) ? entry : stored + "," + entry);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
