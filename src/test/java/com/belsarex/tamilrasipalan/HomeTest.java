/*
 * Tests the home screen against the local feed server on port 8765. openHome and tap are shared
 * with DetailTest. openHome waits until either a list adapter or a message text appears, because
 * the feed loads on a background thread.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.belsarex.tamilrasipalan.models.MovieModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Opens the home screen and waits until the feed has been listed or has failed. */
    static MainActivity openHome() throws Exception {
        final MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // A successful load sets the adapter; offline and failed loads set tvMessage instead.
        // FeedServer.idleUntil gives up after about 10 s.
        FeedServer.idleUntil(() -> ((ListView) home.findViewById(R.id.lvMovies)).getAdapter() != null
                || ((TextView) home.findViewById(R.id.tvMessage)).length() > 0);
        return home;
    }

    /** Taps the list's row and returns the intent that it started. */
    static Intent tap(MainActivity home, int row) {
        shadowOf((ListView) home.findViewById(R.id.lvMovies)).performItemClick(row);
        // Returns null if the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void listsTheFeedAndOpensDetailForTheTappedItem() throws Exception {
        HttpServer server = FeedServer.start();
        try {
            MainActivity home = openHome();
            ListView list = home.findViewById(R.id.lvMovies);
            // The served feed has three items, listed in feed order.
            assertEquals(3, list.getAdapter().getCount());
            assertEquals("Mesham", list.getAdapter().getItem(0));

            // Row 1 rather than 0 shows that the tapped position picks the matching item.
            Intent detail = tap(home, 1);
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            MovieModel item = new Gson().fromJson(detail.getStringExtra("movieModel"), MovieModel.class);
            assertEquals("Rishabam", item.getTitle());
            // The image URL points back at the test server, so a detail screen can load it.
            assertEquals("http://127.0.0.1:8765/rishabam.png", item.getImage());
            assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()),
                    detail.getStringExtra("getdate"));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void offlineSaysSoAndListsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The screen then takes the offline branch, and the assertions check that it listed
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity home = openHome();
        assertEquals(home.getString(R.string.offline_msg),
                ((TextView) home.findViewById(R.id.tvMessage)).getText().toString());
        assertNull(((ListView) home.findViewById(R.id.lvMovies)).getAdapter());
    }

    @Test
    public void aFeedThatCannotBeReachedSaysSo() throws Exception {
        // No server is started, so the connection fails, the parsed result is null and the error
        // text shows.
        MainActivity home = openHome();
        assertEquals(home.getString(R.string.feed_error),
                ((TextView) home.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void menuOpensDisclaimerAndFeedback() {
        // Menu handling does not depend on the feed, so this test does not wait for it.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        shadowOf(home).clickMenuItem(R.id.action_disclaimer);
        assertEquals(Disclaimer.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_feedback);
        assertEquals(Feedback.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
