/*
 * Stand-in for StartApp's ad SDK, which no registry here serves: init does nothing, so the
 * launcher runs without an ad service.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
