package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 购买弹窗的数据：余额信息和购买选项
 */
public class PurchaseDialogBean {
    private BaseInfoBean base_info;
    private List<PurchaseItem> buy_option;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public List<PurchaseItem> getBuy_option() {
        return buy_option;
    }

    public static class BaseInfoBean {
        private long remain;
        private String unit;
        private long coin_remain;
        private String coin_unit;
        private int auto_sub;
        private String tips;

        public long getRemain() {
            return remain;
        }

        public String getUnit() {
            return unit;
        }

        public long getCoin_remain() {
            return coin_remain;
        }

        public String getCoinUnit() {
            return coin_unit;
        }

        public int getAuto_sub() {
            return auto_sub;
        }

        public String getTips() {
            return tips;
        }
    }
}
