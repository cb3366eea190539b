/*
 * Drives the hide screen through Robolectric as a user would: ticking a row's box hides that app
 * from the menu, unticking brings it back, and the ticks persist. Each test starts from
 * InstalledApps.reset and a hide screen opened from the menu's own icon. Visibility is read two
 * ways: from Helper.packges, the shared list the hide screen edits, and from a freshly built menu,
 * which shows what a later visit would see.
 */
package com.welrovan.hide.apps.hidelauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HideActivityTest {

    /**
     * Labels in the order the lists show them. Sorting is by character code, so capitals come
     * before "alpha" and the launcher's own label sorts first. NoLaunch is absent because it has
     * no launcher activity.
     */
    private static final List<String> ALL = Arrays.asList(InstalledApps.OWN_LABEL, "Mid", "Zeta", "alpha");

    private HideActivity hide;

    /** The menu first, as a user goes, then the launcher's own icon. */
    @Before
    public void openHideScreen() {
        InstalledApps.reset();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        RecyclerView grid = menu.findViewById(R.id.grid_list);
        InstalledApps.rows(grid).get(0).findViewById(R.id.appIcon).performClick();
        // Row 0 is the launcher's own icon, since its label sorts first. Building the hide screen
        // from the intent the menu actually started tests that path, not just the class.
        hide = Robolectric.buildActivity(HideActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private RecyclerView list(HideActivity activity) {
        return activity.findViewById(R.id.hide_grid_list);
    }

    private CheckBox check(HideActivity activity, String label) {
        // Looks the row up by label, since rows move when apps are added. This relies on labels
        // and rows coming from the same layout, in the same order.
        int row = InstalledApps.labels(list(activity), R.id.hideAppName).indexOf(label);
        return InstalledApps.rows(list(activity)).get(row).findViewById(R.id.hideCheck);
    }

    private List<String> menuLabels() {
        // A new menu on each call, so the result reflects the stored hidden state, not a view
        // built before the click.
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        return InstalledApps.labels(menu.findViewById(R.id.grid_list), R.id.appName);
    }

    private List<String> visibleLabels() {
        List<String> labels = new ArrayList<>();
        for (ApplicationInfo app : Helper.packges) {
            labels.add(app.loadLabel(hide.getPackageManager()).toString());
        }
        return labels;
    }

    @Test
    public void listShowsLaunchableAppsByLabelUnchecked() {
        assertEquals(1, ((GridLayoutManager) list(hide).getLayoutManager()).getSpanCount());
        assertEquals(ALL, InstalledApps.labels(list(hide), R.id.hideAppName));
        for (String label : ALL) {
            assertFalse(check(hide, label).isChecked());
        }
    }

    @Test
    public void checkingAnAppHidesItFromMenu() {
        check(hide, "Mid").performClick();
        assertEquals("Mid is hidden", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(InstalledApps.OWN_LABEL, "Zeta", "alpha"), visibleLabels());
        assertEquals(Arrays.asList(InstalledApps.OWN_LABEL, "Zeta", "alpha"), menuLabels());
    }

    @Test
    public void launcherCannotHideItself() {
        check(hide, InstalledApps.OWN_LABEL).performClick();
        assertEquals(InstalledApps.OWN_LABEL + " cannot hidden", ShadowToast.getTextOfLatestToast());
        assertEquals(ALL, menuLabels());
    }

    @Test
    public void uncheckingRestoresInLabelOrderAndStatesAreKept() {
        check(hide, "alpha").performClick();
        check(hide, "Mid").performClick();
        check(hide, "Mid").performClick();
        assertEquals("Mid is now visible", ShadowToast.getTextOfLatestToast());
        // Mid comes back between the own label and Zeta, by label order, rather than being
        // appended at the end; alpha stays hidden.
        assertEquals(Arrays.asList(InstalledApps.OWN_LABEL, "Mid", "Zeta"), visibleLabels());

        // A second hide screen built from scratch must read the ticks back from storage.
        HideActivity again = Robolectric.buildActivity(HideActivity.class).setup().get();
        assertTrue(check(again, "alpha").isChecked());
        assertFalse(check(again, "Mid").isChecked());
    }

    @Test
    public void statesFollowTheirAppsAfterAnInstall() {
        check(hide, "alpha").performClick();
        InstalledApps.install("com.example.beta", "Beta", true);
        HideActivity again = Robolectric.buildActivity(HideActivity.class).setup().get();
        // Beta sorts before every other label, so each old row moves down one. The checks below
        // show that states follow their packages, not row positions.
        assertEquals("Beta", InstalledApps.labels(list(again), R.id.hideAppName).get(0));
        assertTrue(check(again, "alpha").isChecked());
        assertFalse(check(again, "Zeta").isChecked());
    }

    @Test
    public void backGoesToMenuAndFinishes() {
        hide.onBackPressed();
        assertEquals(MainMenu.class.getName(),
                shadowOf(hide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(hide.isFinishing());
    }

    @Test
    public void storedFlagsReadWithDefaults() {
        assertArrayEquals(new int[0], hide.getHiddenAppPakageNames());
        hide.getSharedPreferences("HideAppPackages", Context.MODE_PRIVATE).edit()
                .putInt("array_size", 2).putInt("array_0", 1).commit();
        // Only array_0 is stored, so the second of the two entries comes back as 8, the value read
        // for a missing key.
        assertArrayEquals(new int[] {1, 8}, hide.getHiddenAppPakageNames());
    }
}
