/*
 * Groups the calendar value types: PartOfDay ties morning, afternoon and evening to their label
 * strings, and TimeSlot carries one slot's start time and can travel in a Parcel.
 */
package com.freshchat.consumer.sdk.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.freshchat.consumer.sdk.R;

/**
 * Calendar types: the parts of a day that time slots are grouped by, and the slots themselves.
 */
public class CalendarDay {

    public enum PartOfDay {
        MORNING(R.string.freshchat_calendar_morning),
        AFTERNOON(R.string.freshchat_calendar_afternoon),
        EVENING(R.string.freshchat_calendar_evening);

        @StringRes
        private final int textResId;

        PartOfDay(@StringRes int textResId) {
            this.textResId = textResId;
        }

        /**
         * Resolved to text with Context.getString, as CalendarDayFormatter does for part-of-day
         * rows.
         */
        @StringRes
        public int getTextResId() {
            return textResId;
        }
    }

    public static class TimeSlot implements Parcelable {

        public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
            @Override
            public TimeSlot createFromParcel(Parcel parcel) {
                // Reads back the single long that writeToParcel writes; the two must stay in step
                // if fields are added.
                return new TimeSlot(parcel.readLong());
            }

            @Override
            public TimeSlot[] newArray(int size) {
                return new TimeSlot[size];
            }
        };

        // epoch milliseconds
        private final long startTime;

        public TimeSlot(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }

        @Override
        public int describeContents() {
            // 0 because a slot holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(startTime);
        }
    }
}
