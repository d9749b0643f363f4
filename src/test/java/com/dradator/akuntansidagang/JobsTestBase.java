package com.dradator.akuntansidagang;

import static com.dradator.akuntansidagang.UserSteps.click;
import static com.dradator.akuntansidagang.UserSteps.dialogView;
import static com.dradator.akuntansidagang.UserSteps.error;
import static com.dradator.akuntansidagang.UserSteps.startApp;
import static com.dradator.akuntansidagang.UserSteps.text;
import static com.dradator.akuntansidagang.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.JurnalModel_Table;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.util.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Jobs run as a user runs them: from MainActivity's drawer, through the screen's own fields,
 * spinners and dialogs, on accounts and companies stored the way their pages store them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobsTestBase {
    protected MainActivity activity;

    @Before
    public void storeAccountsAndCompanies() {
        int[] kode = {11100, 11400, 11500, 21100, 21300, 21400, 31000, 41000, 41100, 51000, 61000};
        String[] nama = {"Kas", "Piutang Usaha", "Persediaan", "Hutang Usaha", "PPn Masukan", "PPn Keluaran",
                "Modal", "Penjualan", "Diskon Penjualan", "Harga Pokok Penjualan", "Beban Gaji"};
        for (int i = 0; i < kode.length; i++) {
            new COAModel(kode[i], "a", nama[i], 0, 0, Utils.getTimeStampNow()).insert();
        }
        new PerusahaanModel("P01", "Toko Sinar", "Jl. Pasar 2", "pelanggan", 0.0, Utils.getTimeStampNow()).insert();
        new PerusahaanModel("S01", "CV Sumber", "Jl. Gudang 3", "pemasok", 1000000.0, Utils.getTimeStampNow()).insert();
    }

    /** Starts the app (after the subclass stored its own data) and opens a drawer item. */
    protected View open(int itemId) {
        if (activity == null) activity = startApp();
        return UserSteps.open(activity, itemId);
    }

    /** Types the proof number, date and description, saves and confirms the save dialog. */
    protected static void saveAs(View form, String bukti) {
        type(form, R.id.et_nomor_bukti, bukti);
        type(form, R.id.et_tgl_jurnal, "2024-03-05");
        type(form, R.id.et_keterangan, "Transaksi " + bukti);
        click(form, R.id.btn_proses);
        click(dialogView(), R.id.btn_ok);
    }

    /** Picks the spinner row whose text starts with the prefix, as a finger would. */
    protected static void pick(View root, int spinnerId, String prefix) {
        Spinner spinner = (Spinner) root.findViewById(spinnerId);
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text(adapter.getView(i, null, spinner), R.id.tv).startsWith(prefix)) {
                UserSteps.pick(root, spinnerId, i);
                return;
            }
        }
        throw new AssertionError("no row " + prefix);
    }

    /** Sets the date through the screen's calendar button and the picker's OK. */
    protected void pickDate(View form, int year, int month, int day) {
        click(form, R.id.change_date_button);
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        click(picker.getDialog().getWindow().getDecorView(), com.wdullaer.materialdatetimepicker.R.id.mdtp_ok);
    }

    /** The field's message is the one error shown on the form. */
    protected static void assertError(View root, int inputLayoutId, String message) {
        assertEquals(message, error(root, inputLayoutId));
        assertEquals(1, errorsShown(root));
    }

    private static int errorsShown(View view) {
        int n = view instanceof TextInputLayout && ((TextInputLayout) view).getError() != null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += errorsShown(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    private static List<JurnalModel> rows(String noFaktur) {
        return SQLite.select().from(JurnalModel.class).where(JurnalModel_Table.noFaktur.eq(noFaktur))
                .orderBy(JurnalModel_Table.idJurnal, true).queryList();
    }

    /** The lines saved under a proof number, each as "account debit/credit company". */
    protected static List<String> journal(String noFaktur) {
        List<String> lines = new ArrayList<>();
        for (JurnalModel j : rows(noFaktur)) {
            lines.add(String.format("%s %.0f/%.0f %s", j.getKodeAkun(), j.getNilaiDebit(), j.getNilaiKredit(), j.getKodePerusahaan()));
        }
        return lines;
    }

    /** The journal codes those lines carry. */
    protected static Set<String> codes(String noFaktur) {
        Set<String> codes = new TreeSet<>();
        for (JurnalModel j : rows(noFaktur)) codes.add(j.getKodeJurnal());
        return codes;
    }

    protected static void assertNoJournal() {
        assertTrue(SQLite.select().from(JurnalModel.class).queryList().isEmpty());
    }
}
