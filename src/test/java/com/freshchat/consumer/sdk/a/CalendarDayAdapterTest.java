/*
 * Robolectric tests of CalendarDayAdapter, its CalendarItem types and its sticky-header callbacks.
 * A fixed list of five items, with headers at 0 and 3 and part-of-day rows after each, drives
 * binding, slot taps, error handling and header lookup, and the items are also sent through a
 * Parcel. Slot taps land in picked through the listener that show passes in.
 */
package com.freshchat.consumer.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.a.CalendarDayAdapter.CalendarItem;
import com.freshchat.consumer.sdk.a.CalendarDayAdapter.HeaderItem;
import com.freshchat.consumer.sdk.a.CalendarDayAdapter.PartOfDayItem;
import com.freshchat.consumer.sdk.beans.CalendarDay.PartOfDay;
import com.freshchat.consumer.sdk.beans.CalendarDay.TimeSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarDayAdapterTest {

    /**
     * Slot start times are epoch milliseconds, so hour 9 becomes 9 × 3,600,000 = 32,400,000.
     */
    private static final long HOUR = 3_600_000L;
    private final List<TimeSlot> picked = new ArrayList<>();
    /**
     * Positions: 0 header Mon 14, 1 morning with 2 slots, 2 afternoon with 3, 3 header Tue 15, 4
     * evening with 1.
     */
    private final List<CalendarItem> items = Arrays.asList(new HeaderItem("Mon 14"),
            new PartOfDayItem(PartOfDay.MORNING, slots(9, 10)), new PartOfDayItem(PartOfDay.AFTERNOON, slots(13, 14, 15)),
            new HeaderItem("Tue 15"), new PartOfDayItem(PartOfDay.EVENING, slots(18)));

    private static List<TimeSlot> slots(int... hours) {
        final List<TimeSlot> slots = new ArrayList<>();
        for (int hour : hours) {
            slots.add(new TimeSlot(hour * HOUR));
        }
        return slots;
    }

    private RecyclerView show(List<CalendarItem> items) {
        final CalendarDayAdapter adapter = new CalendarDayAdapter(items, picked::add);
        // Three columns, which fixes where each slot cell lands in a grid.
        adapter.setColumnCount(3);
        return Lists.show(adapter);
    }

    @Test
    public void rowsShowHeadersPartsOfDayAndSlotGrids() {
        final RecyclerView list = show(items);
        // Header rows are TextViews themselves, so the row is cast directly.
        assertEquals("Mon 14", ((TextView) Lists.row(list, 0)).getText().toString());
        assertEquals("Tue 15", ((TextView) Lists.row(list, 3)).getText().toString());
        assertEquals("Afternoon", Lists.text(list, 2, R.id.freshchat_calendar_part_of_day_header));
        assertEquals("Evening", Lists.text(list, 4, R.id.freshchat_calendar_part_of_day_header));
        final GridView grid = Lists.row(list, 2).findViewById(R.id.freshchat_calendar_timeslots_grid_view);
        assertEquals(3, grid.getNumColumns());
        // Afternoon's three slots fill exactly one line of three cells.
        assertEquals(3, grid.getChildCount());
        // Formatted the same way the cell does it, so the check holds for any time format or zone
        // of the test run.
        final String time = DateFormat.getTimeFormat(list.getContext()).format(new Date(14 * HOUR));
        assertEquals(time, ((TextView) grid.getChildAt(1)).getText().toString());
    }

    @Test
    public void slotTapOnTheGridsSecondLineHandsTheListenerThatSlot() {
        final PartOfDayItem morning = new PartOfDayItem(PartOfDay.MORNING, slots(8, 9, 10, 11));
        // Four slots in three columns: cells 0 to 2 on the first line, cell 3 alone on the second.
        final GridView grid = Lists.row(show(Collections.singletonList(morning)), 0).findViewById(R.id.freshchat_calendar_timeslots_grid_view);
        grid.getChildAt(3).performClick();
        // The listener got exactly that slot, the one starting at 11 × HOUR.
        assertEquals(Collections.singletonList(morning.getTimeSlots().get(3)), picked);
    }

    @Test
    public void badItemIsLoggedAndTheOtherRowsBind() {
        // A part-of-day row with a null PartOfDay fails while binding; the test expects a logged
        // NullPointerException and the morning row after it still bound.
        final RecyclerView list = show(Arrays.asList(new PartOfDayItem(null, slots(9)), items.get(1)));
        assertEquals("Morning", Lists.text(list, 1, R.id.freshchat_calendar_part_of_day_header));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof NullPointerException));
    }

    @Test
    public void stickyHeaderCallback() {
        final CalendarDayAdapter adapter = new CalendarDayAdapter(items, null);
        assertTrue(adapter.isHeader(3));
        assertFalse(adapter.isHeader(2));
        // Row 4 sits under the Tue 15 header at 3, row 2 under the Mon 14 header at 0.
        assertEquals(3, adapter.findHeaderPosition(4));
        assertEquals(0, adapter.findHeaderPosition(2));
        assertEquals(R.layout.freshchat_calendar_day_header, adapter.getHeaderLayoutId(3));
        final TextView header = (TextView) LayoutInflater.from(Lists.themed()).inflate(adapter.getHeaderLayoutId(3), null);
        adapter.bindTextItem(header, 3);
        assertEquals("Tue 15", header.getText().toString());
    }

    private static <T> T throughParcel(CalendarItem item, android.os.Parcelable.Creator<T> creator) {
        final Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds to the start so the Creator reads what was just written.
        parcel.setDataPosition(0);
        final T copy = creator.createFromParcel(parcel);
        // Returns the parcel to Android's pool once the copy is made.
        parcel.recycle();
        return copy;
    }

    @Test
    public void itemsComeBackThroughAParcel() {
        final HeaderItem header = throughParcel(items.get(3), HeaderItem.CREATOR);
        // View types survive the trip: 0 for headers, 1 for part-of-day rows.
        assertEquals(0, header.getViewType());
        assertEquals("Tue 15", header.getTitle());
        final PartOfDayItem part = throughParcel(items.get(2), PartOfDayItem.CREATOR);
        assertEquals(1, part.getViewType());
        assertEquals(PartOfDay.AFTERNOON, part.getPartOfDay());
        // The afternoon slots come back in order with their start times intact.
        assertEquals(Arrays.asList(13 * HOUR, 14 * HOUR, 15 * HOUR),
                Arrays.asList(part.getTimeSlots().stream().map(TimeSlot::getStartTime).toArray()));
    }
}
