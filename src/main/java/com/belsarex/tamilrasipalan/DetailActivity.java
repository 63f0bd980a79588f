/*
 * Shows one item from a JSON intent extra and, on first creation only, starts an AppTracker
 * session with a delayed module load. onCreate binds the views through setUpUIViews before any of
 * them is used. It then decodes the "movieModel" extra with Gson and passes the image URL to
 * ImageLoader, whose listener shows and hides the progress bar. It fills the title and description
 * views and builds the date line from the title view's text and the "getdate" extra. The ad steps
 * run only when savedInstanceState is null, so recreating the activity does not repeat them.
 */
package com.belsarex.tamilrasipalan;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.belsarex.tamilrasipalan.models.MovieModel;

/**
 * Shows one item passed in as JSON (image, title, description) plus a date line. On a fresh start
 * it also opens an AppTracker session and schedules a delayed module load.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {
    private static final String APP_API_KEY = "YOUR_APPTRACKER_API_KEY";
    private static final String LOCATION_CODE = "inapp";
    private static final String LOCATION_CODE_VIDEO = "video";
	/**
	 * Gap in milliseconds between caching the module and loading it: 5000 ms, or 5 seconds.
	 */
	private static int MODULE_LOAD_DELAY = 5000;
	private ImageView ivMovieIcon;
    private ProgressBar progressBar;
	private TextView tvMovie;
	private TextView tvYear;

    private TextView det_dis_date_txt;
    String getdate;

    /**
     * Registered with AppTracker in onCreate only on first creation; the cached and closed
     * callbacks use runOnUiThread because the SDK may call them off the main thread.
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
		setContentView(R.layout.detailactivity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        admob_ad_code();

        // The bundle is null only on a fresh launch; after a rotation or other recreation it is
        // non-null, so the session start and the 5-second delayed load happen once per launch
        // rather than once per recreation.
        if (savedInstanceState == null) {
            AppTracker.setModuleListener(leadboltListener);
            AppTracker.startSession(getApplicationContext(), APP_API_KEY);
            if(!AppTracker.isAdReady(LOCATION_CODE)){

            }
            if(!AppTracker.isAdReady(LOCATION_CODE_VIDEO)){

            }
            cacheDirectDeal();
        }

        // Read before the views are filled; if the extra is absent this is null, and the date line
        // below shows "title : null" through Java string concatenation.
        getdate = getIntent().getStringExtra("getdate");

        // setDisplayHomeAsUpEnabled adds the up arrow to the toolbar set as the action bar above;
        // the null check covers the case where no action bar is present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Must run before the extras are applied, because every view field used below is assigned
        // only here.
        setUpUIViews();

            // The typeface is built from the app's assets folder on each onCreate.
            Typeface custom_font = Typeface.createFromAsset(getAssets(),
                    "Bamini.ttf");

		MovieModel movieModel;
		// When the intent carries no extras, the block is skipped and the views keep their layout
		// defaults, with only the toolbar shown.
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String json = bundle.getString("movieModel");
			movieModel = new Gson().fromJson(json, MovieModel.class);
			// The image loads asynchronously, so the rest of onCreate continues at once; each of
			// the three end callbacks (failed, complete, cancelled) hides the progress bar so the
			// spinner never stays visible.
			ImageLoader.getInstance().displayImage(movieModel.getImage(),
					ivMovieIcon, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                                      Bitmap loadedImage) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            // Only the description view gets the custom font.
            tvYear.setTypeface(custom_font);
			tvMovie.setText(movieModel.getTitle());
			tvYear.setText(movieModel.getDescription());

            // The title is read back from the view just set, so it equals the model's title; for
            // example, title "Aries" and getdate "today" give "Aries : today".
            String title = tvMovie.getText().toString();

            det_dis_date_txt.setText(title+ " : " + getdate);
		}
	}

	@Override
	public void onClick(View view) {

	}

    /**
     * Each lookup returns null if the id is not in the detailactivity layout, and later calls on
     * that field would then throw.
     */
    private void setUpUIViews(){
		ivMovieIcon = findViewById(R.id.ivIcon);
		tvMovie = findViewById(R.id.tvMovie);
		tvYear = findViewById(R.id.tvYear);

        det_dis_date_txt = findViewById(R.id.det_dis_date_txt);
        progressBar = findViewById(R.id.progressBar);
	}

    /**
     * Drops any current module, caches "inapp", then loads it MODULE_LOAD_DELAY ms later. The
     * Handler posts to the calling thread's looper, here the main thread, and the delayed load is
     * not cancelled if the activity finishes first.
     */
    private void cacheDirectDeal(){

        // Destroying first keeps only one module active before the new cache request starts.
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
     * Uses the application context, so the load does not hold a reference to this activity once it
     * finishes.
     */
    private void showDirectDeal() {
        AppTracker.loadModule(getApplicationContext(), LOCATION_CODE);
    }
}
