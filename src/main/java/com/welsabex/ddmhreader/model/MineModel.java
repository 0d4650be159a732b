package com.welsabex.ddmhreader.model;

/**
 * 我的、个人资料、账号安全、关于我们的一行：标题、右侧描述（头像行为图片地址）和点击跳转
 */
public class MineModel extends ActionSkipModel {
    public String desc;
    /*分组的最后一行，下方显示分组间隔*/
    private transient boolean bottomLine;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public void setBottomLine(boolean bottomLine) {
        this.bottomLine = bottomLine;
    }
}
