package com.eltetec.offerwall.core.data;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * The offerwall's settings: what the host app sets through EltetecOfferwall (view type, orientation,
 * terms popup, ...) and what the server sends with the list (title, colour, footer text and link).
 */
public class ListHeaderInfo implements Serializable {
    private static final int DEFAULT_COLOR = 0xFF3F51B5;

    private int viewType;
    private String title = "";
    private String bottomText = "";
    private String bottomUrl = "";
    private String colorFlag;
    private boolean portrait = true;
    private boolean fullScreen;
    private boolean termsRequired = true;
    private boolean topButtonEnabled = true;
    private boolean tabMode;
    private boolean headerVisible;
    private boolean footerVisible = true;
    private boolean tabVisible;
    private boolean bridgeMode;
    private boolean contactTop;
    private boolean ticketMode;
    private boolean ticketEnabled;
    private int category = 1;

    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public int getListType() { return viewType; }
    public void setOfferwallType(int viewType) { this.viewType = viewType; }
    public int getOfferwallType() { return viewType; }
    public int getDesignType() { return viewType; }
    public boolean isDetailDesign() { return viewType > 0; }
    public boolean isPremiumOnly() { return viewType > 2; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setBottomText(String bottomText) { this.bottomText = bottomText; }
    public String getFooterTitle() { return bottomText; }
    public void setBottomUrl(String bottomUrl) { this.bottomUrl = bottomUrl; }
    public String getLogoUrl() { return bottomUrl; }
    public String getLinkUrl() { return bottomUrl; }
    public void setColorFlag(String colorFlag) { this.colorFlag = colorFlag; }

    /** The server's colour ("#RRGGBB" or "RRGGBB"), else the default. */
    public int getColor() {
        if (!TextUtils.isEmpty(colorFlag)) {
            try {
                return Color.parseColor(colorFlag.startsWith("#") ? colorFlag : "#" + colorFlag);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return DEFAULT_COLOR;
    }
    public int getThemeColor() { return getColor(); }
    public int getMainColor() { return getColor(); }
    public int getPrimaryColor() { return getColor(); }
    public int getBackgroundColor() { return getColor(); }

    public boolean isPortrait() { return portrait; }
    public void setPortrait(boolean portrait) { this.portrait = portrait; }
    public boolean isFullScreen() { return fullScreen; }
    public boolean isFullscreen() { return fullScreen; }
    public void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
    public boolean isTermsRequired() { return termsRequired; }
    public void setTermsRequired(boolean termsRequired) { this.termsRequired = termsRequired; }
    public boolean isTopButtonEnabled() { return topButtonEnabled; }
    public void setTopButtonEnabled(boolean topButtonEnabled) { this.topButtonEnabled = topButtonEnabled; }
    public boolean isTabMode() { return tabMode; }
    public void setTabMode(boolean tabMode) { this.tabMode = tabMode; }
    public boolean isHeaderVisible() { return headerVisible; }
    public void setHeaderVisible(boolean headerVisible) { this.headerVisible = headerVisible; }
    public void setFooterVisible(boolean footerVisible) { this.footerVisible = footerVisible; }
    public void setTabVisible(boolean tabVisible) { this.tabVisible = tabVisible; }
    public void setBridgeMode(boolean bridgeMode) { this.bridgeMode = bridgeMode; }
    public void setContactTop(boolean contactTop) { this.contactTop = contactTop; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
    public boolean isTicketOfferwall() { return ticketMode; }
    public void setTicketMode(boolean ticketMode) { this.ticketMode = ticketMode; }
    public boolean isTicketEnabled() { return ticketEnabled; }
    public void setTicketEnabled(boolean ticketEnabled) { this.ticketEnabled = ticketEnabled; }
    public boolean isDialogEnabled() { return true; }
    public boolean isProgressEnabled() { return true; }
    public boolean isInstallCheckHidden() { return false; }

    @Override
    public String toString() {
        return "viewType=" + viewType + ", title=" + title + ", color=" + colorFlag + ", portrait=" + portrait;
    }
}
