package com.welrovan.hide.apps.hidelauncher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one snippet_list_row's views, looked up once so binding never repeats findViewById.
 */
public class RecyclerViewHolders extends RecyclerView.ViewHolder {

    public TextView appName; // name of application
    public ImageView appIcon; // icon of application

    public RecyclerViewHolders(View itemView) {

        super(itemView);

        appName = itemView.findViewById(R.id.appName);
        appIcon = itemView.findViewById(R.id.appIcon);
    }
}
