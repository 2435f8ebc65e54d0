/*
 * A message part carrying only a text label, which FAQ list rows display.
 */
package com.freshchat.consumer.sdk.beans.fragment;

public class StaticTemplateFragment extends MessageFragment {

    private final String label;

    public StaticTemplateFragment(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
