/*
 * Holds one image request and is filled only through the nested Builder, since the constructor is
 * private; width and height stay 0 unless setSize is called.
 */
package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;

/**
 * What the library asks the app's image loader for: an image URL and the size to load it at.
 */
public class FreshchatImageLoaderRequest {

    private final String url;
    private int width;
    private int height;

    private FreshchatImageLoaderRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Builder writes into a single request created up front, and build hands back that same
     * instance, so a setSize after build still changes the request already returned.
     */
    public static class Builder {
        private final FreshchatImageLoaderRequest request;

        public Builder(@NonNull String url) {
            request = new FreshchatImageLoaderRequest(url);
        }

        public Builder setSize(int width, int height) {
            request.width = width;
            request.height = height;
            return this;
        }

        public FreshchatImageLoaderRequest build() {
            return request;
        }
    }
}
