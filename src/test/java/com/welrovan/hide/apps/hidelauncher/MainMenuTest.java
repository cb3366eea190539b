/*
 * Checks the app menu: a four-column grid of launchable apps sorted by label, icon taps that
 * launch an app or open the hide screen, back, and the adapter's detail arrays. Each test starts
 * from InstalledApps.reset and a freshly built menu, and finds rows by label, so positions follow
 * the sort order.
 */
package com.welrovan.hide.apps.hidelauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private MainMenu menu;
    private RecyclerView grid;

    @Before
    public void openMenu() {
        InstalledApps.reset();
        menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        grid = menu.findViewById(R.id.grid_list);
    }

    private void tapIcon(String label) {
        // Labels and rows come from the same layout, so a label's index is its row's index.
        List<String> labels = InstalledApps.labels(grid, R.id.appName);
        View row = InstalledApps.rows(grid).get(labels.indexOf(label));
        row.findViewById(R.id.appIcon).performClick();
    }

    @Test
    public void gridShowsLaunchableAppsByLabelInFourColumns() {
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList(InstalledApps.OWN_LABEL, "Mid", "Zeta", "alpha"),
                InstalledApps.labels(grid, R.id.appName));
        // Four, not five: NoLaunch has no launcher activity and is left out.
        assertEquals(4, Helper.packges.size());
    }

    @Test
    public void iconTapStartsThatAppsLaunchIntent() {
        tapIcon("alpha");
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.example.alpha", next.getComponent().getPackageName());
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void iconOfAnAppDisabledSinceLoadingStartsNothing() {
        // The app is disabled after the grid was built, so its row is still there. The tap must
        // find the app gone and start nothing.
        menu.getPackageManager().setApplicationEnabledSetting("com.example.alpha",
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        tapIcon("alpha");
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void ownIconOpensHideScreen() {
        // The launcher's own icon opens the hide screen instead of launching an app.
        tapIcon(InstalledApps.OWN_LABEL);
        assertEquals(HideActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesHomeAndFinishesMenu() {
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void adapterReturnsListedAppsDetails() {
        ImageAdapter adapter = (ImageAdapter) grid.getAdapter();
        // The arrays run parallel to the grid order: index 1 is Mid, 2 is Zeta and 3 is alpha,
        // each value set by InstalledApps.install.
        assertArrayEquals(new String[] {InstalledApps.OWN_LABEL, "Mid", "Zeta", "alpha"}, adapter.returnAppNames());
        assertEquals("com.example.mid", adapter.returnAppPakageNames()[1]);
        assertEquals("com.example.zeta.App", adapter.returnAppClassNames()[2]);
        assertEquals("com.example.alpha.OPEN", adapter.returnAppPermissionInfo()[3]);
    }
}
