/*
 * Feeds a grid of time slots: each cell is a TextView showing the slot's start time, and a tap
 * hands that slot to the optional listener.
 */
package com.freshchat.consumer.sdk.a;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.Date;
import java.util.List;

/**
 * Grid cells of time slots, each showing its start time in the device's time format.
 */
public class TimeSlotAdapter extends BaseAdapter {

    private final List<CalendarDay.TimeSlot> timeSlots;
    @Nullable
    private final TimeSlotListener listener;

    public TimeSlotAdapter(List<CalendarDay.TimeSlot> timeSlots, @Nullable TimeSlotListener listener) {
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // CollectionUtils.size counts a null list as empty, giving zero cells.
        return CollectionUtils.size(timeSlots);
    }

    @Override
    public CalendarDay.TimeSlot getItem(int position) {
        return timeSlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; a new one is inflated from the slot item layout, whose
        // root must be a TextView for the cast to hold.
        final TextView cell = convertView != null ? (TextView) convertView : (TextView) LayoutInflater
                .from(parent.getContext()).inflate(R.layout.freshchat_calendar_time_slot_item, parent, false);
        final CalendarDay.TimeSlot slot = getItem(position);
        // The start time is epoch milliseconds; the format follows the device's 12- or 24-hour
        // setting, so 14:00 may show as 2:00 PM.
        cell.setText(DateFormat.getTimeFormat(parent.getContext()).format(new Date(slot.getStartTime())));
        // Set on every bind because a recycled cell may now show another slot; the lambda captures
        // this bind's slot.
        cell.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTimeSlotSelected(slot);
            }
        });
        return cell;
    }

    public interface TimeSlotListener {

        void onTimeSlotSelected(@NonNull CalendarDay.TimeSlot timeSlot);
    }
}
