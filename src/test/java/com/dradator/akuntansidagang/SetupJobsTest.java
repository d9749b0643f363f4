/*
 * Drives MainActivity under Robolectric through its setup screens and checks both what the widgets
 * show and what is stored. The lock dialog and the password screen are checked against the default
 * SharedPreferences keys 'password' and 'isPass', and the company identity form against its single
 * table row. The chart of accounts pages are checked against COAModel rows and against the opening
 * trial balance activity. Each test starts the app itself, through startApp or its own
 * buildActivity, then acts through UserSteps helpers: screens are reached by drawer item and
 * dialogs by the latest dialog shown.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.click;
import static com.dradator.akuntansidagang.UserSteps.confirm;
import static com.dradator.akuntansidagang.UserSteps.dialog;
import static com.dradator.akuntansidagang.UserSteps.dialogView;
import static com.dradator.akuntansidagang.UserSteps.error;
import static com.dradator.akuntansidagang.UserSteps.menu;
import static com.dradator.akuntansidagang.UserSteps.open;
import static com.dradator.akuntansidagang.UserSteps.row;
import static com.dradator.akuntansidagang.UserSteps.rows;
import static com.dradator.akuntansidagang.UserSteps.startApp;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Table;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** App lock, password screen, company identity and chart of accounts, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

    /**
     * Default preferences of the Robolectric application; the lock test writes 'password' and
     * 'isPass' here before launch, and the password test reads them back after each step.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appLockRefusesAWrongPasswordAndAsksAgainOnEveryResume() {
        // A stored company identity keeps the first-run wizard from coming up, so the latest
        // dialog after setup is the lock.
        new IdentitasPerusahaanModel("PT Maju Jaya", "Jl. Merdeka 1", "Bandung", "01", "022").insert();
        prefs().edit().putString("password", "rahasia").putBoolean("isPass", true).commit();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

        Dialog lock = dialog();
        assertTrue(lock.isShowing());
        // A wrong password keeps the dialog open and shows exactly one toast.
        type(dialogView(), R.id.et_password, "salah");
        click(dialogView(), R.id.btn_ok);
        assertTrue(lock.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Password Anda Salah!!!", ShadowToast.getTextOfLatestToast());
        // Back does not dismiss the lock either, so the app cannot be entered past it.
        lock.onBackPressed();
        assertTrue(lock.isShowing());

        type(dialogView(), R.id.et_password, "rahasia");
        click(dialogView(), R.id.btn_ok);
        assertFalse(lock.isShowing());

        // Running the lifecycle back to resume must build a new lock dialog rather than reshow the
        // one just closed, which assertNotSame checks.
        app.pause().stop().restart().start().resume();
        assertNotSame(lock, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void passwordScreenSetsChangesAndRemovesThePassword() {
        MainActivity app = startApp();
        View screen = open(app, R.id.navigation_password);
        // With no password stored, the old-password field is hidden, and an empty new password
        // only sets an error, leaving isPass false.
        assertEquals(View.GONE, screen.findViewById(R.id.text_input_password_lama).getVisibility());
        click(screen, R.id.btn_proses);
        assertEquals("Anda belum memasukan password!", error(screen, R.id.text_input_password_baru));
        assertFalse(prefs().getBoolean("isPass", false));

        // 'satu' is accepted without an old password since none exists yet; both keys are written
        // and the toast names the new password.
        type(screen, R.id.et_password_baru, "satu");
        click(screen, R.id.btn_proses);
        assertTrue(prefs().getBoolean("isPass", false));
        assertEquals("satu", prefs().getString("password", ""));
        assertEquals("Password satu berhasil disimpan.", ShadowToast.getTextOfLatestToast());

        // The screen is looked up again in R.id.content so the checks see what the container holds
        // after the save; the old-password field is visible now that a password exists.
        screen = content(app);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_input_password_lama).getVisibility());
        type(screen, R.id.et_password_lama, "salah");
        type(screen, R.id.et_password_baru, "dua");
        click(screen, R.id.btn_proses);
        // A wrong old password is refused with a toast and the stored 'satu' stays.
        assertEquals("Password lama yang Anda masukan tidak sesuai.", ShadowToast.getTextOfLatestToast());
        assertEquals("satu", prefs().getString("password", ""));

        screen = content(app);
        type(screen, R.id.et_password_lama, "satu");
        type(screen, R.id.et_password_baru, "dua");
        click(screen, R.id.btn_proses);
        assertEquals("dua", prefs().getString("password", ""));
        assertEquals("Password dua berhasil disimpan.", ShadowToast.getTextOfLatestToast());

        // Removing sets isPass false and hides the old-password field again.
        click(content(app), R.id.btn_hapus_pass);
        assertFalse(prefs().getBoolean("isPass", true));
        // The null default tells an empty string written under the key apart from a removed key.
        assertEquals("", prefs().getString("password", null));
        assertEquals(View.GONE, content(app).findViewById(R.id.text_input_password_lama).getVisibility());
    }

    /**
     * Relies on startApp having stored the identity 'PT Maju Jaya' in 'Bandung' with address 'Jl.
     * Merdeka 1'.
     */
    @Test
    public void companyIdentityIsShownAndEditedInItsOneRow() {
        MainActivity app = startApp();
        View screen = open(app, R.id.navigation_identitas_perusahaan);
        assertEquals("PT Maju Jaya", text(screen, R.id.tv_nama_perusahaan));

        // btn_proses on the screen opens the edit form prefilled from the stored row, as the city
        // shows.
        click(screen, R.id.btn_proses);
        View form = dialogView();
        assertEquals("Bandung", text(form, R.id.et_kota));
        // An empty company name sets an error on its input layout and leaves the form open.
        type(form, R.id.et_nama_perusahaan, "");
        click(form, R.id.btn_proses);
        assertEquals("Nama Perusahaan harus diisi!", error(form, R.id.text_input_nama_perusahaan));
        assertTrue(dialog().isShowing());

        // After a valid save the form closes and the screen shows the new name and city. The table
        // still has one row, so the edit updates it instead of adding one, and the address, left
        // untyped, keeps its stored value.
        type(form, R.id.et_nama_perusahaan, "PT Maju Bersama");
        type(form, R.id.et_kota, "Jakarta");
        click(form, R.id.btn_proses);
        assertFalse(dialog().isShowing());
        assertEquals("PT Maju Bersama", text(screen, R.id.tv_nama_perusahaan));
        assertEquals("Jakarta", text(screen, R.id.tv_kota));
        assertEquals(1, SQLite.select().from(IdentitasPerusahaanModel.class).queryList().size());
        assertEquals("PT Maju Bersama", DBHelper.getIdentitasPerusahaan().getNamaPerusahaan());
        assertEquals("Jl. Merdeka 1", DBHelper.getIdentitasPerusahaan().getAlamat());
    }

    /**
     * Codes are typed without their group digit and stored with it: '1100' on the asset page
     * becomes 11100, '1100' on the capital page 31100, '1000' on the revenue page 41000, as
     * codes() shows.
     */
    @Test
    public void chartOfAccountsAddsEditsDeletesAndShowsTheOpeningTrialBalance() {
        MainActivity app = startApp();
        View aset = open(app, R.id.sub_pengaturan_akun_aset);
        assertEquals("Saldo Debit Kredit Seimbang", text(aset, R.id.tv_info_saldo_awal));
        // An empty code sets an error and keeps the form open; it is left through its btn_delete,
        // and the final code list shows nothing was saved.
        addAccount(aset, "", "", "", "");
        assertEquals("Kode Akun harus diisi!", error(dialogView(), R.id.text_input_kode_akun));
        assertTrue(dialog().isShowing());
        click(dialogView(), R.id.btn_delete);

        // The note sums opening debits and credits over every page: Kas 1,000,000 debit against no
        // credit gives 'Lebih besar Debit Rp. 1.000.000,00'.
        addAccount(aset, "1100", "Kas", "1000000", "");
        assertEquals("Lebih besar Debit Rp. 1.000.000,00", text(aset, R.id.tv_info_saldo_awal));
        addAccount(aset, "1500", "Persediaan", "500000", "");
        // 'Salah Ketik' is row 2; Edit shows its code as typed, '19', and btn_delete leaves the
        // form without saving.
        addAccount(aset, "19", "Salah Ketik", "5", "");
        menu(app, row(aset, 2), "Edit"); // code 119, under five digits
        assertEquals("19", text(dialogView(), R.id.et_kode_akun));
        click(dialogView(), R.id.btn_delete);

        // Hapus asks for confirmation; confirming deletes the account, so 119 is absent from the
        // codes checked later.
        menu(app, row(aset, 2), "Hapus");
        confirm();
        // The popup is opened here from the row's btn_menu rather than the row itself; Persediaan
        // at 300,000 brings total debit to 1,000,000 + 300,000 = 1,300,000.
        menu(app, row(aset, 1).findViewById(R.id.btn_menu), "Edit");
        View form = dialogView();
        assertEquals("1500", text(form, R.id.et_kode_akun));
        type(form, R.id.et_nama_akun, "Persediaan Barang");
        type(form, R.id.et_saldo_awal_debit, "300000");
        click(form, R.id.btn_proses);
        assertEquals("Lebih besar Debit Rp. 1.300.000,00", text(aset, R.id.tv_info_saldo_awal));
        assertEquals("Persediaan Barang", text(row(aset, 1), R.id.tv_nama_akun));

        View modal = open(app, R.id.sub_pengaturan_akun_modal);
        // Modal's 1,300,000 credit matches total debit, so the note reads balanced; Penjualan's
        // 200,000 credit then tips it to credit by 200,000.
        addAccount(modal, "1100", "Modal", "", "1300000");
        assertEquals("Saldo Debit Kredit Seimbang", text(modal, R.id.tv_info_saldo_awal));
        View pendapatan = open(app, R.id.sub_pengaturan_akun_pendapatan);
        addAccount(pendapatan, "1000", "Penjualan", "", "200000");
        assertEquals("Lebih besar Kredit Rp. 200.000,00", text(pendapatan, R.id.tv_info_saldo_awal));

        // The edit kept code 11500 and stored the new debit exactly, hence the zero delta.
        assertEquals(Arrays.asList(11100, 11500, 31100, 41000), codes());
        assertEquals(300000, SQLite.select().from(COAModel.class).where(COAModel_Table.kodeAkun.eq(11500))
                .querySingle().getSaldoAwalDebit(), 0);

        // btn_neraca_awal starts NeracaSaldoAwalActivity, which the test builds itself from the
        // recorded intent.
        click(pendapatan, R.id.btn_neraca_awal);
        Intent started = shadowOf(app).getNextStartedActivity();
        NeracaSaldoAwalActivity neraca = Robolectric.buildActivity(NeracaSaldoAwalActivity.class, started).setup().get();
        View table = neraca.getWindow().getDecorView();
        assertEquals("PT Maju Jaya", text(table, R.id.tv_nama_perusahaan));
        // Rows from index 1 on skip the header; 41000 Penjualan is not listed, so debit 1,000,000
        // + 300,000 totals against Modal's 1,300,000 credit.
        assertEquals(Arrays.asList(
                "11100 - Kas | Rp. 1.000.000,00 | Rp. 0,00",
                "11500 - Persediaan Barang | Rp. 300.000,00 | Rp. 0,00",
                "31100 - Modal | Rp. 0,00 | Rp. 1.300.000,00",
                "Total  | Rp. 1.300.000,00 | Rp. 1.300.000,00"), rows(table, R.id.table_hasil, 1));
    }

    /**
     * The view of the fragment now in R.id.content, fetched fresh after actions that may replace
     * it.
     */
    private static View content(MainActivity app) {
        return app.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    /**
     * Opens a new-account form with the page's add button, types all four fields, empty strings
     * included, and saves; on invalid input the form stays open.
     */
    private static void addAccount(View page, String kode, String nama, String debit, String kredit) {
        click(page, R.id.fab_tambah);
        View form = dialogView();
        type(form, R.id.et_kode_akun, kode);
        type(form, R.id.et_nama_akun, nama);
        type(form, R.id.et_saldo_awal_debit, debit);
        type(form, R.id.et_saldo_awal_kredit, kredit);
        click(form, R.id.btn_proses);
    }

    /**
     * Stored account codes in ascending order, whichever page added them.
     */
    private static List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (COAModel a : SQLite.select().from(COAModel.class).orderBy(COAModel_Table.kodeAkun, true).queryList()) {
            codes.add(a.getKodeAkun());
        }
        return codes;
    }
}
