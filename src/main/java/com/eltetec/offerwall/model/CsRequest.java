/*
 * Serializable holder for the strings describing one request plus a list of key/value items. Every
 * field starts null, is filled through setters and is read back through matching getters, with no
 * validation or default values.
 */
package com.eltetec.offerwall.model;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class CsRequest implements Serializable {
    private String title;
    private String id;
    private String reward;
    private String description;
    private String iconUrl;
    private String linkUrl;
    /**
     * Stays null until setItems receives a non-null list. The list passed in is stored as is, so
     * later changes made by the caller show through getItems.
     */
    private ArrayList<CsAppItem> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReward() {
        return reward;
    }

    public void setItems(ArrayList<CsAppItem> items) {
        // A null argument is ignored rather than clearing the field, so once a list is set it can
        // be replaced but never removed.
        if (items != null) {
            this.items = items;
        }
    }

    public String getId() {
        return id;
    }

    public ArrayList<CsAppItem> getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
