/*
 * Drives the first-run wizard from end to end. MainActivity on an empty database starts
 * IntroAwalActivity, and the test builds that activity from the same intent. It then walks the
 * ViewPager by clicking the wizard's own Lanjut and Selesai buttons and each page's process or
 * skip button. Each step is checked by the page index it lands on and by what it stored: the
 * company identity in the database, and the period and password in default SharedPreferences.
 * openWizard sets main, intro and pager, so every test calls it first.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.error;
import static com.dradator.akuntansidagang.UserSteps.find;
import static com.dradator.akuntansidagang.UserSteps.idle;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.intro.IntroAddPasswordFragment;
import com.dradator.akuntansidagang.intro.IntroAwalActivity;
import com.dradator.akuntansidagang.intro.IntroAwalPeriodeFragment;
import com.dradator.akuntansidagang.intro.IntroIdentitasPerusahaanFragment;
import com.dradator.akuntansidagang.util.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The first-run wizard, opened from MainActivity on a fresh database and driven by its buttons. */
@RunWith(RobolectricTestRunner.class)
public class IntroWizardTest {
    private MainActivity main;
    private IntroAwalActivity intro;
    private ViewPager pager;

    @Test
    public void wizardStoresIdentityPeriodAndPasswordThenReturns() {
        openWizard();
        click("Lanjut");
        assertEquals(1, pager.getCurrentItem());
        click("Lanjut");
        // Page 1 is the identity form, and the wizard refuses to move on until the company has
        // been saved, so the index stays at 1.
        assertEquals("forward refused before saving", 1, pager.getCurrentItem());

        View identitas = page(IntroIdentitasPerusahaanFragment.class);
        identitas.findViewById(R.id.btn_proses).performClick();
        assertEquals("Nama Perusahaan harus diisi!", error(identitas, R.id.text_input_nama_perusahaan));
        // A failed validation stores nothing; no identity row exists until the form passes.
        assertNull(DBHelper.getIdentitasPerusahaan());
        saveIdentity();
        assertEquals("Toko Maju", DBHelper.getIdentitasPerusahaan().getNamaPerusahaan());
        assertEquals("Jl. Melati 1", DBHelper.getIdentitasPerusahaan().getAlamat());
        // Saving the identity also moves the pager to page 2 without a Lanjut click.
        assertEquals(2, pager.getCurrentItem());

        View periode = page(IntroAwalPeriodeFragment.class);
        ((Spinner) periode.findViewById(R.id.spn_bulan)).setSelection(2);
        ((Spinner) periode.findViewById(R.id.spn_tahun)).setSelection(5);
        periode.findViewById(R.id.btn_proses).performClick();
        assertEquals(3, prefs().getInt("bulan_awal", 0));
        assertEquals(2005, prefs().getInt("tahun_awal", 0));
        assertEquals(3, pager.getCurrentItem());

        View pass = page(IntroAddPasswordFragment.class);
        type(pass, R.id.et_password, "rahasia");
        pass.findViewById(R.id.btn_proses).performClick();
        assertEquals("rahasia", prefs().getString("password", null));
        assertTrue(prefs().getBoolean("isPass", false));
        assertEquals(4, pager.getCurrentItem());

        click("Selesai");
        assertTrue(intro.isFinishing());
        assertFalse("MainActivity is left beneath", main.isFinishing());
        // Drains the intents the wizard started, so the null check below sees only what the second
        // MainActivity starts.
        while (shadowOf(intro).getNextStartedActivity() != null) { } // the wizard's permission request
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the identity, period and password saved, a second start opens no wizard.
        assertNull("no wizard on the second start", shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void skippingThePasswordLeavesTheAppUnlocked() {
        openWizard();
        click("Lanjut");
        saveIdentity();
        page(IntroAwalPeriodeFragment.class).findViewById(R.id.btn_proses).performClick();
        page(IntroAddPasswordFragment.class).findViewById(R.id.btn_skip).performClick();
        // Reading with a default of true means a false result proves the skip wrote false rather
        // than leaving the key unset.
        assertFalse(prefs().getBoolean("isPass", true));
        assertEquals(4, pager.getCurrentItem());
    }

    private void openWizard() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A fresh database is what makes MainActivity start the wizard, and that intent then
        // builds the wizard as the system would.
        assertEquals(IntroAwalActivity.class.getName(), next.getComponent().getClassName());
        intro = Robolectric.buildActivity(IntroAwalActivity.class, next).setup().get();
        pager = find(intro.getWindow().getDecorView(), ViewPager.class);
    }

    private void saveIdentity() {
        View v = page(IntroIdentitasPerusahaanFragment.class);
        int[] ids = {R.id.et_nama_perusahaan, R.id.et_alamat, R.id.et_kota, R.id.et_npwp, R.id.et_nomor_telp};
        String[] values = {"Toko Maju", "Jl. Melati 1", "Bandung", "01.234.567.8-901.000", "022123456"};
        for (int i = 0; i < ids.length; i++) type(v, ids[i], values[i]);
        UserSteps.click(v, R.id.btn_proses);
    }

    /** Clicks the shown stand-in button whose label is exactly this. */
    private void click(String label) {
        ArrayList<View> found = new ArrayList<>();
        intro.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text that contains the label, ignoring case, so views
        // whose text only contains it are dropped; exactly one must remain.
        found.removeIf(v -> !label.contentEquals(((TextView) v).getText()));
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        idle();
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment f : intro.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first attached fragment of that type and fails when that
            // page has not been created.
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private SharedPreferences prefs() {
        // The wizard writes the period and password to the app's default preferences, so any
        // context in the app reads the same values.
        return PreferenceManager.getDefaultSharedPreferences(intro);
    }
}
