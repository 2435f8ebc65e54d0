/*
 * Process-wide static slot for the app's image loader; it is null until setImageLoader runs, so
 * callers must check getImageLoader's result.
 */
package com.freshchat.consumer.sdk.util;

import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

public class ImageLoaderProvider {

    @Nullable
    private static FreshchatImageLoader imageLoader;

    public static void setImageLoader(@Nullable FreshchatImageLoader loader) {
        imageLoader = loader;
    }

    @Nullable
    public static FreshchatImageLoader getImageLoader() {
        return imageLoader;
    }
}
