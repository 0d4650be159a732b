/*
 * Installs a default uncaught-exception handler that passes each error to the given handler. On
 * the main thread, it then keeps the message loop running instead of letting the thread end.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.os.Looper;

/**
 * 未捕获的异常交给 handler，不让应用崩溃：主线程出错后继续处理消息
 */
public class Cockroach {

    public static void install(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            handler.uncaughtException(thread, e);
            // Other threads end once the handler returns. Only the main thread is restarted.
            if (thread == Looper.getMainLooper().getThread()) {
                // Looper.loop only returns by throwing here, so each throw is reported and the
                // loop starts again.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable t) {
                        handler.uncaughtException(thread, t);
                    }
                }
            }
        });
    }
}
