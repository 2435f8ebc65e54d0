/*
 * Contract for the rows a category list hands to its delegate: the delegate reports the total row
 * count and each row's view type, creates and binds the rows it owns, and takes status changes
 * through setStatus.
 */
package com.freshchat.consumer.sdk.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.service.Status;

public interface CategoryDelegate {

    // The view type of a category row, which the adapter creates and binds itself.
    int VIEW_TYPE_CATEGORY = 0;

    int getItemCount();

    int getItemViewType(int position);

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void setStatus(Status status);
}
