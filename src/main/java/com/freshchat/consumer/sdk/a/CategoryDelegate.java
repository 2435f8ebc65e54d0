package com.freshchat.consumer.sdk.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.service.Status;

/**
 * Owns the rows of a DelegatingCategoryAdapter: the count, the view types, and the non-category
 * rows. View type 0 is a category row.
 */
public interface CategoryDelegate {

    int getItemCount();

    int getItemViewType(int position);

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void setStatus(Status status);
}
