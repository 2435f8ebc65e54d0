package com.freshchat.consumer.sdk.beans.fragment;

/**
 * A bot FAQ entry, shown by its label.
 */
public class StaticTemplateFragment extends MessageFragment {

    private final String label;

    public StaticTemplateFragment(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
