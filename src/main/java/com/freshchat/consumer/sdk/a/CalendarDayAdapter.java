/*
 * Lays out a calendar as a RecyclerView that mixes day-header rows (view type 0) with part-of-day
 * rows (view type 1), each holding a grid of time slots. Every CalendarItem carries its own view
 * type: getItemViewType returns it, and onCreateViewHolder uses it to choose the layout. When a
 * row binds, its item is wrapped in a CalendarDayFormatter that supplies the header text, the
 * part-of-day text or the time slots. The StickyHeaderCallback methods let a sticky header find
 * the nearest header row at or above a position and fill it through bindTextItem. Items are
 * Parcelable and write the view type first, so the base constructor can read it back before each
 * subclass reads its own fields.
 */
package com.freshchat.consumer.sdk.a;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.l.CalendarDayFormatter;
import com.freshchat.consumer.sdk.ui.NonScrollableGridView;
import com.freshchat.consumer.sdk.ui.StickyHeaderCallback;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.ExceptionLogger;

import java.util.List;

public class CalendarDayAdapter extends RecyclerView.Adapter implements StickyHeaderCallback {

    /**
     * One layout serves both the header rows and the sticky header, because getHeaderLayoutId
     * returns it for every position.
     */
    private final int headerLayoutId = R.layout.freshchat_calendar_day_header;
    private final List<CalendarItem> items;
    private final TimeSlotAdapter.TimeSlotListener timeSlotListener;
    /**
     * Column count given to each part-of-day grid when it binds. It stays 0 until setColumnCount
     * is called, and rows bound before that call keep the value they were given.
     */
    private int columnCount;

    public CalendarDayAdapter(@NonNull List<CalendarItem> items, @Nullable TimeSlotAdapter.TimeSlotListener timeSlotListener) {
        this.timeSlotListener = timeSlotListener;
        this.items = items;
    }

