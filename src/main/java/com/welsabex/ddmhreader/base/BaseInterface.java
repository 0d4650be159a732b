package com.welsabex.ddmhreader.base;

/**
 * 页面的公共流程：布局、初始化控件、请求数据、处理结果
 */
public interface BaseInterface {

    /*布局id*/
    int initContentView();

    /*初始化控件*/
    void initView();

    /*请求数据*/
    void initData();

    /*处理请求结果*/
    void initInfo(String json);

    /*发起请求*/
    void startHttp();

    /*请求失败*/
    void errorInfo(String errorInfo);
}
