package com.welrovan.hide.apps.hidelauncher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one hide_list_row's views, looked up once so binding never repeats findViewById.
 */
public class HideRecyclerViewHolders extends RecyclerView.ViewHolder {

    public TextView hideappName; // name of application
    public ImageView hideappIcon; // icon of application
    public CheckBox hideappCheckBox; // check box to hide or show the application



    public HideRecyclerViewHolders(View itemView) {

        super(itemView);

        hideappName = itemView.findViewById(R.id.hideAppName);
        hideappIcon = itemView.findViewById(R.id.hideAppIcon);
        hideappCheckBox = itemView.findViewById(R.id.hideCheck);



    }








}
