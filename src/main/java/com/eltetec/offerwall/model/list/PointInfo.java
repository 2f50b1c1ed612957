package com.eltetec.offerwall.model.list;

import java.io.Serializable;

/** Point data that comes with the offer list. */
public class PointInfo implements Serializable {
    private String pointUnit = "";
    private int totalPoint;

    public void setPointUnit(String pointUnit) { this.pointUnit = pointUnit; }
    public void setTotalPoint(int totalPoint) { this.totalPoint = totalPoint; }
    public int getTotalPoint() { return totalPoint; }
    /** The point unit, shown after each reward. */
    public String getDeviceInfo() { return pointUnit; }
    /** The ticket offerwall counts its points as tickets. */
    public int getTicketCount() { return totalPoint; }
    public boolean getScreenWidth() { return false; }
}
