/*
 * Checks that the splash shows devel_msg followed by the current year, then opens MainActivity and
 * finishes after 6 s of looper time. It also checks that leaving the splash before then cancels
 * the jump, and that coming back starts a full new wait.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class FlashscreenTest {

    @Test
    public void showsTheYearThenOpensHomeAfterSixSeconds() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Flashscreen splash = Robolectric.buildActivity(Flashscreen.class, launcher).setup().get();
        assertEquals(splash.getString(R.string.devel_msg) + Calendar.getInstance().get(Calendar.YEAR),
                ((TextView) splash.findViewById(R.id.devel_msg)).getText().toString());

        // Before the delay passes, no activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advances the paused main-looper clock, so the delayed task runs without the test really
        // waiting 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeSixSecondsOpensNothingUntilTheSplashIsBack() {
        ActivityController<Flashscreen> controller = Robolectric.buildActivity(Flashscreen.class).setup();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Stopped before the delay ended, the splash must start nothing even after 6 s.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Back in the foreground, the wait restarts and takes another full 6 s.
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
