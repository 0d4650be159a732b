/*
 * Pairs one ticket info record with its list of selectable ticket options.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class MonthTicketBean {

    public MonthTicketInfoBean ticket_info;
    public List<MonthTicketListBean> ticket_option;
}
