/*
 * Drives CategoryAdapter and DelegatingCategoryAdapter through a real RecyclerView built by Lists,
 * then reads rows back by adapter position. The image loader and the default locale are
 * process-wide, so reset restores both after each test. The tests cover the icon-or-letter
 * fallback, text alignment under a right-to-left locale, the index a tap reports, and the status
 * row that follows the categories.
 */
package com.freshchat.consumer.sdk.a;

import static example.LibraryExample.category;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.service.Status;
import com.freshchat.consumer.sdk.util.ImageLoaderProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    /**
     * One category has an icon URL and two have none (null and empty), so rows 1 and 2 must show
     * the title's first letter instead of an icon.
     */
    private final List<ICategory> categories = Arrays.asList(category("Orders", "https://cdn.test/orders.png"),
            category("billing", null), category("info", ""));
    /**
     * The fake image loader adds one "url WxH" entry here for each request it receives.
     */
    private final List<String> loaded = new ArrayList<>();

    /**
     * Without this, the static image loader and the Arabic default locale set by the RTL test
     * would leak into later tests.
     */
    @After
    public void reset() {
        ImageLoaderProvider.setImageLoader(null);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void rowsShowTitleAndIconOrTheTitlesFirstLetterInTheAppLocale() {
        ImageLoaderProvider.setImageLoader((request, view) ->
                loaded.add(request.getUrl() + " " + request.getWidth() + "x" + request.getHeight()));
        final Configuration turkish = new Configuration();
        turkish.setLocale(new Locale("tr"));
        // Only this context carries the Turkish locale, so the expected letters show that
        // uppercasing follows it: under Turkish rules "info" gives the dotted capital İ, not I.
        final Context context = Lists.themed().createConfigurationContext(turkish);
        final int size = context.getResources().getDimensionPixelSize(R.dimen.freshchat_category_icon_size);
        // Each pass builds a fresh adapter and list, so only the Orders icon is requested, once
        // per layout mode and each time as a square of the icon-size dimension, which gives two
        // identical entries.
        for (boolean grid : new boolean[]{false, true}) {
            final RecyclerView list = Lists.show(new CategoryAdapter<>(context, categories, grid, null));
            assertEquals("Orders", Lists.text(list, 0, R.id.freshchat_category_name));
            assertEquals(View.VISIBLE, Lists.row(list, 0).findViewById(R.id.freshchat_category_icon).getVisibility());
            assertEquals(View.GONE, Lists.row(list, 1).findViewById(R.id.freshchat_category_icon).getVisibility());
            assertEquals("B", Lists.text(list, 1, R.id.freshchat_category_icon_alt_text));
            assertEquals("İ", Lists.text(list, 2, R.id.freshchat_category_icon_alt_text));
        }
        final String request = "https://cdn.test/orders.png " + size + "x" + size;
        assertEquals(Arrays.asList(request, request), loaded);
    }

    @Test
    public void rtlCentresTheGridNameAndStartAlignsTheListName() {
        // This is set before the activities and adapters are built, and reset puts the default
        // back to US afterwards.
        Locale.setDefault(new Locale("ar"));
        final TextView gridName = Lists.row(Lists.show(new CategoryAdapter<>(Lists.themed(), categories, true, null)), 0)
                .findViewById(R.id.freshchat_category_name);
        final TextView listName = Lists.row(Lists.show(new CategoryAdapter<>(Lists.themed(), categories, false, null)), 0)
                .findViewById(R.id.freshchat_category_name);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, gridName.getTextAlignment());
        assertEquals(View.TEXT_ALIGNMENT_VIEW_START, listName.getTextAlignment());
        assertEquals(View.TEXT_DIRECTION_RTL, listName.getTextDirection());
    }

    @Test
    public void tapHandsTheListenerTheRowIndex() {
        final List<Integer> taps = new ArrayList<>();
        final RecyclerView list = Lists.show(new CategoryAdapter<>(Lists.themed(), categories, false, (view, index) -> taps.add(index)));
        Lists.row(list, 2).performClick();
        assertEquals(Collections.singletonList(2), taps);
    }

    @Test
    public void statusRowFollowsTheCategoriesUntilSuccess() {
        for (List<ICategory> shown : Arrays.asList(categories.subList(0, 2), Collections.<ICategory>emptyList())) {
            final DelegatingCategoryAdapter<ICategory> adapter = new DelegatingCategoryAdapter<>(Lists.themed(),
                    shown, false, null, (view, status) -> ((TextView) view).setText(status.name()));
            final RecyclerView list = Lists.show(adapter);
            // The status row sits right after the categories, so for the empty list it is row 0
            // and the only child while loading or failed.
            final int statusRow = shown.size();
            for (Status status : new Status[]{Status.LOADING, Status.FAILED}) {
                adapter.setStatus(status);
                // A layout pass is needed for the list to add, rebind or drop the status row
                // before its children are counted.
                Lists.layOut(list);
                assertEquals(statusRow + 1, list.getChildCount());
                assertEquals(status.name(), ((TextView) Lists.row(list, statusRow)).getText().toString());
            }
            for (int i = 0; i < statusRow; i++) {
                assertEquals(shown.get(i).getTitle(), Lists.text(list, i, R.id.freshchat_category_name));
            }
            adapter.setStatus(Status.SUCCESS);
            Lists.layOut(list);
            assertEquals(statusRow, list.getChildCount());
        }
    }
}
