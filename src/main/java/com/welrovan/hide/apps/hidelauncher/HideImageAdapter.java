package com.welrovan.hide.apps.hidelauncher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * adaptor for apps list
 */


public class HideImageAdapter extends RecyclerView.Adapter<HideRecyclerViewHolders>  {
    /**
     * Rows are indexed by position into this list and into Helper.hide_is_checked, so both must
     * share order and length.
     */
    private List<ApplicationInfo> appsList = null; //array list to initiate all apps of applications
    private Context mContext; // context of applications
    ApplicationInfo hideappinfo; // Applications info to get information of apps

    private PackageManager hidepackageManager; // to get package manager of installed apps
    private RecyclerView hidemRecyclerView; // recycler view  to hold apps list
    private boolean clicked = true;



    // constructor of adaptor
    HideImageAdapter(Context context, List<ApplicationInfo> appsList) {

        this.mContext = context;
        StartAppSDK.init(mContext, "YOUR_STARTAPP_APP_ID", false);


        this.appsList = appsList; // apps list to load icon and name onto recyclerview adaptor

        hidepackageManager = mContext.getPackageManager(); // get package manager of installed app

        hideappinfo = mContext.getApplicationInfo(); // store all package information in a variable

        // Rebuilt on every visit, matching apps by package name, so each state follows its app when
        // apps are installed or removed: an app missing from the menu's list Helper.packges is checked.
        Helper.hide_is_checked = new int[appsList.size()]; // initiate array to store apps index

        for (int i = 0; Helper.packges != null && i < appsList.size(); i++) {

            Helper.hide_is_checked[i] = 1;

            for (ApplicationInfo shown : Helper.packges)

                if (shown.packageName.equals(appsList.get(i).packageName)) Helper.hide_is_checked[i] = 0;

        }

    }








    /* get view holder and bind all views
     *------------------------------------------------------------------------
     */
    @Override
    public HideRecyclerViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hide_list_row,null);

        return new HideRecyclerViewHolders(v);
    }








    /* bind data from recycler view holder to all UI elements
     *----------------------------------------------------------------------
     */
    @Override
    public void onBindViewHolder(@NonNull final HideRecyclerViewHolders holder, final int position) {


        //setting apps name text
        holder.hideappName.setText(appsList.get(position).loadLabel(hidepackageManager));

        // setting apps icon image
        Drawable icon = appsList.get(position).loadIcon(hidepackageManager);

        Glide.with(mContext).load(icon).into(holder.hideappIcon);


        /* setting apps check box clicked onto recycler view holder
         * _ _____________________________________________________________
         */

        if(Helper.hide_is_checked[position]==0) // if value at array position is 0
        {
            // Holders are recycled, so each bind sets the checkbox explicitly. Any value other
            // than 0 or 1 leaves the previous row's state showing.
            holder.hideappCheckBox.setChecked(false);

        }

        else if(Helper.hide_is_checked[position]==1)   // if value at array position is 1 the app is hidden
        {
            holder.hideappCheckBox.setChecked(true);

        }




        // performing check box click actions
        //----------------------------------------------------------------------------------------------------------

        holder.hideappCheckBox.setOnClickListener(new View.OnClickListener() {
            // Every bind replaces the holder's listener, and position is the one captured at this
            // bind.
            @Override
            public void onClick(View v) {


                // if check box checked then
                if (holder.hideappCheckBox.isChecked()) {

                    Helper.hide_is_checked[position] = 1; // set position value to 1


                    ApplicationInfo appinfo = appsList.get(position); //getting ith application information


                    // if the package is not this launcher's own package, to prevent hiding the launcher app
                    if (!appinfo.packageName.equals(mContext.getApplicationInfo().packageName)) {

                        // Matching is by package name because these entries and Helper.packges
                        // come from separate getInstalledApplications calls and are distinct
                        // objects.
                        for (int i = 0; i < Helper.packges.size(); i++) {

                            //if any array positon found with same package name then remove from launcher view
                            if (appinfo.packageName.equals(Helper.packges.get(i).packageName)) {


                                Helper.packges.remove(i); // remove package from view


                                // sort package in arraylist again
                                Collections.sort(Helper.packges, new Comparator<ApplicationInfo>() {


                                    public int compare(ApplicationInfo apk1, ApplicationInfo apk2) {

                                        String name1 = (apk1.loadLabel(hidepackageManager)).toString();
                                        String name2 = (apk2.loadLabel(hidepackageManager)).toString();

                                        return name1.compareTo(name2);

                                    }

                                });

                            }

                        }

                        // show toast message
                        Toast.makeText(mContext, appinfo.loadLabel(hidepackageManager) + " is hidden", Toast.LENGTH_LONG).show();

                    }

                    // if package name is equal to launcher name
                    else {

                        Helper.hide_is_checked[position] = 0; // it stays visible, so its row is unchecked again

                        // show toast message
                        Toast.makeText(mContext, appinfo.loadLabel(hidepackageManager) + " cannot hidden", Toast.LENGTH_LONG).show();
                    }


                    // set item in array list to changed
                    notifyItemChanged(position);


                } else if (!holder.hideappCheckBox.isChecked()) {


                    Helper.hide_is_checked[position] = 0; // set position to 0 in array

                    ApplicationInfo appinfo = appsList.get(position); // getting information of application at postion


                    // to prevent add launcher app into arraylist by package name
                    if (appinfo.packageName.equals(mContext.getApplicationInfo().packageName)) {


                        // toast message
                        Toast.makeText(mContext, appinfo.loadLabel(hidepackageManager) + " cannot hidden", Toast.LENGTH_LONG).show();

                        StartAppAd.showAd(mContext);

                    }

                    else {

                        // add() appends at the end, so the list is re-sorted to keep the menu
                        // alphabetical.
                        Helper.packges.add(appinfo); // add app back to the visible list

                        // sort apps in arraylist by name
                        Collections.sort(Helper.packges, new Comparator<ApplicationInfo>() {


                            public int compare(ApplicationInfo apk1, ApplicationInfo apk2) {

                                String name1 = (apk1.loadLabel(hidepackageManager)).toString();
                                String name2 = (apk2.loadLabel(hidepackageManager)).toString();

                                return name1.compareTo(name2);

                            }

                        });

                        // show toast message
                        Toast.makeText(mContext, appinfo.loadLabel(hidepackageManager) + " is now visible", Toast.LENGTH_LONG).show();

                        // An ad is shown only when unchecking, not when hiding.
                        StartAppAd.showAd(mContext);
                    }

                    // setting holder view to change
                    notifyItemChanged(position);

                }

            }
        });


    }







    /**
     * The count follows appsList, not the length of Helper.hide_is_checked.
     */
    @Override
    public int getItemCount() {
        // return the number of rows in the recycler view
        return this.appsList.size();
    }


}
