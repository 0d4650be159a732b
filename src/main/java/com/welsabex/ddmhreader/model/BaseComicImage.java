/*
 * One comic page: the image string plus its width and height, Serializable so it can go through
 * standard Java serialization.
 */
package com.welsabex.ddmhreader.model;

import java.io.Serializable;

/**
 * 漫画的一页图片
 */
public class BaseComicImage implements Serializable {
    public String image_id;
    public String image;
    public int width;
    public int height;
}
