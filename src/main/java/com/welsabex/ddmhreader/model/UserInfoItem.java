package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 用户中心、个人资料、账号安全和登录接口返回的用户数据
 */
public class UserInfoItem {
    private String uid;
    private String user_token;
    private String nickname;
    private String avatar;
    private String mobile;
    private int is_vip;
    /*书币、金币单位*/
    private String unit;
    private String coin_unit;
    public int unread_message_num;
    public VipInfo vip_info;
    public List<PublicIntent> asset_items;
    public List<List<MineModel>> panel_list;

    public static class VipInfo {
        public String desc;
        public String icon;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getUnit() {
        return unit;
    }

    public String getCoinUnit() {
        return coin_unit;
    }

    public List<List<MineModel>> getPanel_list() {
        return panel_list;
    }
}
