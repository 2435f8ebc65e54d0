/*
 * Called by DefaultCategoryDelegate when it binds the status row, with that row's view and the
 * current non-SUCCESS status.
 */
package com.freshchat.consumer.sdk.g;

import android.view.View;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.service.Status;

/**
 * Handed in by the list's screen: shows the current status in the status row's view.
 */
public interface StatusNotifier {

    void showStatus(@NonNull View statusView, @NonNull Status status);
}
