/*
 * Groups user and sign data, both of type WelfareUserSign, with the welfare task groups.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class WelfareBean {
    public WelfareUserSign user;
    public WelfareUserSign sign;
    public List<WelfareTasksBean> tasks;
}
