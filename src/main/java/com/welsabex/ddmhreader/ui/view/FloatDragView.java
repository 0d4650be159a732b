/*
 * Shows a floating red-envelope button that can be dragged by touch; a tap removes it and posts
 * ToStore(3) on the EventBus. showFloatDragView adds it to a RelativeLayout near the bottom-right
 * corner, but only when it has no parent. onTouchEvent moves it by translation and tells a drag
 * from a tap with a 10-pixel threshold, calling performClick only for taps.
 */
package com.welsabex.ddmhreader.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.eventbus.ToStore;
import com.welsabex.ddmhreader.ui.utils.ImageUtil;
import com.welsabex.ddmhreader.ui.utils.MyShape;
import com.sytalio.com.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页悬浮红包：可拖动；点一下收起并切到福利页
 */
@SuppressLint("ViewConstructor")
public class FloatDragView extends TextView {
    /**
     * Raw screen coordinates of the last touch point used; each move shifts the translation by the
     * distance from this point.
     */
    private float lastX, lastY;
    /**
     * Set once a gesture passes the drag threshold, so that ACTION_UP does not also count it as a
     * click.
     */
    private boolean moved;

    public FloatDragView(Context context) {
        super(context);
        setText(R.string.float_red_envelope);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setBackground(MyShape.setMyshape(ImageUtil.dp2px(context, 8), ContextCompat.getColor(context, R.color.red_color)));
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            EventBus.getDefault().post(new ToStore(3));
        });
    }

    /*未显示时放到页面右下方*/
    public static void showFloatDragView(Activity activity, RelativeLayout layout, FloatDragView view) {
        // Already on screen: the current position is left as it is.
        if (view.getParent() != null) {
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ImageUtil.dp2px(activity, 50), ImageUtil.dp2px(activity, 60));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, ImageUtil.dp2px(activity, 10), ImageUtil.dp2px(activity, 150));
        // Clears any earlier drag offset, so a view that is added again appears at its margins.
        view.setTranslationX(0);
        view.setTranslationY(0);
        layout.addView(view, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Worked out before the switch; on ACTION_DOWN these are stale values and go unused.
        float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动超过10像素才算拖动
                if (moved || Math.abs(dx) + Math.abs(dy) > 10) {
                    moved = true;
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    // The reference point moves only after an applied move, so small sub-threshold
                    // moves add up toward the threshold.
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        // Always consuming keeps the rest of the gesture coming to this view.
        return true;
    }
}
