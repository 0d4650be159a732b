/*
 * Colours its text with a two-state list: the main colour when checked, otherwise whatever
 * ColorsUtil returns for the current theme. It registers with ThemeManager only while attached to
 * a window, so theme changes recolour it through onThemeChanged, and detached buttons are
 * unregistered.
 */
package com.welsabex.ddmhreader.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.welsabex.ddmhreader.ui.theme.ThemeManager;
import com.welsabex.ddmhreader.ui.utils.ColorsUtil;
import com.sytalio.com.R;

/**
 * 首页底部栏的按钮：选中时主题色，未选中时随深浅色模式变色
 */
public class RadioButton extends android.widget.RadioButton implements ThemeManager.OnThemeChangeListener {

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied once at construction, so the colours are right even before the button is
        // attached.
        onThemeChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.registerThemeChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.unregisterThemeChangeListener(this);
    }

    @Override
    public void onThemeChanged() {
        // State lists match in order and the empty set matches any state, so it has to come last
        // as the fallback.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(getContext(), R.color.mainColor), ColorsUtil.getFontWhiteOrBlackColor(getContext())}));
    }
}
