/*
 * Reads display values out of calendar list items for the calendar rows, resolving part-of-day
 * labels through the stored context.
 */
package com.freshchat.consumer.sdk.l;

import android.content.Context;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.a.CalendarDayAdapter.CalendarItem;
import com.freshchat.consumer.sdk.a.CalendarDayAdapter.HeaderItem;
import com.freshchat.consumer.sdk.a.CalendarDayAdapter.PartOfDayItem;
import com.freshchat.consumer.sdk.beans.CalendarDay;

import java.util.List;

/**
 * Gives the texts and slots that a calendar item shows. Each getter expects the item kind it names.
 */
public class CalendarDayFormatter {

    private final Context context;
    /**
     * Holds one current item, so setItem must run before any getter; a getter for another item
     * kind fails with a ClassCastException.
     */
    private CalendarItem item;

    public CalendarDayFormatter(@NonNull Context context) {
        this.context = context;
    }

    public void setItem(@NonNull CalendarItem item) {
        this.item = item;
    }

    public String getHeaderText() {
        return ((HeaderItem) item).getTitle();
    }

    public String getPartOfDayText() {
        // The string resource is resolved against the stored context, so it follows that context's
        // language; a null part of day throws a NullPointerException here.
        return context.getString(((PartOfDayItem) item).getPartOfDay().getTextResId());
    }

    public List<CalendarDay.TimeSlot> getTimeSlots() {
        return ((PartOfDayItem) item).getTimeSlots();
    }
}
