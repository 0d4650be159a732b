/*
 * Groups task entries under a shared title and tip text.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class WelfareTasksBean {
    public String title;
    public String tips;
    public List<WelfareTaskListBean> list;
}
