/*
 * Static wrappers over android.util.Log; a null message is logged as the text "null", and the
 * one-argument d and log both use this class's simple name as tag.
 */
package com.lorvaria.base.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String message) {
        d(TAG, message);
    }
}
