/*
 * Styles the text that sits between paired ### markers. The static span method does the work so
 * that other views can reuse it, and the two setMyText overloads choose its colour, size and bold
 * settings.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sytalio.com.R;

/**
 * 文字中成对的 ### 之间的部分高亮显示，如 "已连续签到###3###天"
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * type 1：标题，高亮部分主题色、加大加粗；type 2：说明，高亮部分主题色
     */
    public void setMyText(Activity activity, String text, int type) {
        // Type 1 gives 22dp bold text in the main colour; any other type passes size 0 and bold
        // false, so only the colour changes.
        setText(span(text, ContextCompat.getColor(activity, R.color.main_color), type == 1 ? 22 : 0, type == 1));
    }

    /**
     * 高亮部分字号 size（dp）、颜色 color（0 时不变色）
     */
    public void setMyText(Activity activity, String text, int size, int color) {
        // This overload always makes the marked text bold.
        setText(span(text, color, size, true));
    }

    /*成对 ### 之间的文字着色 color（非0时），size 大于0时设为 size dp，bold 时加粗*/
    public static CharSequence span(String text, int color, int size, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            // Null text yields an empty builder rather than an exception.
            return builder;
        }
        // The -1 limit keeps trailing empty parts, so odd-indexed parts are exactly the text
        // between an opening and a closing marker. "a###3###b" splits into a, 3, b, and only "3"
        // is styled; with an unpaired marker, everything after it is styled.
        String[] parts = text.split("###", -1);
        for (int i = 0; i < parts.length; i++) {
            // Taken before the append, so the spans cover only this part.
            int start = builder.length();
            builder.append(parts[i]);
            if (i % 2 == 1) {
                int end = builder.length();
                if (color != 0) builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (size > 0) builder.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
