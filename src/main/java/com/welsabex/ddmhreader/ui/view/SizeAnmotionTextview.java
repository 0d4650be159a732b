/*
 * Styles the parts between paired ### markers through MyTextView.span, with a colour and size the
 * caller chooses.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 月票、打赏页的文字：成对 ### 之间的数字等按给定颜色和字号突出显示
 */
public class SizeAnmotionTextview extends AppCompatTextView {

    public SizeAnmotionTextview(Context context) {
        super(context);
    }

    public SizeAnmotionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * bold 为1时高亮部分加粗，color 为高亮颜色（0 不变色），size 为高亮字号 dp（0 不变）
     */
    public void setMyText(Activity activity, String text, int bold, int color, int size) {
        // Only bold equal to 1 gives bold; a colour of 0 or a size of 0 or less leaves that
        // property unchanged.
        setText(MyTextView.span(text, color, size, bold == 1));
    }
}
