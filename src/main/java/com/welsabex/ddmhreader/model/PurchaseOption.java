package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 余额不足时的购买选项：说明行和按钮（action 为 "recharge" 或 "exchange"）
 */
public class PurchaseOption {
    public String title;
    public String[] desc;
    public List<MineModel> items;
}
