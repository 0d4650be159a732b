/*
 * One ticket option: a count, an int enabled flag, a title and a boolean selection mark.
 */
package com.welsabex.ddmhreader.model;

public class MonthTicketListBean {

    public int num;
    public int enabled;
    public String title;
    public boolean isChose;
}
