/*
 * Adds a trailing status row to a category list. The owning RecyclerView adapter gives the
 * category count through CategoryAdapter, and this delegate adds one row to it while the status is
 * LOADING or FAILED. setStatus stores the status and refreshes the whole adapter, and binding the
 * status row hands its view to the StatusNotifier.
 */
package com.freshchat.consumer.sdk.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.g.StatusNotifier;
import com.freshchat.consumer.sdk.service.Status;

/**
 * Categories first, each at the position of its index; while a status other than SUCCESS is set,
 * one status row follows them, shown by the StatusNotifier.
 */
public class DefaultCategoryDelegate implements CategoryDelegate {

    private static final int VIEW_TYPE_STATUS = 1;

    private final RecyclerView.Adapter<?> adapter;
    private final CategoryAdapter<?> categoryAdapter;
    private final StatusNotifier statusNotifier;
    @Nullable
    private Status status;

    public DefaultCategoryDelegate(@NonNull RecyclerView.Adapter<?> adapter, @NonNull CategoryAdapter<?> categoryAdapter,
                                   @NonNull StatusNotifier statusNotifier) {
        this.adapter = adapter;
        this.categoryAdapter = categoryAdapter;
        this.statusNotifier = statusNotifier;
    }

    /**
     * False for null as well as SUCCESS, so before the first setStatus the list has categories
     * only.
     */
    private boolean hasStatusRow() {
        return status != null && status != Status.SUCCESS;
    }

    @Override
    public int getItemCount() {
        // Example: 4 categories with FAILED give 5 rows, the status row being position 4; with
        // SUCCESS they give 4.
        return categoryAdapter.getCategoryCount() + (hasStatusRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < categoryAdapter.getCategoryCount() ? VIEW_TYPE_CATEGORY : VIEW_TYPE_STATUS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the status row is bound here, and it exists only while status is neither null nor
        // SUCCESS, so the notifier always gets a non-null status.
        statusNotifier.showStatus(holder.itemView, status);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.freshchat_listitem_category_status, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void setStatus(Status status) {
        this.status = status;
        // A full refresh, because the row count can grow or shrink by one when the status changes.
        adapter.notifyDataSetChanged();
    }
}
