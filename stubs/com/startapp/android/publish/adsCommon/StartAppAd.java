/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: no ad is shown, so the
 * launcher runs without an ad service.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }
}
