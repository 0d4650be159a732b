package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 充值中心：余额、充值项（各带支付渠道）、限时优惠倒计时（剩余秒数）与充值说明
 */
public class PayBeen {
    public String totalRemain;
    public List<ItemsBean> items;
    public List<String> about;
    private long expire_time;
    private String expire_label;
    private UnitTag unit_tag;

    public long getExpire_time() {
        return expire_time;
    }

    public String getLabel() {
        return expire_label;
    }

    public UnitTag getUnit_tag() {
        return unit_tag;
    }

    public static class UnitTag {
        private String currencyUnit;

        public String getCurrencyUnit() {
            return currencyUnit;
        }
    }

    /*充值项*/
    public static class ItemsBean {
        public String goods_id;
        public String title;
        public String note;
        public List<PalChannelBean> pal_channel;
        private String fat_price;
        private String discount_show;

        public String getFat_price() {
            return fat_price;
        }

        public String getDiscount_show() {
            return discount_show;
        }

        /**
         * 支付渠道：pay_type 1 应用内（channel_id 1 微信，2 支付宝），2 外部浏览器，4 内置网页（gateway）
         */
        public static class PalChannelBean {
            private int pay_type;
            private int channel_id;
            private String title;
            private String icon;
            private String gateway;

            public int getPay_type() {
                return pay_type;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getGateway() {
                return gateway;
            }
        }
    }
}
