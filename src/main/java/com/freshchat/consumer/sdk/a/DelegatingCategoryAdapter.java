/*
 * Adds rows produced by a CategoryDelegate to the category list. The delegate is built around this
 * adapter and a StatusNotifier, and it decides the item count and each row's view type. Category
 * view types and CategoryViewHolder rows go to the base CategoryAdapter; every other type is
 * created and bound by the delegate. setStatus forwards a Status to the delegate.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.g.StatusNotifier;
import com.freshchat.consumer.sdk.service.Status;

import java.util.List;

public class DelegatingCategoryAdapter<T extends ICategory> extends CategoryAdapter<T> {

    private final CategoryDelegate delegate;

    public DelegatingCategoryAdapter(@NonNull Context context, List<T> categories, boolean gridMode,
                                     @Nullable CategoryClickListener clickListener, @NonNull StatusNotifier statusNotifier) {
        super(context, categories, gridMode, clickListener);
        // The delegate is created after super, so the categories, mode and listener are already
        // set when it receives this adapter.
        delegate = new DefaultCategoryDelegate(this, this, statusNotifier);
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routed by holder class rather than by view type, so any CategoryViewHolder is bound as a
        // category at the given position.
        if (holder instanceof CategoryViewHolder) {
            super.onBindViewHolder(holder, position);
        } else {
            delegate.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the category view type is inflated by the base class; every other type, including
        // ones the delegate adds, comes from the delegate.
        if (viewType == CategoryDelegate.VIEW_TYPE_CATEGORY) {
            return super.onCreateViewHolder(parent, viewType);
        } else {
            return delegate.onCreateViewHolder(parent, viewType);
        }
    }

    public void setStatus(Status status) {
        delegate.setStatus(status);
    }
}
