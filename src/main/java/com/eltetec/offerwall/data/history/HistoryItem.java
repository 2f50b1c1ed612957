package com.eltetec.offerwall.data.history;

import java.io.Serializable;

/** One row of the point history (title, date, points) or of the charge history (plus the points left). */
public class HistoryItem implements Serializable {
    private final String title;
    private final String date;
    private final String point;
    private final String remindPoint;

    public HistoryItem(String title, String date, String point) {
        this(title, date, point, null);
    }

    public HistoryItem(String title, String date, String point, String remindPoint) {
        this.title = title;
        this.date = date;
        this.point = point;
        this.remindPoint = remindPoint;
    }

    public String getTitle() { return title; }
    public String getDate() { return date; }
    public String getPoint() { return point; }
    public String getContent() { return remindPoint; }
}
