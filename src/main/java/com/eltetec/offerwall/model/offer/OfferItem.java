package com.eltetec.offerwall.model.offer;

import java.io.Serializable;

/** One offer of the offerwall list (page offerSDK, item_list). */
public class OfferItem implements Serializable {
    private String appKey;
    private String appName;
    private String adFlag;
    private String adCategory;
    private int adCategoryInt;
    private String appIcon;
    private String content;
    private String actionPlan;
    private String packageName;
    private String coin;
    private int coinInt;
    private String tryFlag = "0";
    private String targetOkPackage;
    private String targetNoPackage;
    private boolean cps;
    private boolean premium;
    private String listImage;

    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getTitle() { return appName; }
    public String getAdFlag() { return adFlag; }
    public void setAdFlag(String adFlag) { this.adFlag = adFlag; }
    /** CPI, CPE, CPS, ...; the mini list carries the type only as ad_category. */
    public String getAdType() { return adFlag != null ? adFlag : adCategory; }
    public String getAdCategory() { return adCategory; }
    public void setAdCategory(String adCategory) { this.adCategory = adCategory; }
    public String getCategoryName() { return adCategory; }
    public void setAdCategoryInt(int adCategoryInt) { this.adCategoryInt = adCategoryInt; }
    public int getCategoryType() { return adCategoryInt; }
    public int getCategoryId() { return adCategoryInt; }
    public String getIconUrl() { return appIcon; }
    public void setAppIcon(String appIcon) { this.appIcon = appIcon; }
    public void setContent(String content) { this.content = content; }
    public String getSubTitle() { return content; }
    public String getPremiumSubTitle() { return content; }
    public void setActionPlan(String actionPlan) { this.actionPlan = actionPlan; }
    /** The text shown before joining. */
    public String getMessage() { return actionPlan; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setCoin(String coin) { this.coin = coin; }
    public void setCoinInt(int coinInt) { this.coinInt = coinInt; }
    public int getPoint() { return coinInt; }
    public long getReward() { return coinInt; }
    public int getOrder() { return 0; }
    public String getTryFlag() { return tryFlag; }
    public void setTryFlag(String tryFlag) { this.tryFlag = tryFlag; }
    public void setTried(String tried) { this.tryFlag = tried; }
    /** "0" while the offer is not joined yet. */
    public String getStatus() { return tryFlag; }
    public void setTargetOkPackage(String targetOkPackage) { this.targetOkPackage = targetOkPackage; }
    public void setTargetNoPackage(String targetNoPackage) { this.targetNoPackage = targetNoPackage; }
    public void setCpsFlag(boolean cps) { this.cps = cps; }
    /** 1 for CPS offers, 2 for the others (the bridge's two cards). */
    public int getListType() { return cps ? 1 : 2; }
    public boolean isPremium() { return premium; }
    public void setPremium(boolean premium) { this.premium = premium; }
    public void setListImage(String listImage) { this.listImage = listImage; }
    public String getPremiumImageUrl() { return listImage; }
    public int getCategory() { return adCategoryInt; }
    public int getAdCategoryInt() { return adCategoryInt; }
    public String getAppIcon() { return appIcon; }
    public String getActionPlan() { return actionPlan; }
    public String getConfirmMessage() { return actionPlan; }
    public String getContext() { return content; }
    public void setContext(String content) { this.content = content; }
    public String getSubtitle() { return content; }
    public String getCoin() { return coin; }
    public int getCoinInt() { return coinInt; }
}
