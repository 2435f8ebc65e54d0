/*
 * Lists categories in a RecyclerView, either as a grid or as a linear list according to gridMode.
 * gridMode picks the row layout and, in right-to-left layouts, the text alignment. Each row shows
 * the category title and either an icon fetched through the image loader or, when there is no icon
 * URL but there is a title, the title's first letter in place of the icon. A click reports the
 * row's position to the optional CategoryClickListener. Subclasses that add other row types can
 * use getCategoryCount for the number of categories alone.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.ImageLoaderProvider;
import com.freshchat.consumer.sdk.util.LayoutDirectionUtils;
import com.freshchat.consumer.sdk.util.LocaleUtils;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.List;

public class CategoryAdapter<T extends ICategory> extends RecyclerView.Adapter {

    private final List<T> categories;
    private final boolean gridMode;
    private final CategoryClickListener clickListener;
    private final boolean isLinear;
    @NonNull
    private final Context context;

    public CategoryAdapter(@NonNull Context context, List<T> categories, boolean gridMode, CategoryClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.categories = categories;
        this.gridMode = gridMode;
        this.isLinear = !gridMode;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    /**
     * The number of categories, for subclasses whose getItemCount counts other rows too.
     */
    public int getCategoryCount() {
        return CollectionUtils.size(categories);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Neither the list nor the item is null-checked, so position must fall within the category
        // list.
        final ICategory category = categories.get(position);
        final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.getNameText().setText(category.getTitle());
        // Alignment is set only in right-to-left layouts: grid rows are centered and list rows
        // start-aligned, both using the locale's text direction.
        if (LayoutDirectionUtils.isRtl()) {
            if (gridMode) {
                categoryHolder.getNameText().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                categoryHolder.getNameText().setTextDirection(LocaleUtils.getTextDirection());
            } else {
                categoryHolder.getNameText().setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                categoryHolder.getNameText().setTextDirection(LocaleUtils.getTextDirection());
            }
        }
        // With an empty icon URL and a non-empty title, the row shows the title's first letter
        // uppercased in the app locale; a title of "billing" shows "B". Both branches set both
        // visibilities, so a recycled holder never keeps the other mode's view. An empty URL with
        // an empty title takes the image branch.
        if (StringUtils.isEmpty(category.getIconUrl()) && StringUtils.isNotEmpty(category.getTitle())) {
            categoryHolder.getIconView().setVisibility(View.GONE);
            categoryHolder.getAltText().setVisibility(View.VISIBLE);
            String altText = category.getTitle().substring(0, 1).toUpperCase(LocaleUtils.getLocale(context));
            categoryHolder.getAltText().setText(altText);
        } else {
            categoryHolder.getIconView().setVisibility(View.VISIBLE);
            categoryHolder.getAltText().setVisibility(View.GONE);
            // The request asks for a square image at the icon dimension. If no image loader is
            // available, the icon view stays visible and keeps whatever it last showed.
            final int iconSize = context.getResources().getDimensionPixelSize(R.dimen.freshchat_category_icon_size);
            final FreshchatImageLoaderRequest request = new FreshchatImageLoaderRequest.Builder(category.getIconUrl())
                    .setSize(iconSize, iconSize)
                    .build();
            final FreshchatImageLoader imageLoader = ImageLoaderProvider.getImageLoader();
            if (imageLoader != null) {
                imageLoader.load(request, categoryHolder.getIconView());
            }
        }
        // The listener captures the position bound here, and each rebind replaces it, so a click
        // reports the position from the latest bind.
        categoryHolder.getItemView().setOnClickListener(new CategoryItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final int layoutId = gridMode ? R.layout.freshchat_listitem_category_for_grid : R.layout.freshchat_listitem_category;

        final View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CategoryViewHolder(itemView, isLinear);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView nameText;
        private final ImageView iconView;
        private final TextView altTextView;

        public CategoryViewHolder(@NonNull View itemView, boolean isLinear) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = itemView.findViewById(R.id.freshchat_category_name);
            this.iconView = itemView.findViewById(R.id.freshchat_category_icon);
            this.altTextView = itemView.findViewById(R.id.freshchat_category_icon_alt_text);
        }

        public View getItemView() {
            return itemView;
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getAltText() {
            return altTextView;
        }
    }

    public static class CategoryItemClickListener implements View.OnClickListener {

        private final CategoryAdapter<?> adapter;
        private final int position;

        public CategoryItemClickListener(@NonNull CategoryAdapter<?> adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped when no listener was given.
            if (adapter.clickListener != null) {
                adapter.clickListener.onCategoryClick(view, position);
            }
        }
    }

    public interface CategoryClickListener {

        void onCategoryClick(View view, int index);
    }
}
