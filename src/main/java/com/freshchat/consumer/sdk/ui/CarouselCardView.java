/*
 * Shows one carousel card and turns taps into listener calls. A full bind draws title, description
 * and the control, and both binds store the card, the whole fragment list and the position so
 * onClick can pass all three back. The card and its select button share one click handler, which
 * picks the multi-select or plain listener from the card's flags.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/**
 * One carousel card: title, description and a select control. A tap on the card or the control
 * goes to the listener of the card's mode; a read-only card hides the control and reports no tap.
 */
public class CarouselCardView extends LinearLayout implements View.OnClickListener {

    private final TextView titleText;
    private final TextView descriptionText;
    private final Button selectButton;
    /**
     * Gets taps on single-select cards; while null they are dropped.
     */
    @Nullable
    private CarouselCardListener listener;
    /**
     * Gets taps on multi-select cards in place of listener.
     */
    @Nullable
    private MultiSelectCardListener multiSelectListener;
    /**
     * Null until the first bind, and onClick ignores taps until then.
     */
    private CarouselCardDefaultFragment fragment;
    private List<MessageFragment> fragments;
    private int position;

    public CarouselCardView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflates the card layout into this LinearLayout, so the three child views looked up
        // below exist once inflate returns.
        inflate(context, R.layout.freshchat_carousel_card, this);
        titleText = findViewById(R.id.freshchat_carousel_card_title);
        descriptionText = findViewById(R.id.freshchat_carousel_card_description);
        selectButton = findViewById(R.id.freshchat_carousel_card_select);
        // Both the whole card and the button go to onClick, so tapping either has the same effect.
        setOnClickListener(this);
        selectButton.setOnClickListener(this);
    }

    public void setListener(@Nullable CarouselCardListener listener) {
        this.listener = listener;
    }

    public void setMultiSelectCarouselCardListener(@Nullable MultiSelectCardListener multiSelectListener) {
        this.multiSelectListener = multiSelectListener;
    }

    /**
     * Full bind: content, and the control for the card's mode. Not selectable disables the control.
     */
    public void bind(@NonNull CarouselCardDefaultFragment fragment, @NonNull List<MessageFragment> fragments,
                     int position, boolean selectable) {
        // Runs the payload bind first, so card, list, position and selected state are stored
        // before the content is drawn.
        bind(fragment, fragments, position);
        titleText.setText(fragment.getTitle());
        descriptionText.setText(fragment.getDescription());
        // GONE removes the control's space for read-only cards.
        selectButton.setVisibility(fragment.isReadOnly() ? GONE : VISIBLE);
        selectButton.setEnabled(selectable);
    }

    /**
     * Payload bind: redraws the selected state only and keeps the rest of the last full bind.
     */
    public void bind(@NonNull CarouselCardDefaultFragment fragment, @NonNull List<MessageFragment> fragments,
                     int position) {
        this.fragment = fragment;
        this.fragments = fragments;
        this.position = position;
        // Selected shows only for multi-select cards: a single-select card marked selected still
        // draws its control unselected.
        selectButton.setSelected(fragment.isMultiSelect() && fragment.isSelected());
    }

    @Override
    public void onClick(View view) {
        if (fragment == null || fragment.isReadOnly()) {
            return;
        }
        if (fragment.isMultiSelect()) {
            if (multiSelectListener != null) {
                multiSelectListener.onMultiSelectCardClick(fragment, position, fragments);
            }
        } else if (listener != null) {
            listener.onCarouselCardClick(fragment, position, fragments);
        }
    }

    public interface CarouselCardListener {

        void onCarouselCardClick(@NonNull CarouselCardDefaultFragment fragment, int position,
                                 @NonNull List<MessageFragment> fragments);
    }

    public interface MultiSelectCardListener {

        void onMultiSelectCardClick(@NonNull CarouselCardDefaultFragment fragment, int position,
                                    @NonNull List<MessageFragment> fragments);
    }
}
