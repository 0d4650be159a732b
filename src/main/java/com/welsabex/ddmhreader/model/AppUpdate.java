/*
 * Models the response of the settings check, with one nested class for each section. Field names
 * follow the response keys, underscores included, and any section missing from the response stays
 * null. Public fields are read directly, while private ones are reached through getters that
 * contain no logic. Nothing in this file changes a value after parsing.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * /service/check-setting 返回的配置：审核、广告、协议、开关、推送、弹窗与版本更新。
 */
public class AppUpdate {

    public SystemSettingBean system_setting;
    public AdStatusSettingBean ad_status_setting;
    /**
     * This field is private, so callers go through getProtocol_list; it returns null when the
     * section is absent.
     */
    private ProtocolBean protocol_list;
    public WelfareSettingBean welfare;
    public SwitchInfoBean switch_info;
    public List<PushPassagewayBean> push_passageway;
    /**
     * This field is private and is read through getPop_list; it returns null when the response has
     * no pop list.
     */
    private List<PublicIntent> pop_list;
    public SignPopBean sign_pop;
    public VersionUpdateBean version_update;
    /**
     * start_page uses the same PublicIntent type as the pop list entries.
     */
    public PublicIntent start_page;

    public ProtocolBean getProtocol_list() {
        return protocol_list;
    }

    public List<PublicIntent> getPop_list() {
        return pop_list;
    }

    /**
     * The switches here are ints exactly as sent; nothing in this class turns them into booleans.
     */
    public static class SystemSettingBean {
        private int check_status;
        /**
         * The site types arrive as a list, whereas Constant stores such a list as one comma-joined
         * string.
         */
        private List<String> site_type;
        private String coinUnit;
        private String currencyUnit;
        private int ai_switch;
        /**
         * These two are public and read without getters, unlike the rest of this section.
         */
        public int novel_reward_switch;
        public int monthly_ticket_switch;

        public int getCheck_status() {
            return check_status;
        }

        public List<String> getSite_type() {
            return site_type;
        }

        public String getCoinUnit() {
            return coinUnit;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public int getAi_switch() {
            return ai_switch;
        }
    }

    /**
     * Every ad value is exposed only through a getter and is neither converted nor defaulted here,
     * so absent keys read as 0 or null.
     */
    public static class AdStatusSettingBean {
        private int chapter_read_bottom;
        private int chapter_read_end;
        private int comic_read_end;
        private int video_ad_switch;
        private int ad_page_num;
        private String video_ad_text;
        private int ad_free_time;

        public int getChapter_read_bottom() {
            return chapter_read_bottom;
        }

        public int getChapter_read_end() {
            return chapter_read_end;
        }

        public int getComic_read_end() {
            return comic_read_end;
        }

        public int getVideo_ad_switch() {
            return video_ad_switch;
        }

        public int getAd_page_num() {
            return ad_page_num;
        }

        public String getVideo_ad_text() {
            return video_ad_text;
        }

        public int getAd_free_time() {
            return ad_free_time;
        }
    }

    /**
     * Five protocol entries, each a string read through its getter; nothing here checks that a
     * value is present.
     */
    public static class ProtocolBean {
        private String notify;
        private String privacy;
        private String logoff;
        private String user;
        private String vip_service;

        public String getNotify() {
            return notify;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getLogoff() {
            return logoff;
        }

        public String getUser() {
            return user;
        }

        public String getVip_service() {
            return vip_service;
        }
    }

    /**
     * If the welfare section is absent, the whole object is null rather than this field reading 0.
     */
    public static class WelfareSettingBean {
        public int read_circle_time;
    }

    /**
     * Server switches kept as ints; how each value maps to on or off is decided by the code that
     * reads this object.
     */
    public static class SwitchInfoBean {
        public int vip_switch;
        public int recharge_switch;
        public int welfare_switch;
    }

    /**
     * Each entry describes one push channel, and the list may contain several.
     */
    public static class PushPassagewayBean {
        private String p_key;
        private String app_id;
        private String app_key;
        private String app_secret;

        public String getP_key() {
            return p_key;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getApp_key() {
            return app_key;
        }

        public String getApp_secret() {
            return app_secret;
        }
    }

    /**
     * status 为 0 不提示更新；msg 为更新说明，url 为安装包地址。
     */
    public static class VersionUpdateBean {
        private int status;
        private String msg;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }
}
