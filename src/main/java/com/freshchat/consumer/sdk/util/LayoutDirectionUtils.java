package com.freshchat.consumer.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LayoutDirectionUtils {

    /**
     * True when the default locale lays out right to left.
     */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
