package com.welsabex.ddmhreader.model;

/**
 * 购买弹窗的一个选项：购买几话、总价、原价和折扣
 */
public class PurchaseItem {
    private String label;
    private long total_price;
    private long original_price;
    private String discount;
    private int buy_num;

    public String getLabel() {
        return label;
    }

    public long getTotal_price() {
        return total_price;
    }

    public long getOriginal_price() {
        return original_price;
    }

    public String getDiscount() {
        return discount;
    }

    public int getBuy_num() {
        return buy_num;
    }
}
