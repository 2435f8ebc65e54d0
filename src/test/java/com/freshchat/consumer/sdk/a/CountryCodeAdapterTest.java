/*
 * Checks that CountryCodeAdapter binds each CountryCode's flag, name and dial code, styles only
 * the selected country, and clears that styling when a row is bound again as unselected. assertRow
 * is the shared check: it reads a laid-out row by position and compares each of its views with the
 * matching country. A click test confirms the listener gets the tapped country and its position.
 */
package com.freshchat.consumer.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CountryCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeAdapterTest {

    /**
     * This activity is used only to resolve the expected colours, and it has the same theme as the
     * activities Lists.show creates.
     */
    private final Activity activity = Lists.themed();
    /**
     * Each country has a distinct platform drawable as its flag, so the resource id the flag image
     * was created from shows which country was bound. JUnit builds a new instance for each test,
     * so selection changes do not carry across tests.
     */
    private final List<CountryCode> countries = Arrays.asList(new CountryCode("India", "+91", android.R.drawable.star_on),
            new CountryCode("Japan", "+81", android.R.drawable.star_off), new CountryCode("Kenya", "+254", android.R.drawable.btn_plus));

    private void assertRow(RecyclerView list, int position, boolean selected) {
        final View row = Lists.row(list, position);
        final CountryCode country = countries.get(position);
        final TextView name = row.findViewById(R.id.freshchat_country_name);
        assertEquals(country.getFlagResId(), shadowOf(((ImageView) row.findViewById(R.id.freshchat_country_code_flag))
                .getDrawable()).getCreatedFromResId());
        assertEquals(country.getCountryName(), name.getText().toString());
        assertEquals(country.getCountryDialCode(), ((TextView) row.findViewById(R.id.freshchat_country_code)).getText().toString());
        assertEquals(selected, row.isSelected());
        // The name colour must switch both ways, to freshchat_selected and back to freshchat_text,
        // so a rebound holder cannot keep the previous colour.
        assertEquals(activity.getColor(selected ? R.color.freshchat_selected : R.color.freshchat_text), name.getCurrentTextColor());
        assertEquals(selected ? View.VISIBLE : View.GONE, row.findViewById(R.id.freshchat_selected_country_code).getVisibility());
    }

    @Test
    public void onlyTheSelectedRowIsStyledAndARecycledRowIsReset() {
        final CountryCodeAdapter adapter = new CountryCodeAdapter(activity, null);
        countries.get(1).setCountryCodeSelected(true);
        adapter.setCountryCodes(countries);
        final RecyclerView list = Lists.show(adapter);
        for (int i = 0; i < 3; i++) {
            assertRow(list, i, i == 1);
        }
        // The picker clears the selection: every row, the selected one's holder too, is bound unselected.
        countries.get(1).setCountryCodeSelected(false);
        // Passing the same list again and then laying out makes every visible row rebind with the
        // changed selection.
        adapter.setCountryCodes(countries);
        Lists.layOut(list);
        for (int i = 0; i < 3; i++) {
            assertRow(list, i, false);
        }
    }

    @Test
    public void tapHandsTheListenerTheCountryAndItsPosition() {
        final List<Object> received = new ArrayList<>();
        final CountryCodeAdapter adapter = new CountryCodeAdapter(activity,
                (country, position, search) -> received.addAll(Arrays.asList(country, position, search)));
        adapter.setCountryCodes(countries);
        Lists.row(Lists.show(adapter), 2).performClick();
        // For a tap in this list, the third listener argument arrives as null.
        assertEquals(Arrays.asList(countries.get(2), 2, null), received);
    }
}
