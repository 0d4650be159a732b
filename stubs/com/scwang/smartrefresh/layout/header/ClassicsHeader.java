// Stand-in for SmartRefreshLayout (not served): a text header showing the pull state and, if enabled, the last refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    private boolean enableLastTime = true;
    private CharSequence lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        return this;
    }

    // 0 下拉，1 释放，2 刷新中，3 完成
    public void setState(int state) {
        String[] texts = {"下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"};
        if (state == 3) lastTime = DateFormat.format("上次更新 MM-dd HH:mm", System.currentTimeMillis());
        setText(enableLastTime && lastTime != null ? texts[state] + "\n" + lastTime : texts[state]);
    }
}
