/*
 * Small static helpers that style views: one reads a theme colour for text, two show or hide a
 * selection icon.
 */
package com.freshchat.consumer.sdk.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public class ViewStyler {

    /**
     * Sets the text colour that the context's theme gives attr. Without one the colour stays.
     */
    public static void applyTextColorAttr(@NonNull Context context, @NonNull TextView textView, @AttrRes int attr) {
        // A one-attribute array, so the colour sits at index 0 of the result.
        final TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        textView.setTextColor(typedArray.getColor(0, textView.getCurrentTextColor()));
        // Recycling returns the TypedArray for reuse, so it must come after the colour is read.
        typedArray.recycle();
    }

    public static void applySelectedStyle(@NonNull ImageView selectedIcon) {
        selectedIcon.setVisibility(View.VISIBLE);
    }

    public static void applyUnselectedStyle(@NonNull ImageView selectedIcon) {
        // GONE rather than INVISIBLE, so the icon takes no space when unselected.
        selectedIcon.setVisibility(View.GONE);
    }
}
