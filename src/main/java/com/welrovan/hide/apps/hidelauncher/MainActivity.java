/*
 * Home screen that shows a twelve-hour clock, refreshed each second by a background thread, and
 * leads to the app menu. onCreate starts the thread, which posts refreshTime to the UI thread, and
 * onDestroy interrupts it. A touch that the views do not handle, or onCLickMainMenu, starts
 * MainMenu, shows an ad and finishes this screen.
 */
package com.welrovan.hide.apps.hidelauncher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends AppCompatActivity {

    RelativeLayout googleSearchBar;
    Calendar calander;
    SimpleDateFormat simpleDateFormat;
    String gettime;
    TextView time;
    Time today;
    Thread t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        googleSearchBar = findViewById(R.id.google_searchbar);
        time = findViewById(R.id.time);
        today = new Time(Time.getCurrentTimezone());

        // refreshes the clock once per second
        t = new Thread() {

            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        // The first refresh comes one second after start, so until then the clock
                        // shows whatever text the layout sets.
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshTime();
                            }
                        });
                    }
                } catch (InterruptedException ex) { }
            }
        };

        t.start();
    }

    public void data(View view) {
        // The search intent carries no query, so the user types the query in the app that handles
        // it.
        startActivity(new Intent(Intent.ACTION_WEB_SEARCH));
    }

    public void refreshTime() {
        calander = Calendar.getInstance();
        // "hh:mm a" gives twelve-hour time with a marker, for example 14:05 becomes "02:05 PM".
        simpleDateFormat = new SimpleDateFormat("hh:mm a");
        gettime = simpleDateFormat.format(calander.getTime());
        today.setToNow();


        time.setText(gettime);

    }

    public void onCLickMainMenu(View v){
        startActivity(new Intent(MainActivity.this, MainMenu.class));

        StartAppAd.showAd(this);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        t.interrupt(); // stops the clock thread, which would otherwise keep running and hold this screen
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        startActivity(new Intent(MainActivity.this, MainMenu.class));

        StartAppAd.showAd(this);

        finish();

        return true;
    }

}
