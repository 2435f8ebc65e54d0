/*
 * Robolectric tests of BotFaqAdapter over three labelled FAQ entries: each row's label and
 * divider, and what a row tap hands to the listener with a present and a null category id.
 */
package com.freshchat.consumer.sdk.a;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BotFaqAdapterTest {

    private final List<StaticTemplateFragment> faqs = Arrays.asList(new StaticTemplateFragment("Refunds"),
            new StaticTemplateFragment("Shipping"), new StaticTemplateFragment("Returns"));

    @Test
    public void rowsShowLabelsAndOnlyTheLastHidesItsDivider() {
        // No listener here; the third argument is the category id.
        final BotFaqAdapter adapter = new BotFaqAdapter(faqs, null, "cat-1");
        final RecyclerView list = Lists.show(adapter);
        for (int i = 0; i < 3; i++) {
            final View row = Lists.row(list, i);
            assertEquals(faqs.get(i).getLabel(), ((TextView) row.findViewById(R.id.freshchat_label_text)).getText().toString());
            // Only index 2, the last of three, hides its divider.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, row.findViewById(R.id.freshchat_bot_list_view_divider).getVisibility());
        }
        // The last row's holder, reused for another row, shows its divider again.
        adapter.bindFaq((BotFaqAdapter.FaqViewHolder) list.findViewHolderForAdapterPosition(2), 0);
        assertEquals(View.VISIBLE, Lists.row(list, 2).findViewById(R.id.freshchat_bot_list_view_divider).getVisibility());
    }

    @Test
    public void tapHandsTheListenerTheViewTheEntryAndTheCategoryId() {
        // Runs once with a category id and once with null, checking that the id is passed through
        // unchanged.
        for (String categoryId : new String[]{"cat-1", null}) {
            final List<Object> received = new ArrayList<>();
            // The listener records its three arguments in order, so a single list comparison
            // checks them all.
            final RecyclerView list = Lists.show(new BotFaqAdapter(faqs,
                    (view, fragment, id) -> received.addAll(Arrays.asList(view, fragment, id)), categoryId));
            Lists.row(list, 1).performClick();
            // Expects the tapped row view itself, the second entry and the same id.
            assertEquals(Arrays.asList(Lists.row(list, 1), faqs.get(1), categoryId), received);
        }
        // Without a listener a tap does nothing.
        Lists.row(Lists.show(new BotFaqAdapter(faqs, null, "cat-1")), 1).performClick();
    }
}
