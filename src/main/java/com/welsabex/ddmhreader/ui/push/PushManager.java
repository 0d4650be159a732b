/*
 * Push-specific PublicIntent that adds a status, a push_key and a label to the inherited fields,
 * with getType and setType overridden to read and write the inherited type field directly.
 */
package com.welsabex.ddmhreader.ui.push;

import com.welsabex.ddmhreader.model.PublicIntent;

public class PushManager extends PublicIntent {
    //状态
    private int status;
    /**
     * 标签推送中唯一标识
     */
    private String push_key;
    /**
     * 标签内容
     */
    private String label;

    public String getLabel() {
        return label;
    }

    public String getPush_key() {
        return push_key;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPush_key(String push_key) {
        this.push_key = push_key;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
