package com.freshchat.consumer.sdk.util;

import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.FreshchatImageLoader;

/**
 * Holds the image loader that the app hands in.
 */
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
