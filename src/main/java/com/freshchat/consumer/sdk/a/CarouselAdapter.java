/*
 * Shows carousel cards in a RecyclerView, where each card is a CarouselCardView bound to a
 * MessageFragment cast to CarouselCardDefaultFragment. The mode sets each fragment's read-only and
 * multi-select flags at bind time, and both listeners are attached once to each created card view.
 * updateFragments diffs the held list against a new one, copies the new contents into the held
 * list and dispatches the changes. Items whose selection differs are then rebound through the
 * payload path instead of a full bind.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.ui.CarouselCardView;
import com.freshchat.consumer.sdk.util.CarouselModes;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final CarouselModes.CarouselMode mode;
    private final CarouselCardView.CarouselCardListener carouselListener;
    private final CarouselCardView.MultiSelectCardListener multiSelectListener;
    /**
     * Passed to the card only on full binds; payload binds use the card's bind overload that does
     * not take it.
     */
    private boolean selectable;
    /**
     * Mutated in place by updateFragments, so the list given to the constructor must be
     * modifiable, and any other holder of that list sees the change.
     */
    private List<MessageFragment> fragments;

    public CarouselAdapter(@NonNull Context context, @NonNull List<MessageFragment> fragments,
                           @Nullable CarouselCardView.CarouselCardListener listener,
                           @Nullable CarouselCardView.MultiSelectCardListener multiSelectListener,
                           @NonNull CarouselModes.CarouselMode mode,
                           boolean selectable) {
        this.context = context;
        this.fragments = fragments;
        this.carouselListener = listener;
        this.multiSelectListener = multiSelectListener;
        this.mode = mode;
        this.selectable = selectable;
    }

    /**
     * Every fragment is cast to CarouselCardDefaultFragment, so the list must hold only that type
     * or the cast throws. The flags are set again on each bind so the fragment always reflects the
     * current mode.
     */
    public void bindCarousel(@NonNull CarouselViewHolder viewHolder, int position) {
        final CarouselCardDefaultFragment fragment = (CarouselCardDefaultFragment) this.fragments.get(position);
        fragment.setReadOnly(mode == CarouselModes.CarouselMode.CAROUSEL_READ_ONLY);
        fragment.setMultiSelect(mode == CarouselModes.CarouselMode.CAROUSEL_MULTI_SELECT);
        viewHolder.carouselCardView.bind(fragment, this.fragments, position, selectable);
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final CarouselViewHolder viewHolder = new CarouselViewHolder(new CarouselCardView(context));
        viewHolder.carouselCardView.setListener(carouselListener);
        viewHolder.carouselCardView.setMultiSelectCarouselCardListener(multiSelectListener);
        return viewHolder;
    }

    /**
     * The diff is computed before the list is cleared because the callback holds this same list
     * object; clearing first would compare the new contents with themselves. newFragments must be
     * a different object from the held list, or clear would empty it before addAll runs.
     */
    public void updateFragments(List<MessageFragment> newFragments) {
        DiffUtil.DiffResult diffResult = calculateDiff(fragments, newFragments);
        fragments.clear();
        fragments.addAll(newFragments);
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(fragments);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindCarousel((CarouselViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindCarouselWithPayload((CarouselViewHolder) holder, position, payloads);
    }

    public void bindCarouselWithPayload(CarouselViewHolder viewHolder, int position, List<Object> payloads) {
        // A non-empty payload comes from getChangePayload after a selection change, and the
        // partial bind updates the existing card. An empty payload goes to the base class, which
        // calls the two-argument onBindViewHolder for a full bind.
        if (!payloads.isEmpty()) {
            final CarouselCardDefaultFragment fragment = (CarouselCardDefaultFragment) this.fragments.get(position);
            fragment.setReadOnly(mode == CarouselModes.CarouselMode.CAROUSEL_READ_ONLY);
            fragment.setMultiSelect(mode == CarouselModes.CarouselMode.CAROUSEL_MULTI_SELECT);
            viewHolder.carouselCardView.bind(fragment, fragments, position);
        } else {
            super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        private final CarouselCardView carouselCardView;

        public CarouselViewHolder(@NonNull CarouselCardView itemView) {
            super(itemView);
            carouselCardView = itemView;
        }
    }

    public DiffUtil.DiffResult calculateDiff(List<MessageFragment> oldList, List<MessageFragment> newList) {
        return DiffUtil.calculateDiff(new CarouselDiffCallback(oldList, newList));
    }

    //DiffUtil callback comparing the old and new fragment lists; items whose selection changed get a payload.
    public static class CarouselDiffCallback extends DiffUtil.Callback {
        private final List<MessageFragment> oldList;
        private final List<MessageFragment> newList;

        public CarouselDiffCallback(List<MessageFragment> oldList, List<MessageFragment> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return CollectionUtils.size(oldList);
        }

        @Override
        public int getNewListSize() {
            return CollectionUtils.size(newList);
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            CarouselCardDefaultFragment oldCarouselFragment = (CarouselCardDefaultFragment) oldList.get(oldItemPosition);
            CarouselCardDefaultFragment newCarouselFragment = (CarouselCardDefaultFragment) newList.get(newItemPosition);
            return oldCarouselFragment.equals(newCarouselFragment);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            CarouselCardDefaultFragment oldCarouselFragment = (CarouselCardDefaultFragment) oldList.get(oldItemPosition);
            CarouselCardDefaultFragment newCarouselFragment = (CarouselCardDefaultFragment) newList.get(newItemPosition);
            return oldCarouselFragment.isSelected() == newCarouselFragment.isSelected();
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            //Sending a payload to the parent adapter for notifying the change
            return Boolean.TRUE;
        }
    }
}
