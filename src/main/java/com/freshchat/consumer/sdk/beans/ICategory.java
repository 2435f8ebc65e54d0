package com.freshchat.consumer.sdk.beans;

/**
 * A category that the app hands to CategoryAdapter.
 */
public interface ICategory {

    String getTitle();

    String getIconUrl();
}
