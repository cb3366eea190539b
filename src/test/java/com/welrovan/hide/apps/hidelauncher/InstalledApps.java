/*
 * Installs fake apps into Robolectric's package manager and reads back the rows a RecyclerView
 * binds, for the activity tests. reset runs before each test, and install can add more apps later.
 * rows lays a list out so its children exist before labels reads their text.
 */
package com.welrovan.hide.apps.hidelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Test helper: apps installed in Robolectric's package manager, and the rows a list shows. */
final class InstalledApps {

    static final String OWN_LABEL = "Hide Launcher";

    /** Sets the app's statics back and installs Zeta, alpha and Mid with a launch intent, NoLaunch without. */
    static void reset() {
        // Helper's fields are static, so without this a value left by an earlier test would carry
        // over into the next activity.
        Helper.loading = true;
        install("com.example.zeta", "Zeta", true);
        install("com.example.alpha", "alpha", true);
        install("com.example.mid", "Mid", true);
        install("com.example.nolaunch", "NoLaunch", false);
    }

    static void install(String packageName, String label, boolean launchable) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns this label, which the lists sort and show. className and permission
        // are set so the adapter's detail arrays have known values to read back.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.className = packageName + ".App";
        info.applicationInfo.permission = packageName + ".OPEN";
        pm.installPackage(info);
        // Only an activity with MAIN and LAUNCHER makes an app appear in the lists. NoLaunch is
        // installed without one to check that it stays out.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /** Lays the list out and returns its bound rows in order. */
    static List<View> rows(RecyclerView list) {
        // Until a RecyclerView is measured and laid out, it has no child views. Only rows that fit
        // are bound and returned, and 4000 pixels of height holds every row in these tests.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of each row's label view. */
    static List<String> labels(RecyclerView list, int labelId) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(list)) {
            labels.add(((TextView) row.findViewById(labelId)).getText().toString());
        }
        return labels;
    }

    private InstalledApps() {
    }
}
