package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 签到中心：金币、连续签到天数、前后几天的签到情况和补签方式
 */
public class SignCenterBean {
    public int gold;
    public int sign_status;
    public int sign_days;
    public List<Day> days;
    public SignExtraAwardBean repair;

    public static class Day {
        public String date;
        public String title;
        public String award;
        /*0 未签到，1 已签到，2 漏签可补签*/
        public int status;
    }
}
