/*
 * Feeds the launcher grid, where each cell shows the label and icon of one app from the shared
 * visible-app list. Tapping an icon starts that app, or opens the hide screen when the cell is
 * this launcher itself. The constructor also copies each entry's label, package name, class name
 * and permission into parallel arrays that the getters at the end return.
 */
package com.welrovan.hide.apps.hidelauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private List<ApplicationInfo> appsList = null;
    private Context mContext;



    private PackageManager packageManager;
    private RecyclerView mRecyclerView;

    private int[] is_checked;
    private boolean clicked = true;
    private String[] appClassNames;
    private String[] appPakageNames;
    private String[] permissionInfo;
    private String[] appNames;
    Intent intent;
    ApplicationInfo appinfo;



    ImageAdapter(Context context, List<ApplicationInfo> list){
        this.mContext = context;
        StartAppSDK.init(mContext, "YOUR_STARTAPP_APP_ID", false);
        // always shows the shared list of visible apps
        this.appsList = Helper.packges;


        packageManager = mContext.getPackageManager();


        // The arrays are sized once here, so later additions to or removals from Helper.packges
        // are not reflected in them.
        is_checked = new int[appsList.size()];
        appClassNames = new String[appsList.size()];
        appPakageNames = new String[appsList.size()];
        permissionInfo = new String[appsList.size()];
        appNames = new String[appsList.size()];
        // Index i in all four arrays refers to the same app, in the sorted order of the shared
        // list.
        for (int i = 0; i < appsList.size(); i++) {
            appNames[i] = appsList.get(i).loadLabel(packageManager).toString();
            appPakageNames[i] = appsList.get(i).packageName;
            appClassNames[i] = appsList.get(i).className;
            permissionInfo[i] = appsList.get(i).permission;
        }


        appinfo = mContext.getApplicationInfo();


    }


    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.snippet_list_row,null);

        return new RecyclerViewHolders(v);
    }


     @Override
     public void onBindViewHolder(RecyclerViewHolders holder, final int position){

        holder.appName.setText(appsList.get(position).loadLabel(packageManager));

        Drawable icon = appsList.get(position).loadIcon(packageManager);

        Glide.with(mContext).load(icon).into(holder.appIcon);

        // The listener captures the position at bind time and is replaced whenever a recycled
        // holder is bound again.
        holder.appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                // the launcher's own icon opens the hide screen
                if(appsList.get(position).packageName.equals(appinfo.packageName)){
                    intent = new Intent(mContext, HideActivity.class);
                    mContext.startActivity(intent);

                    StartAppAd.showAd(mContext);

                }else{
                    // Entries were added to Helper.packges only when this call returned non-null
                    // during loading; an app removed or disabled since then has none, and nothing starts.
                    intent = packageManager.getLaunchIntentForPackage(appsList.get(position).packageName);
                    if (intent != null) mContext.startActivity(intent);
                }
            }
        });




    }


    @Override
    public int getItemCount(){

        // The count is read from the shared list itself, not from the arrays built in the
        // constructor.
        return this.appsList.size();
    }

    /**
     * The field itself is returned, so a caller that writes into it changes the adapter's copy.
     */
    public String[] returnAppClassNames() {return this.appClassNames;}

    public String[] returnAppPakageNames() {return this.appPakageNames;}

    public String[] returnAppNames() {return this.appNames;}

    public String[] returnAppPermissionInfo() {return this.permissionInfo;}

}
