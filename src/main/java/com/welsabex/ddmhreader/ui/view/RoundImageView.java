/*
 * Clips an ImageView's drawing to a rounded rectangle: a square view becomes a circle, and any
 * other shape gets 10dp corners.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welsabex.ddmhreader.ui.utils.ImageUtil;

/**
 * 圆角图片：正方形（头像）画成圆形，其余为10dp圆角（活动弹窗）
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A square uses half its width as the radius, so an 80×80 view gets a radius of 40 and
        // becomes a circle.
        float radius = getWidth() == getHeight() ? getWidth() / 2f : ImageUtil.dp2px(getContext(), 10);
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image is drawn only inside the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
