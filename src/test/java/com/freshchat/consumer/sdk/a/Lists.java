/*
 * Shared test helpers: themed supplies a set-up Activity with the library theme, and show attaches
 * an adapter to a new list in such an Activity. layOut, row and text then re-measure the list and
 * read rows by adapter position.
 */
package com.freshchat.consumer.sdk.a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;

import org.robolectric.Robolectric;

/** Puts an adapter into a laid-out RecyclerView of an Activity, as an app's screen does. */
final class Lists {

    static Activity themed() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is applied after setup so that views inflated later resolve the library
        // theme's attributes.
        activity.setTheme(R.style.Theme_Freshchat);
        return activity;
    }

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        final Activity activity = themed();
        final RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, status-row additions and removals take effect in the next layOut
        // without pending animations.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    static void layOut(RecyclerView list) {
        // A fixed 1080x1920 size fits every row used in these tests, and idling the main looper
        // runs any work posted during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // The holder is null for a position that is not laid out, so this throws rather than
        // returning a view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
