package com.eltetec.offerwall.model.config;

import java.io.Serializable;

/** The CPS/CPA bridge's choice: price, CPS flag ("Y"/"N") and card category. */
public class BuildInfo implements Serializable {
    private int price;
    private String flag;
    private int category;

    public int getPrice() { return price; }
    public void setPrice(int price) { this.price = price; }
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public int getCategory() { return category; }
    public void setCategory(int category) { this.category = category; }
}
