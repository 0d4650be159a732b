package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 会员中心：用户会员状态、套餐（同充值项）、特权、会员作品推荐、倒计时与说明
 */
public class VipPayBeen {
    public List<BaseLabelBean> label;
    private long expire_time;
    private String expire_label;
    private UserBean user;
    private List<PublicIntent> privilege;
    private List<PayBeen.ItemsBean> list;
    private List<String> about;

    public long getExpire_time() {
        return expire_time;
    }

    public String getLabel() {
        return expire_label;
    }

    public UserBean getUser() {
        return user;
    }

    public List<PublicIntent> getPrivilege() {
        return privilege;
    }

    public List<PayBeen.ItemsBean> getList() {
        return list;
    }

    public List<String> getAbout() {
        return about;
    }

    public static class UserBean {
        private String nickname;
        private String avatar;
        private int baoyue_status;
        private String vip_desc;
        private String expiry_date;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBaoyue_status() {
            return baoyue_status;
        }

        public String getVip_desc() {
            return vip_desc;
        }

        public String getExpiry_date() {
            return expiry_date;
        }
    }
}
