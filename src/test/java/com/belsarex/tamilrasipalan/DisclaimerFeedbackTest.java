/*
 * Checks the disclaimer's two buttons and the feedback form. OK only finishes. Not OK finishes and
 * starts the launcher's home intent. Feedback fills its spinner from the feedback_list array, and
 * on submit it starts a chooser wrapping an email intent built from the typed message, then
 * finishes.
 */
package com.belsarex.tamilrasipalan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerFeedbackTest {

    @Test
    public void disclaimerOkOnlyCloses() {
        Disclaimer disclaimer = Robolectric.setupActivity(Disclaimer.class);
        disclaimer.findViewById(R.id.help_ok).performClick();
        assertTrue(disclaimer.isFinishing());
        // No intent was started, so leaving the disclaimer returns to whatever screen lies beneath
        // it.
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
    }

    @Test
    public void disclaimerNotOkClosesAndShowsHome() {
        Disclaimer disclaimer = Robolectric.setupActivity(Disclaimer.class);
        disclaimer.findViewById(R.id.not_ok).performClick();
        assertTrue(disclaimer.isFinishing());
        Intent home = shadowOf(disclaimer).getNextStartedActivity();
        // ACTION_MAIN together with CATEGORY_HOME is the intent that brings up the device's home
        // screen.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void feedbackListsItsTopicsAndMailsTheMessage() {
        Feedback feedback = Robolectric.setupActivity(Feedback.class);
        Spinner spinner = feedback.findViewById(R.id.spinner1);
        String[] topics = feedback.getResources().getStringArray(R.array.feedback_list);
        assertEquals(topics.length, spinner.getCount());
        // Position 1 is compared, not only the count, so the spinner's entries must keep the
        // array's order.
        assertEquals(topics[1], spinner.getItemAtPosition(1).toString());

        ((EditText) feedback.findViewById(R.id.editTextMessage)).setText("Good app");
        feedback.findViewById(R.id.btnSubmit).performClick();

        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real email intent in EXTRA_INTENT, so the fields are read from
        // that inner intent.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the app name, " - ", then the version name.
        assertEquals("Tamil Rasi Palan - 1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Good app", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
