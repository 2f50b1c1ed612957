/*
 * Takes a snapshot of the device's android.os.Build identity fields and SDK level once, at
 * construction. It exposes them only as a string map for request parameters or as a multi-line
 * debug string. Every private getter turns a null or empty value into an empty string, so neither
 * output ever contains null. The fields are final, so an instance always reflects the values read
 * when it was created.
 */
package com.eltetec.offerwall.info;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class BuildInfo implements Serializable {

    private final String brand;
    private final String display;
    private final String model;
    private final String host;
    private final String user;
    private final String id;
    private final String tags;
    private final String type;
    private final String osVersion;

    /**
     * All fields are read here once; nothing is read from Build again later.
     */
    public BuildInfo() {
        this.brand = Build.BRAND;
        this.display = Build.DISPLAY;
        this.model = Build.MODEL;
        this.host = Build.HOST;
        this.user = Build.USER;
        this.id = Build.ID;
        this.tags = Build.TAGS;
        this.type = Build.TYPE;
        // SDK_INT is stored as decimal text, so API level 30 becomes "30" and fits into the same
        // string map as the other fields.
        this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    private String getBrand() {

        // TextUtils.isEmpty is true for both null and "". This check, repeated in every getter
        // below, therefore maps either case to an empty string.
        if (TextUtils.isEmpty(brand)) {

            return "";

        }

        return brand;

    }

    private String getDisplay() {

        if (TextUtils.isEmpty(display)) {

            return "";

        }

        return display;

    }

    private String getHost() {

        if (TextUtils.isEmpty(host)) {

            return "";

        }

        return host;

    }

    private String getId() {

        if (TextUtils.isEmpty(id)) {

            return "";

        }

        return id;

    }

    private String getModel() {

        if (TextUtils.isEmpty(model)) {

            return "";

        }

        return model;

    }

    private String getTags() {

        if (TextUtils.isEmpty(tags)) {

            return "";

        }

        return tags;

    }

    private String getType() {

        if (TextUtils.isEmpty(type)) {

            return "";

        }

        return type;

    }

    private String getUser() {

        if (TextUtils.isEmpty(user)) {

            return "";

        }

        return user;

    }

    private String getOsVersion() {

        if (TextUtils.isEmpty(osVersion)) {

            return "";

        }

        return osVersion;

    }

    /**
     * Builds a new mutable HashMap on every call. UserInfo.buildRequestParams adds its own keys to
     * this map, so the keys here must stay distinct from the ones it adds.
     */
    public Map<String, String> toMap() {

        final Map<String, String> map = new HashMap<>();

        map.put("build_id", getId());
        map.put("build_brand", getBrand());
        map.put("build_model", getModel());
        map.put("build_host", getHost());
        map.put("build_user", getUser());
        map.put("build_display", getDisplay());
        map.put("build_tags", getTags());
        map.put("build_type", getType());
        // The SDK level is sent under "os_version" rather than under a key with the build_ prefix.
        map.put("os_version", getOsVersion());

        return map;

    }

    @Override
    public String toString() {

        final StringBuilder builder = new StringBuilder();

        // Any exception is only printed, and whatever text was appended before it is still
        // returned.
        try {

            builder.append("========== BuildInfo : \n");

            builder.append("id : ");
            builder.append(getId());
            builder.append("\n");

            builder.append("brand : ");
            builder.append(getBrand());
            builder.append("\n");

            builder.append("model : ");
            builder.append(getModel());
            builder.append("\n");

            builder.append("host : ");
            builder.append(getHost());
            builder.append("\n");

            builder.append("user : ");
            builder.append(getUser());
            builder.append("\n");

            builder.append("display : ");
            builder.append(getDisplay());
            builder.append("\n");

            builder.append("tags : ");
            builder.append(getTags());
            builder.append("\n");

            builder.append("os_version : ");
            builder.append(getOsVersion());
            builder.append("\n");

            builder.append("type : ");
            builder.append(getType());

        } catch (Exception e) {

            e.printStackTrace();

        }

        return builder.toString();

    }

}
