package com.eltetec.offerwall.model.product;

import java.io.Serializable;

/** One row of the ticket history (page offer_history). */
public class HistoryItem implements Serializable {
    private String regDate;
    private String title;
    private String status;
    private String desc;

    public String getDate() { return regDate; }
    public void setRegDate(String regDate) { this.regDate = regDate; }
    public String getCategory() { return title; }
    public void setTitle(String title) { this.title = title; }
    /** The tickets gained ("+n") or spent ("-n"). */
    public String getTicket() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getDetail() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /** The server sends no type or period: every row passes the filters. */
    public int getType() { return -1; }
    public int getPeriod() { return 0; }
}
