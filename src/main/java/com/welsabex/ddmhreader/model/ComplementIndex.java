package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 提现信息：手机号、是否已设安全密码、支付宝账号与提现规则
 */
public class ComplementIndex {
    public String mobile;
    public int code_is_set;
    public String alipay_name;
    public String alipay_account;
    public List<String> about;
}
