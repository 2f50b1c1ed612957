package com.eltetec.offerwall.data.charge;

import java.io.Serializable;

/** The result of a charge (page api/tcoin/point_use_buy). */
public class ChargeResult implements Serializable {
    private String barcodeUrl;
    private int remindPoint;

    public String getBarcode() { return barcodeUrl; }
    public void setBarcodeUrl(String barcodeUrl) { this.barcodeUrl = barcodeUrl; }
    /** The points left. */
    public int getPoint() { return remindPoint; }
    public void setRemindPoint(int remindPoint) { this.remindPoint = remindPoint; }
}
