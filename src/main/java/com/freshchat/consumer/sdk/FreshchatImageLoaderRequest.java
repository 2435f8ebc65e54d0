package com.freshchat.consumer.sdk;

import androidx.annotation.NonNull;

/**
 * What the library asks the app's image loader for: an image URL and the size to load it at.
 */
public class FreshchatImageLoaderRequest {

    private final String url;
    private final int width;
    private final int height;

    private FreshchatImageLoaderRequest(Builder builder) {
        this.url = builder.url;
        this.width = builder.width;
        this.height = builder.height;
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

    public static class Builder {
        private final String url;
        private int width;
        private int height;

        public Builder(@NonNull String url) {
            this.url = url;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public FreshchatImageLoaderRequest build() {
            return new FreshchatImageLoaderRequest(this);
        }
    }
}
