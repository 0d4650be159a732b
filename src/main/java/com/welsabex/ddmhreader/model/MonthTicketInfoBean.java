/*
 * Plain fields for one book's monthly ticket panel: the book's identity, tip texts, remaining
 * count, vote flag and rule text.
 */
package com.welsabex.ddmhreader.model;

public class MonthTicketInfoBean {

    public long book_id;
    public String name;
    public String cover;
    public String rank_tips;
    public String current_month_get;
    public String last_distance;
    public int user_remain;
    public String monthly_tips;
    /**
     * Held as an int rather than a boolean.
     */
    public int can_vote;
    public String ticket_rule;
}
