/*
 * Implemented by CalendarDayAdapter with adapter positions; findHeaderPosition gives the header a
 * row sits under, e.g. row 4 gives 3.
 */
package com.freshchat.consumer.sdk.ui;

import android.view.View;

import androidx.annotation.LayoutRes;

/**
 * What a list supplies so that its current section header can stay on top.
 */
public interface StickyHeaderCallback {

    boolean isHeader(int pos);

    int findHeaderPosition(int pos);

    @LayoutRes
    int getHeaderLayoutId(int headerPos);

    void bindTextItem(View view, int pos);
}
