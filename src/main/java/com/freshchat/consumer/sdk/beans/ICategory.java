/*
 * What a category row reads: a title and an icon image URL.
 */
package com.freshchat.consumer.sdk.beans;

public interface ICategory {

    String getTitle();

    String getIconUrl();
}
