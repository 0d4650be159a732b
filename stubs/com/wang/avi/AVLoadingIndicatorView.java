// Stand-in for AVLoadingIndicatorView (not served): draws a turning arc in the indicator colour while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Unlike the library, this ignores the indicatorColor and indicatorName attributes, so the
        // arc starts white.
        paint.setColor(Color.WHITE);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        paint.setStrokeWidth(size / 10);
        float inset = size / 10;
        // 每秒转一圈
        float start = SystemClock.uptimeMillis() % 1000 * 360f / 1000;
        canvas.drawArc(inset, inset, size - inset, size - inset, start, 270, false, paint);
        if (isShown()) postInvalidateDelayed(16);
    }
}
