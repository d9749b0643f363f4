/*
 * Builds a balance-sheet screen of three tables (assets, liabilities and equity) from account
 * balances that DBHelper returns for fixed account-code ranges. Nothing is drawn until the button
 * is pressed. Its handler zeroes the three shared totals and rebuilds the tables in a fixed order:
 * assets, then liabilities, then equity. That order matters because the equity builder reads the
 * asset and liability totals that the first two builders store in fields, and derives its profit
 * row from them. Each builder clears its own table first, so repeated presses redraw rather than
 * append.
 */
package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.SaldoModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.List;

public class LaporanNeracaFragment extends Fragment{
    private static String TAG = "LaporanNeracaFragment";

    private int posisi;

    TableLayout tableLayoutAktiva, tableLayoutPasiva, tableLayoutEkuitas;
    Button btnFilter;

    /**
     * Overwritten by each builder in turn. After a full refresh it holds the equity-range
     * accounts, whose last entry the equity builder reads to label the profit row.
     */
    private List<SaldoModel> saldoModels;

    /**
     * Section totals written by the asset and liability builders and read by the equity builder.
     * The click handler zeroes them so that a refresh never starts from an earlier press's values.
     */
    private double totalSaldoAktiva  = 0, totalSaldoPasiva = 0, totalSaldoEkuitas = 0;


