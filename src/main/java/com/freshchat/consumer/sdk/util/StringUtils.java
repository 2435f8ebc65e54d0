package com.freshchat.consumer.sdk.util;

/**
 * Null-safe string checks: null and "" are empty.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
