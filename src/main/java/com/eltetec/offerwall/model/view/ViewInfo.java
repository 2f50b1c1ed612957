package com.eltetec.offerwall.model.view;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/** One offer's detail page (page viewSDK). */
public class ViewInfo implements Serializable {
    private boolean premium;
    private boolean complete;
    private int tryFlag;
    private String allAttpText;
    private String insCompText;
    private String adCategory;
    private int adCategoryInt;
    private String adFlag;
    private String packageName;
    private String colorFlag;
    private String listTitle;
    private String viewTitle;
    private String viewImage;
    private String viewDesc;
    private String iconImage;
    private String actionPlan;
    private int coin;
    private String pointUnit;
    private int menuCategory;

    public boolean isPremium() { return premium; }
    public void setPremium(boolean premium) { this.premium = premium; }
    public boolean isComplete() { return complete; }
    public void setComplete(boolean complete) { this.complete = complete; }
    /** 0 not joined, 1 joined. */
    public int getTryState() { return tryFlag; }
    public void setTryFlag(int tryFlag) { this.tryFlag = tryFlag; }
    public String getJoinButtonText() { return allAttpText; }
    public void setAllAttpText(String allAttpText) { this.allAttpText = allAttpText; }
    public String getInstallConfirmText() { return insCompText; }
    public void setInsCompText(String insCompText) { this.insCompText = insCompText; }
    public String getCategoryName() { return adCategory; }
    public void setAdCategory(String adCategory) { this.adCategory = adCategory; }
    public int getCategory() { return adCategoryInt; }
    public void setAdCategoryInt(int adCategoryInt) { this.adCategoryInt = adCategoryInt; }
    public String getCampaignType() { return adFlag; }
    public void setAdFlag(String adFlag) { this.adFlag = adFlag; }
    public String getAppPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setColorFlag(String colorFlag) { this.colorFlag = colorFlag; }

    public int getPointColor() {
        if (!TextUtils.isEmpty(colorFlag)) {
            try {
                return Color.parseColor(colorFlag.startsWith("#") ? colorFlag : "#" + colorFlag);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return 0xFF3F51B5;
    }

    public String getTitle() { return listTitle; }
    public void setListTitle(String listTitle) { this.listTitle = listTitle; }
    public String getHighlightTitle() { return viewTitle; }
    public void setViewTitle(String viewTitle) { this.viewTitle = viewTitle; }
    public String getImageUrl() { return viewImage; }
    public void setViewImage(String viewImage) { this.viewImage = viewImage; }
    public String getDescription() { return viewDesc; }
    public void setViewDesc(String viewDesc) { this.viewDesc = viewDesc; }
    public String getIconUrl() { return iconImage; }
    public void setIconImage(String iconImage) { this.iconImage = iconImage; }
    public String getWarning() { return actionPlan; }
    public void setActionPlan(String actionPlan) { this.actionPlan = actionPlan; }
    public int getReward() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public String getRewardUnit() { return pointUnit; }
    public void setPointUnit(String pointUnit) { this.pointUnit = pointUnit; }
    public int getMenuCategory() { return menuCategory; }
    public void setMenuCategory(int menuCategory) { this.menuCategory = menuCategory; }
}
