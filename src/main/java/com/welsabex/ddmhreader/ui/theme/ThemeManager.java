/*
 * Keeps a static list of theme listeners and calls each one when setThemeMode runs.
 */
package com.welsabex.ddmhreader.ui.theme;

import java.util.ArrayList;
import java.util.List;

/**
 * 深色模式切换后通知所有已注册的页面重新着色
 */
public class ThemeManager {
    private static final List<OnThemeChangeListener> listeners = new ArrayList<>();

    public static void registerThemeChangeListener(OnThemeChangeListener listener) {
        // Skips duplicates, so registering twice still gives one callback.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterThemeChangeListener(OnThemeChangeListener listener) {
        listeners.remove(listener);
    }

    public static void setThemeMode() {
        // Iterates over a copy, so a listener may unregister inside its callback without breaking
        // the loop.
        for (OnThemeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onThemeChanged();
        }
    }

    public interface OnThemeChangeListener {
        void onThemeChanged();
    }
}