    /**
     * The position goes into the arguments bundle rather than a constructor, so the framework can
     * recreate the fragment with the same value. onCreate reads it back with 0 as the default.
     */
    public static LaporanNeracaFragment newInstance(int pos){
        LaporanNeracaFragment myFragment = new LaporanNeracaFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        posisi = getArguments().getInt("pos", 0);


        switch (posisi){
            case 0:

                break;

            case 1:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Views are looked up once here. The three builders write into these tables, so they can
        // only run after this method has returned the inflated view.
        View rootView = inflater.inflate(R.layout.fragment_laporan_neraca, container, false);
        tableLayoutAktiva = (TableLayout) rootView.findViewById(R.id.table_hasil_aktiva);
        tableLayoutPasiva = (TableLayout) rootView.findViewById(R.id.table_hasil_pasiva);
        tableLayoutEkuitas = (TableLayout) rootView.findViewById(R.id.table_hasil_ekuitas);
        btnFilter = (Button) rootView.findViewById(R.id.btn_proses);

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                totalSaldoAktiva  = 0;
                totalSaldoPasiva = 0;
                totalSaldoEkuitas = 0;
                // These calls must stay in this order: setTableLayoutEkuitas computes the profit
                // row from totalSaldoAktiva and totalSaldoPasiva, which the first two calls set.
                setTableLayoutAktiva();
                setTableLayoutPasiva();
                setTableLayoutEkuitas();
            }
        });

        return  rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Lists accounts coded 11000 to 19999 as debit-normal. Each balance is opening debit plus
     * period debit minus opening credit and period credit; for example, 500 + 200 − (0 + 100) =
     * 600. After clearing the table it appends a header, one row per account and a total row. An
     * empty result leaves only the header and a total of zero.
     */
    public void setTableLayoutAktiva(){
        // setting judul tabel
        tableLayoutAktiva.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Kode Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Nama Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Saldo", getActivity()));
        tableLayoutAktiva.addView(trHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        //setting isi laporan
        double totalSaldo = 0;
        double saldoDebit, saldoKredit;

        saldoModels = DBHelper.getSaldoNeracaRange(11000, 19999);
        for (int i = 0; i < saldoModels.size(); i++) {
            saldoDebit = saldoModels.get(i).getSaldoAwalDebit() + saldoModels.get(i).getSaldoDebit();
            saldoKredit = saldoModels.get(i).getSaldoAwalKredit() + saldoModels.get(i).getSaldoKredit();

            totalSaldo = totalSaldo + (saldoDebit - saldoKredit);
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(String.valueOf(saldoModels.get(i).getKodeAkun()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(saldoModels.get(i).getNamaAkun(),getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(saldoDebit - saldoKredit), getActivity()));
            tableLayoutAktiva.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }


        TableRow trFooter = new TableRow(getActivity());
        trFooter.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trFooter.addView(Utils.insertTVFooter("Total ", getActivity()));
        trFooter.addView(Utils.insertTVNone(getActivity()));
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(totalSaldo), getActivity()));
        tableLayoutAktiva.addView(trFooter, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        // Published for the equity builder's profit calculation, which runs after this method.
        totalSaldoAktiva = totalSaldo;
    }

    /**
     * Same layout as the asset table for codes 20000 to 29999, but credit-normal: the balance is
     * credits minus debits. For example, an opening credit of 1,000 and 400 in debits gives 600.
     */
    public void setTableLayoutPasiva(){
        // setting judul tabel
        tableLayoutPasiva.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Kode Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Nama Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Saldo", getActivity()));
        tableLayoutPasiva.addView(trHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        //setting isi laporan
        double totalSaldo = 0;
        double saldoDebit, saldoKredit;

        saldoModels = DBHelper.getSaldoNeracaRange(20000, 29999);
        for (int i = 0; i < saldoModels.size(); i++) {
            saldoDebit = saldoModels.get(i).getSaldoAwalDebit() + saldoModels.get(i).getSaldoDebit();
            saldoKredit = saldoModels.get(i).getSaldoAwalKredit() + saldoModels.get(i).getSaldoKredit();

            totalSaldo = totalSaldo + (saldoKredit - saldoDebit);
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(String.valueOf(saldoModels.get(i).getKodeAkun()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(saldoModels.get(i).getNamaAkun(),getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(saldoKredit - saldoDebit), getActivity()));
            tableLayoutPasiva.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }


        TableRow trFooter = new TableRow(getActivity());
        trFooter.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trFooter.addView(Utils.insertTVFooter("Total ", getActivity()));
        trFooter.addView(Utils.insertTVNone(getActivity()));
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(totalSaldo), getActivity()));
        tableLayoutPasiva.addView(trFooter, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        // Read later by setTableLayoutEkuitas, so it must be set before that method runs.
        totalSaldoPasiva = totalSaldo;
    }

    /**
     * Lists codes 30000 to 39999 as credit-normal, like the liability table, except that the last
     * account's row shows a derived profit figure instead of its own balance. The profit makes the
     * section balance. With assets of 1,000,000, liabilities of 300,000 and other equity of
     * 500,000, the profit is 1,000,000 − 500,000 − 300,000 = 200,000, and the footer shows
     * 700,000, equal to assets minus liabilities.
     */
    public void setTableLayoutEkuitas(){
        // setting judul tabel
        tableLayoutEkuitas.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Kode Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Nama Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Saldo", getActivity()));
        tableLayoutEkuitas.addView(trHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


        //setting isi laporan
        double totalSaldo = 0;
        double saldoDebit, saldoKredit;

        // Accounts coded 30000 to 39999. The last one is read outside the loop to label the profit
        // row, which stays unlabelled while no equity account exists.
        saldoModels = DBHelper.getSaldoNeracaRange(30000, 39999);
        // akun terakhir tidak ikut di sini, barisnya diisi saldo laba
        for (int i = 0; i < saldoModels.size()-1; i++) {
            saldoDebit = saldoModels.get(i).getSaldoAwalDebit() + saldoModels.get(i).getSaldoDebit();
            saldoKredit = saldoModels.get(i).getSaldoAwalKredit() + saldoModels.get(i).getSaldoKredit();

            totalSaldo = totalSaldo + (saldoKredit - saldoDebit);

            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(String.valueOf(saldoModels.get(i).getKodeAkun()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(saldoModels.get(i).getNamaAkun(),getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(saldoKredit - saldoDebit), getActivity()));
            tableLayoutEkuitas.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
        // Covers only the accounts shown in the loop, not the last one, whose row carries the
        // profit instead.
        totalSaldoEkuitas = totalSaldo;

        //setting kolom laba rugi
        double saldoLaba = (totalSaldoAktiva) - totalSaldoEkuitas - totalSaldoPasiva;

        // The profit row is added even when the equity list is empty. In that case its code and
        // name cells get empty strings, and get(size()-1) is never reached.
        TableRow tr = new TableRow(getActivity());
        tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        tr.addView(Utils.insertTVKeterangan(saldoModels.isEmpty() ? "" : String.valueOf(saldoModels.get(saldoModels.size()-1).getKodeAkun()), getActivity()));
        tr.addView(Utils.insertTVKeterangan(saldoModels.isEmpty() ? "" : saldoModels.get(saldoModels.size()-1).getNamaAkun(),getActivity()));
        tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(saldoLaba), getActivity()));
        tableLayoutEkuitas.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow trFooter = new TableRow(getActivity());
        tr.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trFooter.addView(Utils.insertTVFooter("Total ", getActivity()));
        trFooter.addView(Utils.insertTVNone(getActivity()));
        // The footer adds the profit to the other equity balances, so the figure equals
        // totalSaldoAktiva minus totalSaldoPasiva.
        trFooter.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoLaba + totalSaldo), getActivity()));
        tableLayoutEkuitas.addView(trFooter, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

}
