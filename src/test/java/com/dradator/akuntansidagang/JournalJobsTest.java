/*
 * Drives the journal and cash screens through MainActivity the way a user fills them, then checks
 * what each save wrote under its voucher number. Every form goes through save, which picks the
 * debit and credit accounts, types the amount and confirms under a voucher. openCash first answers
 * the mode question that the cash screens raise when they open. Validation cases click process
 * with one field left empty and expect that field's error. Expected journal lines read account,
 * then debit/credit, then relation code.
 */
package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.click;
import static com.dradator.akuntansidagang.UserSteps.dialog;
import static com.dradator.akuntansidagang.UserSteps.dialogView;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singleton;

import android.view.View;

import com.dradator.akuntansidagang.util.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** General, adjusting and closing journals, cash receipts and payments, run from MainActivity. */
public class JournalJobsTest extends JobsTestBase {

    /** Fills the two-account form and confirms the save dialog. */
    private static void save(View form, String debit, String kredit, String nilai, String bukti) {
        pick(form, R.id.spn_akun_debit, debit);
        pick(form, R.id.spn_akun_kredit, kredit);
        type(form, R.id.et_nilai, nilai);
        saveAs(form, bukti);
    }

    /** Opens a cash screen and answers its mode question. */
    private View openCash(int itemId, int modeButton) {
        // The mode dialog is up as soon as the screen opens, so it must be answered before the
        // form is touched. The normal button gives the plain form; the non-normal one gives a form
        // with a relation spinner.
        View form = open(itemId);
        click(dialogView(), modeButton);
        return form;
    }

    @Test
    public void generalAdjustingAndClosingJournalsWriteOneBalancedPairEach() {
        View form = open(R.id.sub_jurnal_umum);
        // The month is zero-based: 2 lands on March, shown as 2024-03-05.
        pickDate(form, 2024, 2, 5);
        assertEquals("2024-03-05", text(form, R.id.et_tgl_jurnal));
        click(form, R.id.btn_proses);
        // With a date but no amount, process stops at the amount field's error, opens no save
        // dialog and stores nothing.
        assertError(form, R.id.text_input_nilai, "Nilai Jurnal harus diisi!");
        assertFalse("no save dialog", dialog().isShowing());
        assertNoJournal();

        // Each journal type is saved under its own voucher, so the three pairs can be checked
        // apart.
        save(form, "11100", "31000", "500000", "JU-1");
        save(open(R.id.sub_jurnal_penyesuaian), "61000", "11100", "25000", "JP-1");
        save(open(R.id.sub_jurnal_penutup), "31000", "61000", "25000", "JT-1");

        assertEquals(Arrays.asList("11100 500000/0 ", "31000 0/500000 "), journal("JU-1"));
        assertEquals(Arrays.asList("61000 25000/0 ", "11100 0/25000 "), journal("JP-1"));
        assertEquals(Arrays.asList("31000 25000/0 ", "61000 0/25000 "), journal("JT-1"));
        // Each voucher carries exactly one code, and the three journal types get different ones.
        assertEquals(Arrays.asList(singleton("aju"), singleton("ajp"), singleton("ajt")),
                Arrays.asList(codes("JU-1"), codes("JP-1"), codes("JT-1")));
    }

    @Test
    public void cashReceiptPlainAndFromACustomer() {
        // A fresh cash form has no date, so the first error lands on the date field.
        View form = openCash(R.id.sub_jurnal_terima_kas, R.id.btn_normal);
        click(form, R.id.btn_proses);
        assertError(form, R.id.text_input_tanggal_jurnal, "Tanggal Jurnal harus diisi!");
        save(form, "11100", "41000", "150000", "KM-1");

        form = openCash(R.id.sub_jurnal_terima_kas, R.id.btn_non_normal);
        // The non-normal mode adds a relation: both lines of KM-2 end with P01, while KM-1's lines
        // end empty.
        pick(form, R.id.spn_relasi, "P01");
        save(form, "11100", "11400", "80000", "KM-2");

        assertEquals(Arrays.asList("11100 150000/0 ", "41000 0/150000 "), journal("KM-1"));
        assertEquals(Arrays.asList("11100 80000/0 P01", "11400 0/80000 P01"), journal("KM-2"));
    }

    @Test
    public void plainCashPaymentDebitsAnExpense() {
        View form = openCash(R.id.sub_jurnal_keluar_kas, R.id.btn_normal);
        // Date and amount are filled so that the check lands on the empty voucher field, and
        // nothing is stored.
        type(form, R.id.et_tgl_jurnal, "2024-03-05");
        type(form, R.id.et_nilai, "40000");
        click(form, R.id.btn_proses);
        assertError(form, R.id.text_input_nomor_bukti, "Bukti Transaksi / Kode Faktur harus diisi!");
        assertNoJournal();

        save(form, "61000", "11100", "40000", "KK-1");

        assertEquals(Arrays.asList("61000 40000/0 ", "11100 0/40000 "), journal("KK-1"));
        assertTrue(ShadowToast.showedToast("Jurnal berhasil disimpan."));
    }

    @Test
    public void payablePaymentLowersTheSuppliersBalanceOnThePayablesReport() {
        View form = openCash(R.id.sub_jurnal_keluar_kas, R.id.btn_non_normal);
        // The payables report shows S01 opening at 1.000.000; the 300.000 debit to 21100 brings
        // the closing balance to 700.000.
        pick(form, R.id.spn_relasi, "S01");
        save(form, "21100", "11100", "300000", "KK-2");
        assertEquals(Arrays.asList("21100 300000/0 S01", "11100 0/300000 S01"), journal("KK-2"));

        View report = open(R.id.sub_bb_hutang);
        pick(report, R.id.spn_kode_perusahaan, "S01");
        assertEquals(Utils.rupiahValue(1000000.0), text(report, R.id.tv_saldo_awal));
        assertEquals(Utils.rupiahValue(700000.0), text(report, R.id.tv_saldo_akhir));
    }
}
