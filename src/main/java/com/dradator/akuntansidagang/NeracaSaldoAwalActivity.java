/*
 * Shows the opening trial balance: a toolbar with an up arrow, a company header, a balance summary
 * line and a table of account balances with a totals row. onCreate loads everything once: it fills
 * the summary through DBHelper, loads the account list, fills the header from the stored company
 * identity when one exists, and then calls displayTable. displayTable reads that list and keeps
 * running debit and credit totals in fields, adding each account's balance to its opening balance.
 */
package com.dradator.akuntansidagang;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.model.SaldoModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class NeracaSaldoAwalActivity extends AppCompatActivity {

    private IdentitasPerusahaanModel identitasPerusahaanModel;
    private Toolbar toolbar;
    /**
     * Accounts for the table, loaded in onCreate; displayTable reads it without loading it, so it
     * must be filled first.
     */
    private List<SaldoModel> saldoModelList;
    /**
     * Running totals that displayTable adds into while it builds the rows and then shows in the
     * footer.
     */
    private double totalSaldoDebit;
    private double totalSaldoKredit;
    private TextView tvInfoSaldo, tvNamaPerusahaan, tvAlamat, tvKota, tvNPWP, tvNomorTelp;

    private TableLayout tableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neraca);

        setToolbar();

        tableLayout = (TableLayout) findViewById(R.id.table_hasil);
        tvNamaPerusahaan = (TextView) findViewById(R.id.tv_nama_perusahaan);
        tvAlamat = (TextView) findViewById(R.id.tv_alamat);
        tvKota = (TextView) findViewById(R.id.tv_kota);
        tvNPWP = (TextView) findViewById(R.id.tv_npwp);
        tvNomorTelp = (TextView) findViewById(R.id.tv_nomor_telp);
        tvInfoSaldo = (TextView) findViewById(R.id.tv_info_saldo_awal);

        // DBHelper writes the summary for the opening balance straight into the given TextView.
        DBHelper.getInfoBalance(getApplicationContext(),tvInfoSaldo);

        saldoModelList = DBHelper.getNeracaSaldoAwal();



        // A row count is checked first so the identity is fetched and read only when at least one
        // row exists; with none, a toast is shown and the header views keep their layout text.
        long checkIdentitas = new Select(Method.count()).from(IdentitasPerusahaanModel.class).count();
        if (checkIdentitas > 0) {

            identitasPerusahaanModel = DBHelper.getIdentitasPerusahaan();

            tvNamaPerusahaan.setText(identitasPerusahaanModel.getNamaPerusahaan());
            tvAlamat.setText(identitasPerusahaanModel.getAlamat());
            tvKota.setText(identitasPerusahaanModel.getKota());
            tvNPWP.setText(identitasPerusahaanModel.getNpwp());
            tvNomorTelp.setText(identitasPerusahaanModel.getNoTelp());
        } else {
            Utils.showToast(getApplicationContext(), "Belum ada informasi perusahan.");
        }

        displayTable();


    }

    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Neraca Saldo Awal");
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);

    }

    /**
     * Builds the table from saldoModelList in three parts: a header, one row per account, and a
     * totals footer. Each content row must add its three cells in the header's order of code,
     * debit and credit. With an empty list, only the header and a footer of zero totals appear.
     */
    public void displayTable() {
        // Clears any earlier rows so that the header is always the first row.
        tableLayout.removeAllViews();
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow trHeader = new TableRow(getApplicationContext());
        trHeader.setLayoutParams(params);
        trHeader.addView(Utils.insertTextView("Kode Akun", getApplicationContext()));
        trHeader.addView(Utils.insertTextView("Saldo Debit", getApplicationContext()));
        trHeader.addView(Utils.insertTextView("Saldo Kredit", getApplicationContext()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < saldoModelList.size(); i++) {

            // The footer sums what the row cells below show: the balance plus the opening balance.
            // For example, saldoDebit 100 and saldoAwalDebit 50 show 150 and add 150 to the total.
            totalSaldoDebit += saldoModelList.get(i).getSaldoDebit() + saldoModelList.get(i).getSaldoAwalDebit();
            totalSaldoKredit += saldoModelList.get(i).getSaldoKredit() + saldoModelList.get(i).getSaldoAwalKredit();

            TableRow trContent = new TableRow(getApplicationContext());
            trContent.setLayoutParams(params);

            // The first cell joins code and name with " - ", so code 101 shows as "101 - "
            // followed by its account name.
            trContent.addView(Utils.insertTVKeterangan(saldoModelList.get(i).getKodeAkun()
                                                               + " - " +
                                                                saldoModelList.get(i).getNamaAkun(),
                                                       getApplicationContext()));

            trContent.addView(Utils.insertTVKeterangan(
                    Utils.rupiahValue(saldoModelList.get(i).getSaldoDebit()
                            + saldoModelList.get(i).getSaldoAwalDebit()),getApplicationContext()));

            trContent.addView(Utils.insertTVKeterangan(
                    Utils.rupiahValue(saldoModelList.get(i).getSaldoKredit()
                            + saldoModelList.get(i).getSaldoAwalKredit()),getApplicationContext()));
            tableLayout.addView(trContent, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        }

        // Added after the loop, so the footer is always the last row and shows the totals only
        // once all rows have been counted.
        TableRow trFooter = new TableRow(getApplicationContext());
        trFooter.setLayoutParams(params);
        trFooter.addView(Utils.insertTVFooter("Total ", getApplicationContext()));
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(totalSaldoDebit), getApplicationContext()));
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(totalSaldoKredit), getApplicationContext()));

        tableLayout.addView(trFooter, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
    }


}
