/*
 * Robolectric tests of CarouselAdapter across its three modes. Listener calls and payload binds
 * are recorded as strings, so each test compares one list: a tap string holds the listener kind,
 * card title, position and whether the list passed back is the very list the adapter was built
 * with.
 */
package com.freshchat.consumer.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.util.CarouselModes.CarouselMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarouselAdapterTest {

    private final List<String> taps = new ArrayList<>();
    private final List<String> payloadBinds = new ArrayList<>();

    private static List<MessageFragment> cards(String... titles) {
        final List<MessageFragment> cards = new ArrayList<>();
        for (String title : titles) {
            cards.add(new CarouselCardDefaultFragment(title, title + " details"));
        }
        return cards;
    }

    private CarouselAdapter adapter(List<MessageFragment> cards, CarouselMode mode, boolean selectable) {
        // Arguments: context, cards, plain listener, multi-select listener, mode and whether cards
        // are selectable; list == cards checks identity, so listeners must get the same list
        // instance.
        return new CarouselAdapter(Lists.themed(), cards,
                (card, position, list) -> taps.add("plain " + card.getTitle() + " " + position + " " + (list == cards)),
                (card, position, list) -> taps.add("multi " + card.getTitle() + " " + position + " " + (list == cards)),
                mode, selectable) {
            // Records only binds that carry payloads, then defers to the adapter's own bind.
            @Override
            public void bindCarouselWithPayload(CarouselViewHolder viewHolder, int position, List<Object> payloads) {
                if (!payloads.isEmpty()) {
                    payloadBinds.add(position + " " + payloads);
                }
                super.bindCarouselWithPayload(viewHolder, position, payloads);
            }
        };
    }

    private static View select(RecyclerView list, int position) {
        return Lists.row(list, position).findViewById(R.id.freshchat_carousel_card_select);
    }

    @Test
    public void cardsShowTheirContentAndTheControlOfTheirMode() {
        final RecyclerView multi = Lists.show(adapter(cards("Tea", "Coffee", "Juice"), CarouselMode.CAROUSEL_MULTI_SELECT, true));
        for (int i = 0; i < 3; i++) {
            final String title = Lists.text(multi, i, R.id.freshchat_carousel_card_title);
            assertEquals(Arrays.asList("Tea", "Coffee", "Juice").get(i), title);
            assertEquals(title + " details", Lists.text(multi, i, R.id.freshchat_carousel_card_description));
            // selectable true keeps every control enabled.
            assertTrue(select(multi, i).isEnabled());
        }
        // Read-only mode hides the control; default mode with selectable false disables it.
        assertEquals(View.GONE, select(Lists.show(adapter(cards("Tea"), CarouselMode.CAROUSEL_READ_ONLY, true)), 0).getVisibility());
        assertFalse(select(Lists.show(adapter(cards("Tea"), CarouselMode.CAROUSEL_DEFAULT, false)), 0).isEnabled());
    }

    @Test
    public void selectionChangeRebindsThroughThePayloadAndOtherChangesInsertAndRemove() {
        final CarouselAdapter adapter = adapter(cards("Tea", "Coffee", "Juice"), CarouselMode.CAROUSEL_MULTI_SELECT, true);
        final RecyclerView list = Lists.show(adapter);
        final List<String> events = new ArrayList<>();
        // Registered after the first layout, so only the updates below are recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                events.add("removed " + start);
            }
        });
        // New but equal cards, since equality ignores the selected flag; card 1 is now selected.
        final List<MessageFragment> selected = cards("Tea", "Coffee", "Juice");
        ((CarouselCardDefaultFragment) selected.get(1)).setSelected(true);
        adapter.updateFragments(selected);
        Lists.layOut(list);
        // Only card 1 is rebound, with payload true, rather than being removed and inserted.
        assertEquals(Collections.singletonList("1 [true]"), payloadBinds);
        assertTrue(select(list, 1).isSelected());
        assertFalse(select(list, 0).isSelected());

        adapter.updateFragments(cards("Tea", "Juice", "Milk"));
        Lists.layOut(list);
        // Going from Tea, Coffee, Juice to Tea, Juice, Milk: Milk is inserted at 3, then Coffee
        // removed at 1.
        assertEquals(Arrays.asList("inserted 3", "removed 1"), events);
        assertEquals("Milk", Lists.text(list, 2, R.id.freshchat_carousel_card_title));
    }

    @Test
    public void tapsReachTheListenerOfTheMode() {
        Lists.row(Lists.show(adapter(cards("Tea", "Coffee"), CarouselMode.CAROUSEL_MULTI_SELECT, true)), 1).performClick();
        // A read-only card ignores the tap, so this adds nothing.
        Lists.row(Lists.show(adapter(cards("Tea", "Coffee"), CarouselMode.CAROUSEL_READ_ONLY, true)), 1).performClick();
        select(Lists.show(adapter(cards("Tea", "Coffee"), CarouselMode.CAROUSEL_DEFAULT, true)), 0).performClick();
        // The multi-select card tap reaches the multi listener with position 1; the default-mode
        // button tap reaches the plain listener with position 0.
        assertEquals(Arrays.asList("multi Coffee 1 true", "plain Tea 0 true"), taps);
    }
}
