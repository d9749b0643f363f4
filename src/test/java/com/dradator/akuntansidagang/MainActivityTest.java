/*
 * Checks MainActivity's drawer navigation, its dashboard and the backup screen under Robolectric,
 * each test on an app freshly started in setUp. Helpers look up the fragment in the content
 * container, open drawer items and press the backup button. The backup tests compare the copy in
 * external storage with the app's database file, or expect the retry toast when storage permission
 * was not granted.
 */
package com.dradator.akuntansidagang;

import android.Manifest;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.TextView;

import com.dradator.akuntansidagang.fragment.BackupFragment;
import com.dradator.akuntansidagang.fragment.DashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.dradator.akuntansidagang.UserSteps.open;
import static com.dradator.akuntansidagang.UserSteps.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // With a company identity stored, MainActivity stays on its own screens (no first-run wizard).
        activity = startApp();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Returns the drawer's menu item so that a test can compare its title with the activity's
     * title after opening it.
     */
    private MenuItem choose(int itemId) {
        MenuItem item = ((NavigationView) activity.findViewById(R.id.main_drawer)).getMenu().findItem(itemId);
        open(activity, itemId);
        return item;
    }

    private void backUp() {
        // Opens the backup screen through the drawer and presses its button on the returned view.
        open(activity, R.id.navigation_back_up).findViewById(R.id.btn_backup).performClick();
    }

    @Test
    public void drawerItemOpensItsScreenAndSetsTitle() {
        MenuItem item = choose(R.id.navigation_back_up);

        assertTrue(content() instanceof BackupFragment);
        assertEquals(item.getTitle().toString(), activity.getTitle().toString());
    }

    @Test
    public void dashboardShowsStoredCompanyName() {
        assertTrue(content() instanceof DashboardFragment);
        TextView name = (TextView) content().getView().findViewById(R.id.tv_nama_perusahaan);
        assertEquals("PT Maju Jaya", name.getText().toString());
    }

    @Test
    public void backupWritesDatabaseToExternalStorage() {
        // Granted before the click; without it the backup only shows the retry toast, as the last
        // test checks.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        backUp();

        File backup = new File(Environment.getExternalStorageDirectory(), "DBAkunVer1.db");
        assertTrue(backup.length() > 0);
        // A byte count equal to the database file's shows a full copy saved under the same name.
        assertEquals(activity.getDatabasePath("DBAkunVer1.db").length(), backup.length());
    }

    @Test
    public void backupWithoutPermissionAsksToRetry() {
        backUp();

        assertTrue(ShadowToast.showedToast("Silahkan ulangi backup!"));
    }
}
