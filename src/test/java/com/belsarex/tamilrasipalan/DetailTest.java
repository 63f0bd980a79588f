/*
 * Checks that DetailActivity shows the item the home screen sends. Its image is served by
 * FeedServer, and the progress bar hides once the image arrives. With no extras, the views keep
 * their layout defaults.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemTheHomeScreenSends() throws Exception {
        HttpServer server = FeedServer.start();
        try {
            // Uses the intent the home screen really builds for row 0, so both screens must agree
            // on the extra keys.
            Intent intent = HomeTest.tap(HomeTest.openHome(), 0);
            final DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            assertEquals("Mesham", text(detail, R.id.tvMovie));
            assertEquals("A calm day: finish pending work before evening.", text(detail, R.id.tvYear));
            // The date line is the title, " : ", then the getdate extra.
            assertEquals("Mesham : " + intent.getStringExtra("getdate"), text(detail, R.id.det_dis_date_txt));

            final View progressBar = detail.findViewById(R.id.progressBar);
            assertEquals(View.VISIBLE, progressBar.getVisibility());
            // Polls for up to 10 s and pumps the main looper, so the image load's callbacks can
            // run.
            FeedServer.idleUntil(() -> progressBar.getVisibility() == View.GONE);
            assertEquals(View.GONE, progressBar.getVisibility());
            assertNotNull(((ImageView) detail.findViewById(R.id.ivIcon)).getDrawable());
        } finally {
            // Stopped in finally so the fixed port is free for the next test.
            server.stop(0);
        }
    }

    @Test
    public void withNoExtrasTheViewsKeepTheirLayoutTexts() {
        // Started with no intent extras at all.
        DetailActivity detail = Robolectric.setupActivity(DetailActivity.class);
        assertEquals(detail.getString(R.string.app_name), text(detail, R.id.tvMovie));
        assertEquals(detail.getString(R.string.no_reading), text(detail, R.id.tvYear));
        assertEquals("", text(detail, R.id.det_dis_date_txt));
    }
}
