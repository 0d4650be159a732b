/*
 * Holds the invite page's data: cash remaining and friend count as text, header titles, invite
 * steps, share info, a reward pack, the user's invite code, and lines of announcements and rules.
 * Five non-static inner classes describe the nested parts. PackList is the item type for both the
 * invite steps and the reward pack. Except invite_info, every value is private and read or written
 * through a plain getter and setter pair. These store or return the reference as is, with no
 * checks or defaults, so an unset field reads as null.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class WelfareInviteBean {
    /**
     * Amounts and counts are kept as Strings; nothing here parses them or checks that they are
     * numbers.
     */
    private String cash_remain;//可提现金额(¥)
    private String friends_num;//我的朋友数量（人）
    private BannerTitle banner_title;
    private InviteProcess invite_flow;
    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    public ShareBean invite_info;
    private RewardPack reward_pack;
    private InviteCode my_invite_code;
    private List<String> announce;//通知
    private List<String> activity_rules;//活动玩法
    public String getCash_remain() {
        return cash_remain;
    }

    public void setCash_remain(String cash_remain) {
        this.cash_remain = cash_remain;
    }

    public String getFriends_num() {
        return friends_num;
    }

    public void setFriends_num(String friends_num) {
        this.friends_num = friends_num;
    }

    public BannerTitle getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(BannerTitle banner_title) {
        this.banner_title = banner_title;
    }

    public InviteProcess getInvite_flow() {
        return invite_flow;
    }

    public void setInvite_flow(InviteProcess invite_flow) {
        this.invite_flow = invite_flow;
    }

    public RewardPack getReward_pack() {
        return reward_pack;
    }

    public void setReward_pack(RewardPack reward_pack) {
        this.reward_pack = reward_pack;
    }

    public InviteCode getMy_invite_code() {
        return my_invite_code;
    }

    public void setMy_invite_code(InviteCode my_invite_code) {
        this.my_invite_code = my_invite_code;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's edits change this bean's
     * list.
     */
    public List<String> getAnnounce() {
        return announce;
    }

    public void setAnnounce(List<String> announce) {
        this.announce = announce;
    }

    public List<String> getActivity_rules() {
        return activity_rules;
    }

    public void setActivity_rules(List<String> activity_rules) {
        this.activity_rules = activity_rules;
    }

    /**
     * Non-static inner class, so an instance can only be created through an enclosing
     * WelfareInviteBean; the same holds for the four classes below.
     */
    public class BannerTitle {

        private String first_title;
        private String second_title;

        public String getFirst_title() {
            return first_title;
        }

        public void setFirst_title(String first_title) {
            this.first_title = first_title;
        }

        public String getSecond_title() {
            return second_title;
        }

        public void setSecond_title(String second_title) {
            this.second_title = second_title;
        }
    }

    /**
     * Describes the invite steps: the user's own code, an extra explanation text and the list of
     * step entries.
     */
    public class InviteProcess {

        private String my_code;
        private String special_explain;

        public String getMy_code() {
            return my_code;
        }

        public void setMy_code(String my_code) {
            this.my_code = my_code;
        }

        public String getSpecial_explain() {
            return special_explain;
        }

        public void setSpecial_explain(String special_explain) {
            this.special_explain = special_explain;
        }
        /**
         * Declared after the accessors above but an ordinary field of the same class; its items
         * share the PackList type with the reward pack.
         */
        private List<PackList> flow_list;

        public List<PackList> getFlow_list() {
            return flow_list;
        }

        public void setFlow_list(List<PackList> flow_list) {
            this.flow_list = flow_list;
        }
    }

    /**
     * Item type for both InviteProcess.flow_list and RewardPack.pack_list, so a change to its
     * fields affects both lists.
     */
    public class PackList {

        private String title;
        private String desc;
        private String icon;
        private String reminder_info;
        private String sub_title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getReminder_info() {
            return reminder_info;
        }

        public void setReminder_info(String reminder_info) {
            this.reminder_info = reminder_info;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

    }

    /**
     * A titled, described group of PackList entries.
     */
    public class RewardPack {

        private String title;
        private String desc;

        private List<PackList> pack_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<PackList> getPack_list() {
            return pack_list;
        }

        public void setPack_list(List<PackList> pack_list) {
            this.pack_list = pack_list;
        }
    }

    /**
     * Pairs a title with a url for the user's invite code; nothing here checks the url's form.
     */
    public class InviteCode {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
