/*
 * App grid screen listing every installed app that has a launch intent, sorted by label, four per
 * row. LoadApps builds a fresh list on each visit, but only the first call in the process stores
 * it in Helper.packges. Later visits keep the shared list as the hide screen edited it, and
 * ImageAdapter draws from that shared list. Pressing back returns to MainActivity.
 */
package com.welrovan.hide.apps.hidelauncher;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainMenu extends AppCompatActivity {


    RecyclerView mRecyclerView;
    List<ApplicationInfo> applist = null;
    ImageAdapter listadaptor;
    PackageManager packageManager;
    private GridLayoutManager lLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        mRecyclerView = findViewById(R.id.grid_list);
        mRecyclerView.setHasFixedSize(true);

        //grid layout
        lLayout = new GridLayoutManager(MainMenu.this, 4, GridLayoutManager.VERTICAL, false);

        //grid layout managers
        mRecyclerView.setLayoutManager(lLayout);

        // The returned list is passed to the adapter, but the grid shows Helper.packges.
        applist = LoadApps();

        listadaptor = new ImageAdapter(MainMenu.this, applist);

        mRecyclerView.setAdapter(listadaptor);
    }

    // loading all installed apps and store in arraylist ______________________________________________________________________
    public List<ApplicationInfo> LoadApps() {

        packageManager = getPackageManager();

        ArrayList<ApplicationInfo> apps = new  ArrayList<ApplicationInfo>();

        List<ApplicationInfo> installedApplist = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : installedApplist) {

            // An exception for one package is printed, and only that app is left out.
            try {


                if (packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) {

                    apps.add(packageInfo);

                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        // String.compareTo is case-sensitive, so labels starting with capitals sort ahead of
        // lowercase ones, for example "Zoom" before "apple".
        Collections.sort(apps, new Comparator<ApplicationInfo>() {


            public int compare(ApplicationInfo apk1, ApplicationInfo apk2) {

                String name1 = (apk1.loadLabel(packageManager)).toString();
                String name2 = (apk2.loadLabel(packageManager)).toString();

                return name1.compareTo(name2);

            }
        });

        // the shared visible list is only filled on the first load
        if(Helper.loading)
        {
            // Clearing the flag first means every later visit skips this block and does not
            // overwrite the hidden-app edits.
            Helper.loading = false;

            Helper.packges = apps;
        }


        return apps;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starting MainActivity explicitly brings back the clock screen that finished itself when
        // the menu opened.
        startActivity(new Intent(MainMenu.this, MainActivity.class));

        StartAppAd.onBackPressed(this);

        finish();
    }


}
