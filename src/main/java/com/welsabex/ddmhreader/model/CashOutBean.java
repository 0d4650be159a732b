/*
 * Models the withdrawal page response: the balance text, the tier options, the rules text, the
 * latest record and the pay info. Nested types describe a single tier and a single record, and all
 * amounts are kept as strings.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 提现页：余额、提现档位、最近一条记录、提现账号与规则
 */
public class CashOutBean {
    public String balance_title;
    public String balance;
    public List<CashBean> list;
    public List<String> about;
    public Record record;
    public WithDrawalPayBeen pay_info;

    /*提现档位：现金档位带cash_id，金币档位带coin_id*/
    public static class CashBean {
        public String cash_id;
        public String coin_id;
        /**
         * A mutable per-tier selection flag that defaults to false and is separate from the fields
         * that come from the response.
         */
        public boolean isChoose;
        private String name;
        private String sub_name;
        private String tips;

        public String getName() {
            return name;
        }

        public String getSub_name() {
            return sub_name;
        }

        public String getTips() {
            return tips;
        }
    }

    /*钱包/充值记录的一条*/
    public static class Record {
        public String title;
        public String desc;
        public String date;
    }
}
