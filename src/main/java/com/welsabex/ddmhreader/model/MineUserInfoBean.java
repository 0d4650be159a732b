/*
 * Holds the text and display flags for one entry: a title, an item name, an optional avatar, and
 * flags for dialog, subscript, avatar display and top line. It is created through the
 * seven-argument constructor and adjusted through its accessors.
 */
package com.welsabex.ddmhreader.model;

public class MineUserInfoBean {


    public String title;
    private String avatar;
    public String itemName;
    public boolean isDialog;
    public boolean subscript;
    public boolean isAvatar;
    public boolean isTopLine;

    /**
     * The arguments do not follow field order: avatar comes sixth, after the boolean isAvatar.
     * isTopLine is set only here or through its public field, since it has no accessor.
     */
    public MineUserInfoBean(String title, String itemName, boolean isDialog,
                            boolean subscript, boolean isAvatar, String avatar, boolean isTopLine) {
        this.title = title;
        this.itemName = itemName;
        this.isDialog = isDialog;
        this.subscript = subscript;
        this.isAvatar = isAvatar;
        this.avatar = avatar;
        this.isTopLine = isTopLine;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAvatar() {
        return isAvatar;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public boolean isSubscript() {
        return subscript;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSubscript(boolean subscript) {
        this.subscript = subscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Overload of setAvatar: this boolean form sets the isAvatar flag, while the String form
     * replaces the avatar value.
     */
    public void setAvatar(boolean avatar) {
        isAvatar = avatar;
    }
}
