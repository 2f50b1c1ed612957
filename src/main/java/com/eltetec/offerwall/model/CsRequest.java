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

    // the contact form: question type, the joined ad (id), writer and question (description)
    private String category;
    private String userName;
    private String phone;
    private String email;

    public void setQuestionType(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setAppList(ArrayList<CsAppItem> items) {
        setItems(items);
    }

    public ArrayList<CsAppItem> getAppList() {
        return getItems();
    }

    public void setAdId(String adId) {
        setId(adId);
    }

    public String getAppKey() {
        return getId();
    }

    public void setName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setQuestion(String question) {
        setDescription(question);
    }

    public String getContent() {
        return getDescription();
    }
}
