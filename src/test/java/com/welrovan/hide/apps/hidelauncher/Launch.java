package com.welrovan.hide.apps.hidelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the launcher in its host, Robolectric, as the system does on HOME, and prints the home
 * screen once the clock has ticked. Run it with `mvn test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, home).setup().get();
        System.out.println("Home screen: " + activity.getClass().getName() + ", time " + awaitClock(activity));
    }

    /** Runs the main looper until the clock thread's first tick has set the time text, 5 s at most. */
    static CharSequence awaitClock(Activity home) throws InterruptedException {
        TextView time = home.findViewById(R.id.time);
        for (int i = 0; i < 50 && time.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return time.getText();
    }
}
