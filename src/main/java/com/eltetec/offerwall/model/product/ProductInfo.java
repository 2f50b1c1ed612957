package com.eltetec.offerwall.model.product;

import java.io.Serializable;

/** A product that tickets can be exchanged for (pages api/product/prod_list, prod_view). */
public class ProductInfo implements Serializable {
    private String cpNo;
    private String brand;
    private String name;
    private String image;
    private int minusPoint;
    private String desc;
    private boolean header;

    public String getProductCode() { return cpNo; }
    public void setCpNo(String cpNo) { this.cpNo = cpNo; }
    public String getBrand() { return brand; }
    public String getSellerName() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getName() { return name; }
    public String getProductName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImageUrl() { return image; }
    public void setImage(String image) { this.image = image; }
    /** The price in tickets. */
    public int getPrice() { return minusPoint; }
    public void setMinusPoint(int minusPoint) { this.minusPoint = minusPoint; }
    public String getWarning() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    /** The "more" tile that opens the whole list. */
    public boolean isMore() { return header; }
    public void setHeader(boolean header) { this.header = header; }
    /** The server sends no stock. */
    public boolean isSoldOut() { return false; }
}
