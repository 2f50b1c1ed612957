package com.eltetec.offerwall.data.charge;

import java.io.Serializable;

/** The charge page's data (page api/tcoin/point_main_info). */
public class ChargeInfo implements Serializable {
    private String usrKey;
    private int sumPoint;
    private String pointUnit;
    private String desc1;
    private String desc2;

    public String getUserName() { return usrKey; }
    public void setUsrKey(String usrKey) { this.usrKey = usrKey; }
    public int getPoint() { return sumPoint; }
    public void setPoint(int point) { this.sumPoint = point; }
    public void setSumPoint(int sumPoint) { this.sumPoint = sumPoint; }
    public String getPointUnit() { return pointUnit; }
    public void setPointUnit(String pointUnit) { this.pointUnit = pointUnit; }
    public String getFirstWarning() { return desc1; }
    public void setDesc1(String desc1) { this.desc1 = desc1; }
    public String getSecondWarning() { return desc2; }
    public void setDesc2(String desc2) { this.desc2 = desc2; }
}
