/*
 * Shows the disclaimer screen with two choices. OK closes the screen and returns to the previous
 * activity; Not OK closes it and sends the user to the device home screen. On first creation only,
 * it also starts an AppTracker session and schedules a module load 5 seconds after caching, the
 * same sequence used by the app's other screens.
 */
package com.belsarex.tamilrasipalan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;

public class Disclaimer extends BaseActivity implements View.OnClickListener {
    private static final String APP_API_KEY = "YOUR_APPTRACKER_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
    /**
     * Delay in milliseconds, here 5 seconds, between caching and loading the module.
     */
    private static int MODULE_LOAD_DELAY = 5000;

    Button okButton;
    Button notOkButton;
    Button backpanel;


    /**
     * Attached to AppTracker in onCreate; the callbacks that touch the activity are posted to the
     * UI thread.
     */
    private AppModuleListener leadboltListener = new AppModuleListener(){
        @Override
        public void onModuleCached(final String location){
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if(location.equals(LOCATION_CODE)){

                    }else if(location.equals(LOCATION_CODE_VIDEO)){

                    }
                }
            });
        }
        @Override
        public void onModuleLoaded(String location){
            if(location.equals(LOCATION_CODE)){

            }else if(location.equals(LOCATION_CODE_VIDEO)){

            }
        }
        @Override
        public void onModuleFailed(String location, String error, boolean isCache){

        }
        @Override
        public void onModuleClosed(final String location){
            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    if(location.equals(LOCATION_CODE)){

                    }else if(location.equals(LOCATION_CODE_VIDEO)){

                    }
                }
            });
        }
        @Override
        public void onModuleClicked(String location){}

        @Override
        public void onMediaFinished(boolean result){

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();

        // Assumes the disclaimer layout supplies a toolbar, because getSupportActionBar is used
        // without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Skipped when the activity is recreated with saved state, so the session and delayed load
        // are not started twice.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
            if(!AppTracker.isAdReady(LOCATION_CODE)){

            }
            if(!AppTracker.isAdReady(LOCATION_CODE_VIDEO)){

            }
            cacheDirectDeal();
        }

        /** OK Button **/
        okButton = findViewById (R.id.help_ok);
        // finish alone pops this screen and goes back to whatever activity opened it.
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        notOkButton = findViewById (R.id.not_ok);

        notOkButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finish only marks the activity to close, so the startActivity call below still
                // runs from this context.
                finish();
                // ACTION_MAIN with CATEGORY_HOME resolves to the launcher, and
                // FLAG_ACTIVITY_NEW_TASK opens it in its own task instead of this app's task.
                Intent main = new Intent(Intent.ACTION_MAIN);
                main.addCategory(Intent.CATEGORY_HOME);
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(main);
            }
        });

    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Destroys any current module, caches the "inapp" module, then loads it after
     * MODULE_LOAD_DELAY on the main thread's looper.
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
     * Uses the application context so the load does not depend on this activity still being alive.
     */
    private void showDirectDeal() {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
