/*
 * Draws a progress ring behind a FrameLayout's children: a grey full circle and an orange arc
 * sweeping clockwise from the top by progress/max. Each tick advances the ring one step and wraps
 * back to zero at max.
 */
package com.welsabex.ddmhreader.ui.view.reward;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 阅读时长进度圈：阅读中每秒走一格，走满一圈（max 秒）后重新开始
 */
public class RewardProgressLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 60, progress;

    public RewardProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns the ring drawing on.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        this.max = max;
    }

    /*走一秒*/
    public void tick() {
        // max must be above zero for the modulo; with max 60, progress 59 wraps to 0.
        progress = (progress + 1) % max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the top-left square whose side is the smaller dimension, with a stroke one
        // tenth of that side.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(size / 2, size / 2, size / 2 - stroke, paint);
        paint.setColor(0xFFFF6A3D);
        // -90 degrees starts at twelve o'clock; progress 15 of 60 sweeps 90 degrees.
        canvas.drawArc(stroke, stroke, size - stroke, size - stroke, -90, 360f * progress / max, false, paint);
    }
}
