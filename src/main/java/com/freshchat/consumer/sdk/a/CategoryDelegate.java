package com.freshchat.consumer.sdk.a;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.service.Status;

public interface CategoryDelegate {

    int getItemCount();

    int getItemViewType(int position);

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void setStatus(Status status);
}
