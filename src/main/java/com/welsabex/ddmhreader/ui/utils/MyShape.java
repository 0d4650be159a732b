/*
 * Builds GradientDrawable backgrounds: solid rounded rectangles, outlined shapes, shapes with a
 * different radius per corner, and two-color gradients. Overloads that take a Context convert
 * radius and stroke width from dp with ImageUtil.dp2px; the others take pixels. Every call returns
 * a new drawable.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 圆角/描边/渐变背景。带 Context 的方法圆角和描边宽度单位为 dp，其余为 px。
 */
public class MyShape {

    /*圆角纯色，radius 为 dp*/
    public static GradientDrawable setMyShape(Context context, int radius, int color) {
        return setMyshape(ImageUtil.dp2px(context, radius), color);
    }

    /*圆角纯色，radius 为 px*/
    public static GradientDrawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // One radius is applied to all four corners.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable setMyshape(int radius, String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for a string it does not recognize.
        return setMyshape(radius, Color.parseColor(color));
    }

    /*四个角分别设置（px）：左上、右上、右下、左下*/
    public static GradientDrawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // GradientDrawable reads this array as x/y radius pairs for each corner, so each value
        // appears twice to give circular corners.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        return drawable;
    }

    /*只有描边，内部透明*/
    public static GradientDrawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor) {
        return setMyshapeStroke(context, radius, strokeWidth, strokeColor, Color.TRANSPARENT);
    }

    public static GradientDrawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int color) {
        // Radius and stroke width are both in dp here. The fill is set first, then the stroke is
        // added around it.
        GradientDrawable drawable = setMyShape(context, radius, color);
        drawable.setStroke(ImageUtil.dp2px(context, strokeWidth), strokeColor);
        return drawable;
    }

    /*描边与填充同色*/
    public static GradientDrawable setMyShapeOneStroke(Context context, int radius, int strokeWidth, int color) {
        return setMyshapeStroke(context, radius, strokeWidth, color, color);
    }

    /*渐变，orientation 0 为左到右，其他为上到下；radius 为 px*/
    public static GradientDrawable setGradient(int startColor, int endColor, int radius, int orientation) {
        // The two colors give a linear gradient from startColor to endColor in the chosen
        // direction.
        GradientDrawable drawable = new GradientDrawable(getOrientation(orientation), new int[]{startColor, endColor});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /*渐变，四个角分别设置（dp）：左上、右上、右下、左下*/
    public static GradientDrawable setGradient(Context context, int startColor, int endColor, int topLeft, int topRight, int bottomRight, int bottomLeft, int orientation) {
        GradientDrawable drawable = new GradientDrawable(getOrientation(orientation), new int[]{startColor, endColor});
        // Each corner value is converted from dp to px before the eight-value radii array is
        // built.
        float tl = ImageUtil.dp2px(context, topLeft), tr = ImageUtil.dp2px(context, topRight);
        float br = ImageUtil.dp2px(context, bottomRight), bl = ImageUtil.dp2px(context, bottomLeft);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        return drawable;
    }

    /*漫画详情内容区：上方圆角，随深浅色*/
    public static GradientDrawable setMyshapeComicBg(Context context) {
        int radius = ImageUtil.dp2px(context, 10);
        // Only the top corners are rounded (10 dp) and the bottom ones stay square. The fill
        // follows ColorsUtil's current light or dark background.
        return setMyshape(radius, radius, 0, 0, ColorsUtil.getAppBgWhiteOrBlackColor(context));
    }

    private static GradientDrawable.Orientation getOrientation(int orientation) {
        // Only 0 means horizontal; every other value, including negatives, means vertical.
        return orientation == 0 ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM;
    }
}
