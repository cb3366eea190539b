/*
 * Checks the home screen that the launcher intent opens: its search bar and clock, and that
 * tapping the clock or elsewhere opens the menu and finishes the home screen. The clock test waits
 * on the clock thread through Launch.awaitClock, and another test checks that this thread stops
 * once the activity is destroyed.
 */
package com.welrovan.hide.apps.hidelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails if the manifest's launcher entry is not MainActivity, before any view is checked.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private void assertMenuOpenedAndFinished(MainActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void launcherIntentOpensHomeScreenLayout() {
        MainActivity home = start();
        assertNotNull(home.findViewById(R.id.google_searchbar));
        assertNotNull(home.findViewById(R.id.time));
    }

    @Test
    public void clockShowsCurrentTimeAfterTick() throws InterruptedException {
        MainActivity home = start();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a");
        // The time is formatted both before and after the wait, so a minute rolling over during
        // the wait still passes. The format must match what the clock shows.
        String before = format.format(new Date());
        String time = Launch.awaitClock(home).toString();
        String after = format.format(new Date());
        assertTrue(time + " not in " + before + ".." + after, Arrays.asList(before, after).contains(time));
    }

    @Test
    public void searchBarTapStartsWebSearch() {
        MainActivity home = start();
        home.findViewById(R.id.google_searchbar).performClick();
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void menuControlTapOpensMenu() {
        MainActivity home = start();
        home.findViewById(R.id.time).performClick();
        assertMenuOpenedAndFinished(home);
    }

    @Test
    public void finishedHomeScreenStopsItsClock() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.time).performClick();
        // Clicking the clock first makes the activity finish. The lifecycle is then run through to
        // destroy, as the system would.
        controller.pause().stop().destroy();
        // join waits up to 3 s for the clock thread to end; isAlive then tells whether destroying
        // the activity stopped it.
        controller.get().t.join(3000);
        assertFalse(controller.get().t.isAlive());
    }

    @Test
    public void touchElsewhereOpensMenu() {
        MainActivity home = start();
        View screen = home.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A single down event 5 pixels in from the bottom-left corner of the window; the assertion
        // expects this alone, with no up event, to open the menu.
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, screen.getHeight() - 5, 0));
        assertMenuOpenedAndFinished(home);
    }
}
