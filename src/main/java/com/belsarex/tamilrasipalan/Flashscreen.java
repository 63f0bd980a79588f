/*
 * Shows a splash screen with a custom-font loading message and a developer line ending in the
 * current year, then opens MainActivity after a fixed delay. The handler and the openMain runnable
 * are fields shared by onCreate, onStop and onRestart. onCreate posts the delayed open, onStop
 * removes it, and onRestart posts it again, so the main screen opens only while the splash is
 * visible.
 */
package com.belsarex.tamilrasipalan;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class Flashscreen extends BaseActivity implements View.OnClickListener {

    /**
     * Splash delay in milliseconds: 6000, or 6 seconds.
     */
    private static int SPLASH_TIME_OUT = 6000;
    ImageView view;
    ImageView view1;

    AnimationDrawable frameAnimation;
    /**
     * Created during field initialisation on the main thread, so its runnables run on the main
     * looper.
     */
    private final Handler handler = new Handler();
    private Runnable openMain;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashscreen);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();

        Calendar localCalendar = Calendar.getInstance(TimeZone.getDefault());
        localCalendar.getTime();
        // The year comes from a Calendar in the device's default time zone.
        int currentYear = localCalendar.get(Calendar.YEAR);

        final TextView loadingText = findViewById(R.id.loading_msg);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "DINPro-Bold_13934.ttf");
        loadingText.setTypeface(custom_font);

        TextView develText = findViewById(R.id.devel_msg);
        // append keeps the layout's existing text and adds the year after it, as plain digits with
        // no separator.
        develText.append(String.valueOf(currentYear));
        develText.setTypeface(custom_font);

        /** Delay Time for splash screen **/
        handler.postDelayed(openMain = new Runnable() {

            @Override
            public void run() {
                // Once the timer is over, start the main activity
                Intent i = new Intent(Flashscreen.this, MainActivity.class);
                // finish after startActivity removes the splash from the back stack, so pressing
                // back in MainActivity does not return here.
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);

    }

    /** Leaving the splash cancels the pending open; coming back starts the delay again. */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(openMain);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so openMain is already set; the full 6 seconds starts
        // again rather than the time that was left.
        handler.postDelayed(openMain, SPLASH_TIME_OUT);
    }

    @Override
    public void onClick(View v) {

    }
}
