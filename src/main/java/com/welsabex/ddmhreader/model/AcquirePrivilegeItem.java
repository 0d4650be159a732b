/*
 * Describes one privilege entry: a label, a local icon resource id, and optional remote icon,
 * description, action and url strings. All of these are public fields and also have getters and
 * setters.
 */
package com.welsabex.ddmhreader.model;

public class AcquirePrivilegeItem {
    public String action;
    public String desc;
    public String icon;
    public int localIcon;
    public String label;
    public String url;

    /**
     * Only the local icon and label are set here. action, desc, icon and url stay null until their
     * setters are called or the fields are assigned directly.
     */
    public AcquirePrivilegeItem(int localIcon, String label) {
        this.localIcon = localIcon;
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
