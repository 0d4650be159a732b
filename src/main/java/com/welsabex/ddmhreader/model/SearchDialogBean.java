package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * /task/pop-list：首页要弹出的活动
 */
public class SearchDialogBean {
    public List<PublicIntent> pop_list;

    public List<PublicIntent> getPop_list() {
        return pop_list;
    }
}
