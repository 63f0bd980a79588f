/*
 * Collects user feedback and sends it as an email through a chooser. onCreate fills the category
 * spinner from a string-array resource and reads the app's version name. The submit listener uses
 * the email address string resource as the recipient, "app name - version" as the subject and the
 * message field as the body. It opens a mail-client chooser and closes the screen. On a fresh
 * start only, it also opens an AppTracker session and schedules a delayed module load.
 */
package com.belsarex.tamilrasipalan;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

public class Feedback extends BaseActivity implements View.OnClickListener {

    private static final String APP_API_KEY = "YOUR_APPTRACKER_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * Milliseconds between caching the module and loading it: 5000.
     */
    private static int MODULE_LOAD_DELAY = 5000;

    private Spinner spinner1;
    private Button btnSubmit;
    Button buttonSend;
    Button buttonShare;
    EditText textTo;
    EditText textSubject;
    EditText textMessage;


    /**
     * Set as AppTracker's module listener on first creation; the cached and closed callbacks
     * switch to the UI thread through runOnUiThread.
     */
    private AppModuleListener leadboltListener = new AppModuleListener() {
        @Override
        public void onModuleCached(final String location) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (location.equals(LOCATION_CODE)) {

                    } else if (location.equals(LOCATION_CODE_VIDEO)) {

                    }
                }
            });
        }

        @Override
        public void onModuleLoaded(String location) {
            if (location.equals(LOCATION_CODE)) {

            } else if (location.equals(LOCATION_CODE_VIDEO)) {

            }
        }

        @Override
        public void onModuleFailed(String location, String error, boolean isCache) {

        }

        @Override
        public void onModuleClosed(final String location) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (location.equals(LOCATION_CODE)) {

                    } else if (location.equals(LOCATION_CODE_VIDEO)) {

                    }
                }
            });
        }

        @Override
        public void onModuleClicked(String location) {
        }

        @Override
        public void onMediaFinished(boolean result) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A non-null bundle means the activity is being recreated, so the session and delayed load
        // are not started again.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
            if(!AppTracker.isAdReady(LOCATION_CODE)){

            }
            if(!AppTracker.isAdReady(LOCATION_CODE_VIDEO)){

            }
            cacheDirectDeal();
        }

        spinner1 = findViewById(R.id.spinner1);
        // The closed spinner draws each entry with spinner_item, while the open list uses
        // spinner_dropdown_item, set on the next line.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.feedback_list, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner1.setAdapter(adapter);

        btnSubmit = findViewById(R.id.btnSubmit);

        // Looks up this app's own package; a NameNotFoundException is only logged.
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Captured as a final local so the anonymous click listener below can read it.
        final String version = pInfo.versionName;
        textMessage = findViewById(R.id.editTextMessage);
        btnSubmit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                /** Compose the feedback e-mail **/
                final String to = getString(R.string.email_id);
                // For example, an app name "X" and version name "V" give the subject "X - V".
                final String subject = getString(R.string.app_name)+" - "+version;
                // Read at click time, so the body holds whatever the user has typed by then,
                // including an empty string.
                final String message = textMessage.getText().toString();

                Intent email = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in a
                // one-element array.
                email.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);

                //need this to prompts email client only
                email.setType("message/rfc822");

                // The chooser lets the user pick the mail app; finishing right after means
                // returning from it does not land back on this form.
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
                finish();


            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Destroys the current module, caches "inapp", and loads it 5 seconds later on the main
     * thread.
     */
    private void cacheDirectDeal(){

        AppTracker.destroyModule();
        AppTracker.loadModuleToCache(getApplicationContext(),LOCATION_CODE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showDirectDeal();
            }

        }, MODULE_LOAD_DELAY);

    }

    /**
     * The application context keeps the load independent of this activity's lifecycle.
     */
    private void showDirectDeal() {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
