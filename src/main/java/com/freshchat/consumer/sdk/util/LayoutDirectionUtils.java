/*
 * Decides right-to-left from the JVM default locale, not from a context's configured locales.
 */
package com.freshchat.consumer.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LayoutDirectionUtils {

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
