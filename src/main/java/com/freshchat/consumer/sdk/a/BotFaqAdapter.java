/*
 * Shows bot FAQ fragments as RecyclerView rows, each with a label and a divider that is hidden on
 * the last row. onCreateViewHolder inflates the row layout, and onBindViewHolder hands off to
 * bindFaq, which reads the fragment, sets its label and attaches a click listener. A click goes to
 * the optional FaqClickListener along with the category id given to the constructor, so every row
 * reports the same category.
 */
package com.freshchat.consumer.sdk.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class BotFaqAdapter extends RecyclerView.Adapter<BotFaqAdapter.FaqViewHolder> {

    /**
     * Held by the reference passed in; rows reflect changes to this list only when they are bound
     * again.
     */
    private final List<StaticTemplateFragment> faqs;
    private final String categoryId;
    private final FaqClickListener clickListener;

    public BotFaqAdapter(@NonNull List<StaticTemplateFragment> faqs, @Nullable FaqClickListener clickListener,
                         @Nullable String categoryId) {
        this.faqs = faqs;
        this.clickListener = clickListener;
        this.categoryId = categoryId;
    }

    /**
     * Guards only against an empty list and does no bounds check, so a position past the end still
     * throws from List.get.
     */
    @Nullable
    private StaticTemplateFragment getFragment(int position) {
        if (CollectionUtils.isNotEmpty(faqs)) {
            return faqs.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(faqs);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder faqViewHolder, int position) {
        bindFaq(faqViewHolder, position);
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freshchat_list_item_bot_faq, parent, false);
        return new FaqViewHolder(view);
    }

    /**
     * The fragment is used without a null check, which holds because binding only happens for
     * positions counted by getItemCount.
     */
    public void bindFaq(@NonNull FaqViewHolder faqViewHolder, int position) {
        final StaticTemplateFragment fragment = getFragment(position);
        faqViewHolder.getLabelText().setText(fragment.getLabel());
        faqViewHolder.itemView.setOnClickListener(new FaqItemClickListener(this, fragment));

        // Only the last row hides its divider, and the else branch restores it because holders are
        // recycled: a holder that once showed the last row would otherwise keep it hidden. With
        // three FAQs, positions 0 and 1 show a divider and position 2 does not.
        if (position == faqs.size() - 1) {

            faqViewHolder.getDividerView().setVisibility(View.GONE);
        } else {
            faqViewHolder.getDividerView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the fragment at bind time, so a click reports the fragment that was bound rather
     * than whatever the position holds later.
     */
    public static class FaqItemClickListener implements View.OnClickListener {

        private final BotFaqAdapter adapter;
        private final StaticTemplateFragment fragment;

        public FaqItemClickListener(@NonNull BotFaqAdapter adapter, StaticTemplateFragment fragment) {
            this.adapter = adapter;
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The listener is optional, and clicks are ignored when none was supplied.
            if (adapter.clickListener != null) {
                adapter.clickListener.onFaqClick(view, fragment, adapter.categoryId);
            }
        }
    }

    public interface FaqClickListener {

        void onFaqClick(View view, StaticTemplateFragment fragment, String categoryId);
    }

    /**
     * Looks up the label and divider once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final TextView labelText;
        @NonNull
        private final View dividerView;

        public FaqViewHolder(@NonNull View itemView) {

            super(itemView);
            this.labelText = itemView.findViewById(R.id.freshchat_label_text);
            this.dividerView = itemView.findViewById(R.id.freshchat_bot_list_view_divider);
        }

        @NonNull
        public TextView getLabelText() {
            return labelText;
        }

        @NonNull
        public View getDividerView() {
            return dividerView;
        }
    }
}
