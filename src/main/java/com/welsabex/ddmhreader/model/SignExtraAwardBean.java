package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 补签说明和可选的补签方式
 */
public class SignExtraAwardBean {
    public String desc;
    public List<SignExtraAwardListBean> items;
}
