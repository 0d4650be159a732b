/*
 * An event payload holding one image path string set by the constructor.
 */
package com.welsabex.ddmhreader.eventbus;

/**
 * 头像上传成功，mCutUri 为裁剪后的本地图片
 */
public class RefreshMineListItem {
    public String mCutUri;

    public RefreshMineListItem(String mCutUri) {
        this.mCutUri = mCutUri;
    }
}
