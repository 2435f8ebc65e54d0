package com.freshchat.consumer.sdk.util;

public class CarouselModes {

    public enum CarouselMode {
        /** Cards are shown with no select control, and taps reach no listener. */
        CAROUSEL_READ_ONLY,
        /** Each card shows its selected state, and a tap goes to the multi-select listener. */
        CAROUSEL_MULTI_SELECT,
        /** A tap on a card goes to the plain card listener. */
        CAROUSEL_DEFAULT
    }
}
