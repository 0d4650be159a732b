/*
 * Wraps a string in a SpannableString, lets callers chain size spans over character ranges, then
 * sets the result on the TextView. setSpanner must come last, because the text is shown only then.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 给一段文字的部分设置样式后显示到TextView
 */
public class TextStyleUtils {
    private final SpannableString spannable;
    private final TextView textView;

    public TextStyleUtils(Context context, String text, TextView textView) {
        this.spannable = new SpannableString(text);
        this.textView = textView;
    }

    /*[start, end) 的文字大小，单位dp*/
    public TextStyleUtils setSizeSpan(int sizeDp, int start, int end) {
        // true makes the size dip. A range outside the text makes setSpan throw
        // IndexOutOfBoundsException. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // unstyled.
        spannable.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void setSpanner() {
        textView.setText(spannable);
    }
}
