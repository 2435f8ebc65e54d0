/*
 * Card content for a carousel message: title and description are fixed, and the read-only,
 * multi-select and selected flags are changed through setters afterwards.
 */
package com.freshchat.consumer.sdk.beans.fragment;

import java.util.Objects;

/**
 * A carousel card. equals and hashCode compare the content only, never the flags, so a card whose
 * selection changed still equals its old self.
 */
public class CarouselCardDefaultFragment extends MessageFragment {

    private final String title;
    private final String description;
    /**
     * readOnly makes CarouselCardView hide the select control and ignore taps; multiSelect sends
     * taps to its multi-select listener.
     */
    private boolean readOnly;
    private boolean multiSelect;
    private boolean selected;

    public CarouselCardDefaultFragment(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) is false, and Objects.equals lets a null
        // title or description match another null. Example: two Tea / Tea details cards, one
        // selected and one not, are equal.
        return o instanceof CarouselCardDefaultFragment && Objects.equals(title, ((CarouselCardDefaultFragment) o).title)
                && Objects.equals(description, ((CarouselCardDefaultFragment) o).description);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal cards share a hash code.
        return Objects.hash(title, description);
    }
}
