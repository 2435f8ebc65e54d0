/*
 * Declares the one call the library makes to load an image: a request holding the URL and size,
 * plus the ImageView to fill.
 */
package com.freshchat.consumer.sdk;

import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Loads images for the library's views. The app implements it and hands it in through
 * ImageLoaderProvider.setImageLoader.
 */
public interface FreshchatImageLoader {

    void load(@NonNull FreshchatImageLoaderRequest request, @NonNull ImageView imageView);
}
