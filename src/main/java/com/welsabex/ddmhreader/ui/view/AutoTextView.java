/*
 * Shows text either collapsed to three lines ending in an ellipsis or expanded in full. Both modes
 * report through SetAutoTextOver whether an expand button is needed and whether the text is
 * currently collapsed.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可收起的文字：收起时显示前几行，超出时回调显示展开按钮
 */
public class AutoTextView extends AppCompatTextView {

    private static final int CLOSE_LINES = 3;

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*收起*/
    public void setAutoText(String text, int close, SetAutoTextOver over) {
        setMaxLines(CLOSE_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setText(text);
        // getLayout only reflects the new text after the next layout pass, so the ellipsis check
        // is posted instead of being run at once.
        post(() -> {
            // A null layout or a layout with zero lines reports that no button is needed; the
            // second callback argument simply reports whether close was non-zero.
            Layout layout = getLayout();
            // 末行被省略说明文字超出收起的行数
            over.setAutoTextOver(layout != null && layout.getLineCount() > 0
                    && layout.getEllipsisCount(layout.getLineCount() - 1) > 0, close != 0);
        });
    }

    /*展开全部*/
    public void setAutoText(String text, SetAutoTextOver over) {
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        // Expanded text never needs the button, so the callback fires at once with false, false.
        over.setAutoTextOver(false, false);
    }

    public interface SetAutoTextOver {
        void setAutoTextOver(boolean isShowBtn, boolean isClose);
    }
}
