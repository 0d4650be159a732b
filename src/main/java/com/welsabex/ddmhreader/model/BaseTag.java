/*
 * Tag text and colour string, both returned as stored, with no parsing of the colour.
 */
package com.welsabex.ddmhreader.model;

/**
 * 作品标签，color 为 "#RRGGBB"
 */
public class BaseTag {

    public String tab;
    public String color;

    public String getTab() {
        return tab;
    }

    public String getColor() {
        return color;
    }
}
