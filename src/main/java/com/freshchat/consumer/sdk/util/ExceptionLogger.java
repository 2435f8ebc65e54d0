/*
 * Logs caught exceptions at error level with their stack trace under one tag.
 */
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public class ExceptionLogger {

    private static final String TAG = "Freshchat";

    public static void log(Exception e) {
        Log.e(TAG, "Exception caught", e);
    }
}
