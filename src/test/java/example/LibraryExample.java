/*
 * Builds each adapter the way an app would, shows it in a list inside one themed Activity, and
 * prints every row's visible texts. It also performs taps so that the listeners print what they
 * receive. show, texts and say form the printing path, while category builds the ICategory objects
 * that CategoryAdapterTest also imports. All output goes to standard output, and the test asserts
 * nothing.
 */
package example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.a.*;
import com.freshchat.consumer.sdk.beans.*;
import com.freshchat.consumer.sdk.beans.fragment.*;
import com.freshchat.consumer.sdk.service.Status;
import com.freshchat.consumer.sdk.util.CarouselModes.CarouselMode;
import com.freshchat.consumer.sdk.util.ImageLoaderProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What an app does with the six adapters: run with mvn -B test -Dtest=LibraryExample. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Unlike Lists.show, this keeps the default item animator and does not idle the main looper.
     * Each call replaces the Activity's content view, so only the latest list is attached.
     */
    private RecyclerView show(String name, RecyclerView.Adapter<?> adapter) {
        final RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        System.out.println(name);
        for (int i = 0; i < list.getChildCount(); i++) {
            say("row " + i, texts(list.getChildAt(i), new ArrayList<>()));
        }
        return list;
    }

    /**
     * Walks the views depth-first, collecting the text of every shown TextView and marking
     * selected ones. isShown is false when the view or any ancestor is not visible, so views
     * hidden with GONE are left out.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText() + (view.isSelected() ? " (selected)" : ""));
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /**
     * Prints the parts as one indented, bracketed line; for example, say("category tapped", 1)
     * prints "  [category tapped, 1]".
     */
    private static void say(Object... parts) {
        System.out.println("  " + Arrays.toString(parts));
    }

    /**
     * Returns an ICategory that reports the given title and icon URL unchanged, and a null URL is
     * passed through as is.
     */
    public static ICategory category(String title, String iconUrl) {
        return new ICategory() {
            public String getTitle() {
                return title;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        };
    }

    @Test
    public void run() {
        // The theme is set before any adapter inflates rows from this Activity.
        activity.setTheme(R.style.Theme_Freshchat);
        // Prints each image request instead of fetching anything.
        ImageLoaderProvider.setImageLoader((request, view) -> say("image loader",
                request.getUrl(), request.getWidth(), request.getHeight()));
        final List<ICategory> categories = Arrays.asList(category("Orders", "https://cdn.example/orders.png"), category("billing", null));
        // getChildAt(1) is the second row because the list starts at the top, so the listener
        // prints index 1.
        show("Categories", new CategoryAdapter<>(activity, categories, true,
                (view, index) -> say("category tapped", index))).getChildAt(1).performClick();

        final DelegatingCategoryAdapter<ICategory> delegating = new DelegatingCategoryAdapter<>(activity, categories, false, null,
                (view, status) -> ((TextView) view).setText("Status: " + status));
        // With LOADING set, the printed rows end with the status row after both categories.
        delegating.setStatus(Status.LOADING);
        show("Categories while loading", delegating);

        final List<StaticTemplateFragment> faqs = Arrays.asList(new StaticTemplateFragment("Track my order"), new StaticTemplateFragment("Cancel an order"));
        show("FAQs", new BotFaqAdapter(faqs, (view, faq, categoryId) -> say("FAQ tapped", faq.getLabel(), categoryId), "orders")).getChildAt(1).performClick();

        final CountryCodeAdapter countryAdapter = new CountryCodeAdapter(activity, (country, position, search) ->
                say("country picked", country.getCountryName(), position));
        final List<CountryCode> countries = Arrays.asList(new CountryCode("India", "+91", android.R.drawable.star_on),
                new CountryCode("Japan", "+81", android.R.drawable.star_off));
        countries.get(0).setCountryCodeSelected(true);
        // India is bound as selected, and the tap on child 1 picks Japan at position 1.
        countryAdapter.setCountryCodes(countries);
        show("Country codes", countryAdapter).getChildAt(1).performClick();

        for (CarouselMode mode : CarouselMode.values()) {
            final List<MessageFragment> cards = new ArrayList<>(Arrays.asList(new CarouselCardDefaultFragment("Tea", "Green"),
                    new CarouselCardDefaultFragment("Coffee", "Black")));
            // The adapter gets its own copy of the list, so replacing entry 0 of cards below
            // reaches it only through updateFragments. The tap on child 0 prints Tea at position
            // 0.
            final CarouselAdapter carousel = new CarouselAdapter(activity, new ArrayList<>(cards),
                    (card, position, list) -> say("card tapped", card.getTitle(), position),
                    (card, position, list) -> say("card toggled", card.getTitle(), position),
                    mode, true);
            show("Carousel " + mode, carousel).getChildAt(0).performClick();
            // A new Tea card is marked selected before updateFragments, so the second print shows
            // the changed card.
            cards.set(0, new CarouselCardDefaultFragment("Tea", "Green"));
            ((CarouselCardDefaultFragment) cards.get(0)).setSelected(true);
            carousel.updateFragments(cards);
            show("Carousel " + mode + " with Tea selected", carousel);
        }

        // The calendar has a header row, then a morning row with two slots. 9 * 3_600_000L is
        // 32,400,000, nine hours in milliseconds, and the second slot is at ten hours.
        final CalendarDayAdapter calendar = new CalendarDayAdapter(Arrays.asList(new CalendarDayAdapter.HeaderItem("Mon 14"),
                new CalendarDayAdapter.PartOfDayItem(CalendarDay.PartOfDay.MORNING, Arrays.asList(new CalendarDay.TimeSlot(9 * 3_600_000L), new CalendarDay.TimeSlot(10 * 3_600_000L)))),
                slot -> say("slot picked", slot.getStartTime()));
        // The column count is set before show, so it is in place when the rows are first bound.
        calendar.setColumnCount(3);
        ((ViewGroup) show("Calendar", calendar).getChildAt(1).findViewById(R.id.freshchat_calendar_timeslots_grid_view))
                .getChildAt(1).performClick();
    }
}
