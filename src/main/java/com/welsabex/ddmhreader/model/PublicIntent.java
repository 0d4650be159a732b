package com.welsabex.ddmhreader.model;

import java.io.Serializable;

/**
 * 跳转目标（广告、弹窗、推送、资产项），type为推送类型，value为显示的数值
 */
public class PublicIntent extends ActionSkipModel implements Serializable {
    public int type;
    public String value;
    /*来自推送*/
    public boolean push;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPush(boolean push) {
        this.push = push;
    }
}
