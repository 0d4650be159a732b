// Stand-in for the XXPermissions library (not served): the app only sets its options; no request goes through it.
package com.hjq.permissions;

public final class XXPermissions {

    public static void setDebugMode(boolean debug) {
    }

    public static void setScopedStorage(boolean scopedStorage) {
    }
}
