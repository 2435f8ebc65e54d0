/*
 * The three modes a CarouselAdapter is built with.
 */
package com.freshchat.consumer.sdk.util;

public class CarouselModes {

    public enum CarouselMode {
        CAROUSEL_READ_ONLY,
        CAROUSEL_MULTI_SELECT,
        CAROUSEL_DEFAULT
    }
}
