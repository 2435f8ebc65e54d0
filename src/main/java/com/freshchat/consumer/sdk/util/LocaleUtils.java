/*
 * Locale lookups: getLocale reads the context's resource configuration, while getTextDirection
 * follows the default locale through LayoutDirectionUtils, so the two can disagree when those
 * locales differ.
 */
package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Locale;

public class LocaleUtils {

    /**
     * The app locale: the first locale of the context's configuration.
     */
    @NonNull
    public static Locale getLocale(@NonNull Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static int getTextDirection() {
        return LayoutDirectionUtils.isRtl() ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR;
    }
}
