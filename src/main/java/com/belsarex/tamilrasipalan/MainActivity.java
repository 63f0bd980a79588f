/*
 * Lists the titles of the day's readings and opens a detail screen for the tapped one. onCreate
 * sets the layout, toolbar and banner, wires the row click, then checks connectivity: offline it
 * shows a message and stops; online it reads the JSON feed on a background thread and posts the
 * parsed array to the UI thread, where showMovies fills the list. The movieModels array is shared
 * between showMovies, which replaces it, and the click listener, which reads it by row position.
 */
package com.belsarex.tamilrasipalan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belsarex.tamilrasipalan.models.MovieModel;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Home screen: the list of the day's readings from the feed at R.string.feed_url. Tapping one
 * opens DetailActivity with the item as JSON and today's date.
 */
public class MainActivity extends BaseActivity {

    private ListView lvMovies;
    private TextView tvMessage;
    /**
     * Replaced only when a feed parses. Row i of the adapter is built from element i, so a tapped
     * position always indexes the matching item.
     */
    private MovieModel[] movieModels = new MovieModel[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView, because admob_ad_code looks the banner up in the inflated
        // layout.
        admob_ad_code();

        tvMessage = findViewById(R.id.tvMessage);
        lvMovies = findViewById(R.id.lvMovies);
        lvMovies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                // The whole item travels as a Gson JSON string under "movieModel"; the receiver
                // has to parse it back with the same model class.
                intent.putExtra("movieModel", new Gson().toJson(movieModels[position]));
                // Two-digit day and month, then four-digit year, dash-separated; Locale.US keeps
                // the digits ASCII whatever the device locale.
                intent.putExtra("getdate", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                startActivity(intent);
            }
        });

        // Returning here starts no thread, so the list keeps no adapter and only the offline text
        // shows.
        if (!Network_info.isOnline(this)) {
            tvMessage.setText(R.string.offline_msg);
            return;
        }
        // Read on the UI thread and made final so the background Runnable can capture it.
        final String feedUrl = getString(R.string.feed_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MovieModel[] models = null;
                // Any failure in opening, reading or parsing is caught and leaves models null;
                // try-with-resources closes the reader either way.
                try (Reader reader = new InputStreamReader(new URL(feedUrl).openStream(), "UTF-8")) {
                    models = new Gson().fromJson(reader, MovieModel[].class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final MovieModel[] result = models;
                // Views may only be touched on the UI thread, so the result, null or not, is
                // handed over here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMovies(result);
                    }
                });
            }
        }).start();
    }

    /** Lists the titles, or says that the feed could not be loaded when it gave nothing. */
    private void showMovies(MovieModel[] models) {
        // A null result keeps any earlier movieModels and leaves the list as it was.
        if (models == null) {
            tvMessage.setText(R.string.feed_error);
            return;
        }
        movieModels = models;
        String[] titles = new String[models.length];
        for (int i = 0; i < models.length; i++) {
            titles[i] = models[i].getTitle();
        }
        lvMovies.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; anything else goes to the default handling.
        if (item.getItemId() == R.id.action_disclaimer) {
            startActivity(new Intent(this, Disclaimer.class));
            return true;
        }
        if (item.getItemId() == R.id.action_feedback) {
            startActivity(new Intent(this, Feedback.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
