/*
 * The list holds BaseBookComic entries, so ad items can appear among the works of a section.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 书城的一个栏目：style 1 三列封面，2 列表；recommend_id 非空时可进入“更多”
 */
public class BaseLabelBean {

    public String label;
    public int style;
    public String recommend_id;
    public List<BaseBookComic> list;
}
