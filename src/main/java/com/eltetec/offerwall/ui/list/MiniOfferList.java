/*
 * Keeps a list of offers cached as a JSON string under the preference key offerwall_mini_list and
 * parses offer lists in that same JSON shape. parseJsonOfferList turns the text into OfferItem
 * objects, drops some entries by Android version, category and installed state, and reports
 * through a ListCallback before it returns. Each edit method reads the cached text and parses it
 * with saving turned off. It then changes the parsed list inside onSuccess and writes the result
 * back through saveToCache, or through clearCache when nothing is left. Because the write-back
 * uses the filtered list, offers dropped during parsing also leave the cache whenever an edit
 * succeeds.
 */
package com.eltetec.offerwall.ui.list;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.eltetec.offerwall.model.offer.OfferItem;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;

public class MiniOfferList {
    private static final String logTag = "g";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Receives the outcome of parseJsonOfferList. onSuccess gets the parsed, filtered list and the
     * same save flag that was passed to the parser. onError gets a numeric code and a message that
     * may be null.
     */
    public interface ListCallback {
        void onSuccess(ArrayList<OfferItem> arrayList, boolean saved);

        void onError(int code, String message);
    }

    /** 
     * Copies the try flag of the given CPI offers into the cached mini list
     */
    public void applyNonCpiOffersForMiniCategory(final Context context, final ArrayList<OfferItem> arrayList) {
        // Null or empty input does nothing, and so does an empty or absent cache, since there is
        // nothing to update.
        if (arrayList != null && arrayList.size() > 0) {
            String cached = PrefStore.getInstance().getString(context, "offerwall_mini_list", null);
            if (TextUtils.isEmpty(cached)) {
                return;
            }
            parseJsonOfferList(context, cached, false, new ListCallback() {
                @Override
                public void onSuccess(ArrayList<OfferItem> cachedList, boolean saved) {
                    Logger.debug(MiniOfferList.getLogTag(), "onSuccess");
                    if (cachedList == null || cachedList.size() <= 0) {
                        return;
                    }
                    boolean changed = false;
                    // For every CPI offer in the given list, the first cached item with the same
                    // app key takes its try flag, and offers with no cached match are ignored. The
                    // cache is rewritten only when at least one flag was copied. Example: given
                    // CPI offers A and B and a cache holding B and C, only B is updated and the
                    // list is saved.
                    for (OfferItem offerItem : arrayList) {
                        if (offerItem.getAdType().equals("CPI")) {
                            for (int i = 0; i < cachedList.size(); i++) {
                                if (offerItem.getAppKey().equals(cachedList.get(i).getAppKey())) {
                                    cachedList.get(i).setTryFlag(offerItem.getTryFlag());
                                    changed = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (changed) {
                        MiniOfferList.this.saveToCache(context, cachedList);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.error(MiniOfferList.getLogTag(), "onError : code=" + code + ", message=" + message);
                }
            });
        }
    }

    /** 
     * Clears the cached mini list
     */
    private void clearCache(Context context) {
        // Storing null is how the cache is emptied, because saveToCache returns false without
        // writing anything for an empty list.
        PrefStore.getInstance().putString(context, "offerwall_mini_list", null);
    }

    /**
     * Saves the given offers as the cached mini list
     */
    public boolean saveToCache(Context context, ArrayList<OfferItem> arrayList) {
        Logger.debug(logTag, "convertJSON");
        // A null or empty list returns false and leaves whatever is cached untouched, so callers
        // that remove the last offer use clearCache instead.
        if (arrayList != null && arrayList.size() != 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The status S and the keys below match what parseJsonOfferList checks and reads,
                // so a saved list can be parsed back. A key missing on read would make the whole
                // parse fail.
                jsonObject.put("status", "S");
                JSONArray jsonArray = new JSONArray();
                for (OfferItem offerItem : arrayList) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("appkey", offerItem.getAppKey());
                    itemJson.put("ad_category", offerItem.getAdCategory());
                    itemJson.put("app_icon", offerItem.getAppIcon());
                    itemJson.put("app_nm", offerItem.getAppName());
                    itemJson.put("action_plan", offerItem.getActionPlan());
                    itemJson.put("context", offerItem.getContext());
                    itemJson.put("package_nm", offerItem.getPackageName());
                    itemJson.put("ad_category_int", offerItem.getAdCategoryInt());
                    itemJson.put("try_flag", offerItem.getTryFlag());
                    itemJson.put("coin", offerItem.getCoin());
                    itemJson.put("coinInt", offerItem.getCoinInt());
                    jsonArray.put(itemJson);
                }
                jsonObject.put("item_list", jsonArray);
                PrefStore.getInstance().putString(context, "offerwall_mini_list", jsonObject.toString());
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Removes item from mini list based on app key
     */
    public void removeItemFromMiniList(final Context context, final String str) {
        // An empty app key cannot match, so the method returns before reading the cache.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String cached = PrefStore.getInstance().getString(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        parseJsonOfferList(context, cached, false, new ListCallback() {
            @Override
            public void onSuccess(ArrayList<OfferItem> arrayList, boolean saved) {
                Logger.debug(MiniOfferList.getLogTag(), "onSuccess");
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                boolean changed = false;
                // Only the first item with the matching app key is removed. The break also stops
                // the index loop from skipping the element that shifts into the removed slot.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getAppKey().equals(str)) {
                        arrayList.remove(i);
                        changed = true;
                        break;
                    }
                }
                if (changed) {
                    // Removing the last item clears the cache, because saveToCache would not write
                    // an empty list and the removed offer would stay stored.
                    if (arrayList.isEmpty()) {
                        MiniOfferList.this.clearCache(context);
                    } else {
                        MiniOfferList.this.saveToCache(context, arrayList);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(MiniOfferList.getLogTag(), "onError : code=" + code + ", message=" + message);
            }
        });
    }

    /**
     * Marks the matching CPI offer in the cached mini list as tried
     */
    public void markTriedCpiOffersInMiniCategory(final Context context, final OfferItem offerItem) {
        if (offerItem == null) {
            return;
        }
        String cached = PrefStore.getInstance().getString(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        parseJsonOfferList(context, cached, false, new ListCallback() {
            @Override
            public void onSuccess(ArrayList<OfferItem> arrayList, boolean saved) {
                Logger.debug(MiniOfferList.getLogTag(), "onSuccess");
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                boolean changed = false;
                for (int i = 0; i < arrayList.size(); i++) {
                    // A match needs both the same app key and an ad type of CPI on the cached
                    // item. Only the first match gets try flag Y.
                    if (arrayList.get(i).getAppKey().equals(offerItem.getAppKey()) && arrayList.get(i).getAdType().equals("CPI")) {
                        arrayList.get(i).setTryFlag("Y");
                        changed = true;
                        break;
                    }
                }
                if (changed) {
                    MiniOfferList.this.saveToCache(context, arrayList);
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(MiniOfferList.getLogTag(), "onError : code=" + code + ", message=" + message);
            }
        });
    }

    /** 
     * Parses the received json offer list, skipping apps that are already installed
     */
    public void parseJsonOfferList(Context context, String str, boolean save, ListCallback listCallback) {
        // Without a callback the result has nowhere to go, so the text is not even parsed.
        if (listCallback == null) {
            return;
        }
        ArrayList<OfferItem> arrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Only a status of S counts as success; any other status falls through to the error
            // path below.
            if (jsonObject.getString("status").equals("S")) {
                JSONArray jsonArray = jsonObject.getJSONArray("item_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    // On Android R and later, items whose ad_category_int is 1 are skipped
                    // entirely; on older versions every item is read. A missing or mistyped field
                    // in any item throws and aborts the whole list with error 1004, not just that
                    // item.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || itemJson.getInt("ad_category_int") != 1) {
                        OfferItem offerItem = new OfferItem();
                        offerItem.setAppKey(itemJson.getString("appkey"));
                        offerItem.setAdCategory(itemJson.getString("ad_category"));
                        offerItem.setAppIcon(itemJson.getString("app_icon"));
                        offerItem.setAppName(itemJson.getString("app_nm"));
                        offerItem.setActionPlan(itemJson.getString("action_plan"));
                        offerItem.setContext(itemJson.getString("context"));
                        offerItem.setPackageName(itemJson.getString("package_nm"));
                        offerItem.setAdCategoryInt(itemJson.getInt("ad_category_int"));
                        offerItem.setTryFlag(itemJson.getString("try_flag"));
                        offerItem.setCoin(itemJson.getString("coin"));
                        offerItem.setCoinInt(itemJson.getInt("coinInt"));
                        // Category 0 items are kept only when their package is not installed, and
                        // all other categories are kept as they are. Example on Android R: items
                        // of category 0 (installed), 1 and 2 yield a list holding only the
                        // category 2 item.
                        if (offerItem.getAdCategoryInt() == 0) {
                            if (!isPackageInstalledOnDevice(context, offerItem.getPackageName())) {
                                arrayList.add(offerItem);
                            }
                        } else {
                            arrayList.add(offerItem);
                        }
                    }
                }
                // With save set, the filtered list is written to the cache before the callback
                // runs. An empty result writes nothing, since saveToCache rejects empty lists.
                if (save) {
                    saveToCache(context, arrayList);
                }
                listCallback.onSuccess(arrayList, save);
                return;
            }
            // A status other than S resets the stored load time to zero and reports 1005 with the
            // msg field. If msg is absent, the resulting JSONException reports 1004 instead, after
            // the load time was already reset.
            PrefStore.getInstance().putLong(context, "offerwall_loaded_time", 0L);
            listCallback.onError(1005, jsonObject.getString("msg"));
        } catch (JSONException e) {
            // Malformed text or missing keys report 1004 with a null message.
            e.printStackTrace();
            listCallback.onError(1004, null);
        }
    }

    /** 
     * Removes offer item from the mini list
     */
    public void removeOfferFromMiniList(final Context context, final OfferItem offerItem) {
        // Follows the same flow as removeItemFromMiniList, but takes the app key from the given
        // offer.
        if (offerItem == null) {
            return;
        }
        String cached = PrefStore.getInstance().getString(context, "offerwall_mini_list", null);
        if (TextUtils.isEmpty(cached)) {
            return;
        }
        parseJsonOfferList(context, cached, false, new ListCallback() {
            @Override
            public void onSuccess(ArrayList<OfferItem> arrayList, boolean saved) {
                Logger.debug(MiniOfferList.getLogTag(), "onSuccess");
                if (arrayList == null || arrayList.size() <= 0) {
                    return;
                }
                boolean changed = false;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getAppKey().equals(offerItem.getAppKey())) {
                        arrayList.remove(i);
                        changed = true;
                        break;
                    }
                }
                if (changed) {
                    if (arrayList.isEmpty()) {
                        MiniOfferList.this.clearCache(context);
                    } else {
                        MiniOfferList.this.saveToCache(context, arrayList);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(MiniOfferList.getLogTag(), "onError : code=" + code + ", message=" + message);
            }
        });
    }

    /**
     * Checks if package is installed on device
     */
    public boolean isPackageInstalledOnDevice(Context context, String str) {
        // An empty package name counts as not installed, so the parser always keeps category 0
        // offers that have no package name.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            // A successful lookup means the package is installed, and NameNotFoundException means
            // it is not.
            packageManager.getPackageInfo(str, 128);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
