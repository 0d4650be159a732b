/*
 * Takes a six-digit numeric password, drawing six boxes and one dot per digit instead of the text,
 * and reports every full entry to a listener. onTextChanged redraws on each change; at exactly six
 * characters it calls inputFinished when no compare password is set, otherwise onEqual or
 * onDifference. setComparePassword(String) stores the value later entries are checked against, and
 * resertPsd clears it.
 */
package com.welsabex.ddmhreader.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.welsabex.ddmhreader.ui.utils.SoftInputUtil;

/**
 * 6位数字密码输入框：每位一个格子，已输入的位画圆点。
 * 输满时：未设比较密码则 inputFinished，否则与比较密码相同 onEqual、不同 onDifference
 */
public class PayPsdInputView extends EditText {
    private static final int MAX = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = Color.BLACK;
    private String comparePassword;
    private onPasswordListener listener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six, so the full-length branch runs once each time the
        // field fills up.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX)});
        setCursorVisible(false);
        setLongClickable(false);
        // With no background and no super.onDraw call, only the boxes and dots drawn here show.
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // w is the width of one of the six cells; each box is inset 4 px on every side.
        float w = getWidth() / (float) MAX, h = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < MAX; i++) {
            canvas.drawRect(i * w + 4, 4, (i + 1) * w - 4, h - 4, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        for (int i = 0; i < length(); i++) {
            // One dot per entered digit, centred in its cell, with a radius of one eighth of the
            // smaller cell side.
            canvas.drawCircle(i * w + w / 2, h / 2, Math.min(w, h) / 8, paint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // Without a listener, changes only redraw; with one, only a full six-character text is
        // reported.
        if (listener == null || text.length() != MAX) {
            return;
        }
        String psd = text.toString();
        if (comparePassword == null) {
            listener.inputFinished(psd);
        } else if (comparePassword.equals(psd)) {
            listener.onEqual(psd);
        } else {
            listener.onDifference(comparePassword, psd);
        }
    }

    /**
     * This overload registers the listener that onTextChanged reports to.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    /*之后输满的密码与它比较*/
    public void setComparePassword(String psd) {
        comparePassword = psd;
    }

    public void cleanPsd() {
        // Clearing fires onTextChanged with length 0, which only redraws.
        setText("");
    }

    /*清空比较密码和已输入的，重新输入*/
    public void resertPsd(Activity activity) {
        // With no compare password, the next full entry goes to inputFinished again.
        comparePassword = null;
        cleanPsd();
        SoftInputUtil.showSoftInputFrom(this);
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }
}