    @Nullable
    private CalendarItem getItem(int position) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Fills the sticky header view, which must be a TextView, with the header text of the item at
     * pos. Nothing is written when the list is empty.
     */
    @Override
    public void bindTextItem(View view, int pos) {
        final CalendarItem headerItem = getItem(pos);
        if (headerItem != null) {
            CalendarDayFormatter formatter = new CalendarDayFormatter(view.getContext());
            formatter.setItem(headerItem);
            ((TextView) view).setText(formatter.getHeaderText());
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(items);
    }

    /**
     * Unlike getItem, this indexes the list directly. A null entry falls back to 1, the
     * part-of-day type, so it gets the part-of-day layout.
     */
    @Override
    public int getItemViewType(int position) {
        final CalendarItem item = items.get(position);
        if (item != null) {
            return item.getViewType();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during formatting or binding is logged instead of thrown, so one bad item
        // does not crash the list. The affected row may then still show content from the item its
        // recycled holder last displayed.
        try {
            final CalendarItem item = getItem(position);
            if (item == null) {
                return;
            }

            // A new formatter is created for each bind and fed the item; it supplies whichever
            // text or slots the holder type needs.
            final CalendarDayFormatter formatter = new CalendarDayFormatter(holder.itemView.getContext());
            formatter.setItem(item);
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind(formatter);
            } else if (holder instanceof PartOfDayViewHolder) {
                ((PartOfDayViewHolder) holder).bind(formatter);
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the header layout, and every other type, including the null fallback 1, gets
        // the part-of-day layout.
        if (viewType == 0) {
            final View headerView = LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false);
            viewHolder = new HeaderViewHolder(headerView);
        } else {
            final View partOfDayView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.freshchat_calendar_part_of_day_item, parent, false);
            viewHolder = new PartOfDayViewHolder(partOfDayView);
        }
        return viewHolder;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * Walks back from pos to the nearest header. The loop stops before index 0, and 0 is returned
     * as the default. With headers at 0 and 4, pos 6 yields 4, pos 4 yields 4 and pos 3 yields 0.
     */
    @Override
    public int findHeaderPosition(int pos) {
        for (int i = pos; i > 0; i--) {
            if (isHeader(i)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getHeaderLayoutId(int headerPos) {
        return headerLayoutId;
    }

    @Override
    public boolean isHeader(int pos) {
        // Indexes the list directly, so pos must be in range.
        final CalendarItem item = items.get(pos);
        return (item != null && item.getViewType() == 0);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView headerText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            // The inflated header layout is itself the TextView, so the root view is cast rather
            // than searched.
            this.headerText = (TextView) itemView;
        }

        private void bind(CalendarDayFormatter formatter) {
            headerText.setText(formatter.getHeaderText());
        }
    }

    public class PartOfDayViewHolder extends RecyclerView.ViewHolder {

        private final TextView partOfDayHeaderText;
        private final NonScrollableGridView timeSlotsGrid;

        private PartOfDayViewHolder(View itemView) {
            super(itemView);
            this.partOfDayHeaderText = itemView.findViewById(R.id.freshchat_calendar_part_of_day_header);
            this.timeSlotsGrid = itemView.findViewById(R.id.freshchat_calendar_timeslots_grid_view);
        }

        /**
         * Creates a new TimeSlotAdapter on every bind so that a recycled row shows the current
         * item's slots, and passes the shared time slot listener to it.
         */
        private void bind(CalendarDayFormatter formatter) {
            partOfDayHeaderText.setText(formatter.getPartOfDayText());
            timeSlotsGrid.setNumColumns(columnCount);
            final TimeSlotAdapter adapter = new TimeSlotAdapter(formatter.getTimeSlots(), timeSlotListener);
            timeSlotsGrid.setAdapter(adapter);
        }
    }

    /**
     * The base class for calendar rows. Subclasses must call writeBaseToParcel before writing
     * their own fields, because the Parcel constructor reads the view type first.
     */
    public static abstract class CalendarItem implements Parcelable {

        // 0 for a day header, 1 for a part of the day with its time slots
        private final int viewType;

        public CalendarItem(int viewType) {
            this.viewType = viewType;
        }

        public CalendarItem(Parcel parcel) {
            this.viewType = parcel.readInt();
        }

        public void writeBaseToParcel(Parcel parcel) {
            parcel.writeInt(viewType);
        }

        public int getViewType() {
            return viewType;
        }
    }

    public static class HeaderItem extends CalendarItem {

        public static final Creator<HeaderItem> CREATOR = new HeaderItemCreator();
        private final String title;

        public HeaderItem(String title) {
            super(0);
            this.title = title;
        }

        /**
         * Reads in the order writeToParcel writes: the base view type first, then the title.
         */
        private HeaderItem(Parcel parcel) {
            super(parcel);
            this.title = parcel.readString();
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeBaseToParcel(parcel);
            parcel.writeString(title);
        }
    }

    public static class HeaderItemCreator implements Parcelable.Creator<HeaderItem> {

        @Override
        public HeaderItem createFromParcel(Parcel parcel) {
            return new HeaderItem(parcel);
        }

        @Override
        public HeaderItem[] newArray(int size) {
            return new HeaderItem[size];
        }
    }

    public static class PartOfDayItemCreator implements Parcelable.Creator<PartOfDayItem> {

        @Override
        public PartOfDayItem createFromParcel(Parcel parcel) {
            return new PartOfDayItem(parcel);
        }

        @Override
        public PartOfDayItem[] newArray(int size) {
            return new PartOfDayItem[size];
        }
    }

    public static class PartOfDayItem extends CalendarItem {

        public static final Creator<PartOfDayItem> CREATOR = new PartOfDayItemCreator();
        private final CalendarDay.PartOfDay partOfDay;
        private final List<CalendarDay.TimeSlot> timeSlots;

        public PartOfDayItem(CalendarDay.PartOfDay partOfDay, List<CalendarDay.TimeSlot> timeSlots) {
            super(1);
            this.partOfDay = partOfDay;
            this.timeSlots = timeSlots;
        }

        public CalendarDay.PartOfDay getPartOfDay() {
            return partOfDay;
        }

        public List<CalendarDay.TimeSlot> getTimeSlots() {
            return timeSlots;
        }

        private PartOfDayItem(Parcel parcel) {
            super(parcel);
            // The part of day is stored as its enum ordinal, so the writer and the reader must
            // share the same PartOfDay constant order.
            this.partOfDay = CalendarDay.PartOfDay.values()[parcel.readInt()];
            // The time slots are read back through the TimeSlot CREATOR, which pairs with
            // writeTypedList in writeToParcel.
            this.timeSlots = parcel.createTypedArrayList(CalendarDay.TimeSlot.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeBaseToParcel(parcel);
            parcel.writeInt(partOfDay.ordinal());
            parcel.writeTypedList(timeSlots);
        }
    }
}
