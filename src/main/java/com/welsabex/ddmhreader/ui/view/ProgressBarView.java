/*
 * Draws a horizontal bar in onDraw: a grey track, a main-colour fill in proportion to progress,
 * and the percentage centred in white. Colours are looked up on every draw.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sytalio.com.R;

/**
 * 横向进度条，中间显示百分比
 */
public class ProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0–100: 130 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_ddd));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        // 100f forces float division: a width of 300 at progress 45 fills 135 px.
        canvas.drawRect(0, 0, width * progress / 100f, height, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        // Text is 70% of the height; a baseline at 75% of the height places it roughly in the
        // vertical middle.
        paint.setTextSize(height * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "%", width / 2f, height * 0.75f, paint);
    }
}
