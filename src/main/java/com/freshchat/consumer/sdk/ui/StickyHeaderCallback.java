package com.freshchat.consumer.sdk.ui;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * What a list supplies so that its current section header can stay on top.
 */
public interface StickyHeaderCallback {

    boolean isHeader(int pos);

    /**
     * The position of the header that the item at pos falls under.
     */
    int findHeaderPosition(int pos);

    @LayoutRes
    int getHeaderLayoutId(int headerPos);

    /**
     * Shows the header at pos in a view inflated from getHeaderLayoutId.
     */
    void bindTextItem(View view, int pos);
}
