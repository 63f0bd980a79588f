/*
 * Opens each screen that carries an AppTracker session and checks that its layout holds an AdView
 * under adView. It also checks that the next main-looper task lies more than 4 s ahead and that,
 * once the clock has moved 5 s, nothing is left queued.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Each screen with an AppTracker session holds a banner and loads its "inapp" module 5 s on. */
    @Test
    public void screensWithASessionHaveABannerAndLoadTheModuleFiveSecondsOn() {
        for (Class<? extends Activity> screen : new Class[] {DetailActivity.class, Disclaimer.class, Feedback.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
            assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                    > SystemClock.uptimeMillis() + 4000);
            // idleFor moves the paused main-looper clock forward and runs every task that falls
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        }
    }
}
