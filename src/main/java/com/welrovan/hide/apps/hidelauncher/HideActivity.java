/*
 * Shows every launchable installed app in a one-column list, where a checked box means the app is
 * hidden from the app grid. onCreate loads and sorts the apps, then hands them to
 * HideImageAdapter, which edits the shared Helper.packges list as boxes change. Pressing back
 * starts MainMenu, whose grid is rebuilt from that shared list, so the edits show there.
 */
package com.welrovan.hide.apps.hidelauncher;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class HideActivity extends AppCompatActivity {

    RecyclerView hidemRecyclerView;
    List<ApplicationInfo> hideapplist = null;
    HideImageAdapter hidelistadaptor;
    PackageManager packageManager;
    private GridLayoutManager hidelLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        hidemRecyclerView = findViewById(R.id.hide_grid_list);
        hidemRecyclerView.setHasFixedSize(true);
        // Each adapter rebuilds Helper.hide_is_checked to this list's length and order.
        hideapplist = LoadApps();
        // apps list adaptor
        hidelistadaptor = new HideImageAdapter(HideActivity.this, hideapplist);

        //grid layout
        hidelLayout = new GridLayoutManager(HideActivity.this, 1);


        //grid layout managers
        hidemRecyclerView.setLayoutManager(hidelLayout);
        hidemRecyclerView.setAdapter(hidelistadaptor);




    }




    // loading all installed apps and store in arraylist ______________________________________________________________________
    public List<ApplicationInfo> LoadApps(){

        // This local list shadows Helper.packges, so loading here never changes the shared visible
        // list.
        ArrayList<ApplicationInfo> packges= new ArrayList<ApplicationInfo>();


        packageManager = getPackageManager();

        List<ApplicationInfo> installedApplist = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);


        for (ApplicationInfo packageInfo : installedApplist) {

            // Each package is checked on its own, so an exception from one app is printed and only
            // that app is skipped.
            try {


                // Only apps the system can start from a launcher are listed.
                if (packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) {


                    // Both branches add the app, so the list holds every app with a launch intent,
                    // system or not.
                    if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {


                        packges.add(packageInfo);

                    }

                    else {

                            packges.add(packageInfo);

                    }

                }


            }
            catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        // Labels are loaded on every comparison, and String.compareTo is case-sensitive, so "Zoom"
        // sorts before "apple" because uppercase letters have smaller code points.
        Collections.sort(packges, new Comparator<ApplicationInfo>() {


            public int compare(ApplicationInfo apk1, ApplicationInfo apk2) {

                String name1 = (apk1.loadLabel(packageManager)).toString();
                String name2 = (apk2.loadLabel(packageManager)).toString();

                return name1.compareTo(name2);

            }

        });


        return packges;
    }


    // back start menu activity on back key press
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A new MainMenu runs its onCreate again and rebuilds its adapter from the edited
        // Helper.packges.
        startActivity(new Intent (HideActivity.this, MainMenu.class));
        StartAppAd.onBackPressed(this);
        finish();
    }



    // reads stored int values from shared preferences

    public int[] getHiddenAppPakageNames(){

        SharedPreferences prefs = getSharedPreferences("HideAppPackages", MODE_PRIVATE);

        // With no stored size the array is empty, and any missing element reads as 8.
        int size = prefs.getInt("array_size", 0);
        int array[] = new int[size];

        for(int i=0;i<size;i++)

            array[i] = prefs.getInt("array_" + i, 8);

        return array;
    }


}
