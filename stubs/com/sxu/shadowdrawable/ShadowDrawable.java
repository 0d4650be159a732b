// Stand-in for the ShadowDrawable library (not served): a rounded background in the given colour over a
// shadow layer of shadowRadius px in the shadow colour, shifted by the offsets.
package com.sxu.shadowdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY;
    private int alpha = 255;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.bgColor = bgColor;
        this.shapeRadius = shapeRadius;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF shadow = new RectF(b);
        shadow.offset(offsetX, offsetY);
        // In this stub the shadow is a solid rounded rectangle in the shadow colour with no blur,
        // whereas the library blurs it with a paint shadow layer.
        fill(canvas, shadow, shapeRadius + shadowRadius, shadowColor);
        fill(canvas, new RectF(b.left + shadowRadius, b.top + shadowRadius, b.right - shadowRadius, b.bottom - shadowRadius), shapeRadius, bgColor);
    }

    private void fill(Canvas canvas, RectF rect, float radius, int color) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
