package com.welsabex.ddmhreader.model;

import java.util.List;

/**
 * 分页的作品列表
 */
public class OptionItem extends PublicPage {

    public List<BaseBookComic> list;
}
