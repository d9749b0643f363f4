/*
 * Shows a payable ledger for one supplier. The supplier spinner's adapter is built in onCreate.
 * Each selection handled by the listener set up in onCreateView loads that supplier's opening
 * balance and its journal lines for one account from DBHelper. displayTable then rebuilds the
 * table and the closing balance from those lines. The fields saldoAwal and jurnalModelList carry
 * data from the listener to displayTable, so displayTable must run only after a selection has set
 * jurnalModelList.
 */
package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.PerusahaanSpinnerAdapter;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class LaporanHutangFragment extends Fragment {
    private static String TAG = LaporanHutangFragment.class.getSimpleName();

    private TableLayout tableLayout;
    private Spinner spnPerusahaan;
    private TextView tvSaldoAwal, tvSaldoAkhir;
    private PerusahaanSpinnerAdapter spnAdapterPemasok;
    private Button btnProses;
    private int posisi;
    private String kodePerusahaan, tagPerusahaan;
    private double saldoAwal, totalKredit, totalDebit;
    private List<JurnalModel> jurnalModelList;

    /**
     * Stores pos in the arguments Bundle; onCreate reads it back, so creating the fragment through
     * this factory keeps getArguments() non-null there.
     */
    public static LaporanHutangFragment newInstance(int pos) {
        LaporanHutangFragment myFragment = new LaporanHutangFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the Bundle has no pos key.
        posisi = getArguments().getInt("pos", 0);
        // The adapter is built once per fragment instance, but the selection listener reads
        // entries by spinner position from a fresh getListPemasok() call, so both calls must
        // return the same suppliers in the same order.
        spnAdapterPemasok = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPemasok());
        switch (posisi){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_laporan_hutang, container, false);
        tableLayout = (TableLayout)rootView.findViewById(R.id.table_hasil);
        spnPerusahaan = (Spinner)rootView.findViewById(R.id.spn_kode_perusahaan);
        tvSaldoAwal = (TextView) rootView.findViewById(R.id.tv_saldo_awal);
        tvSaldoAkhir = (TextView) rootView.findViewById(R.id.tv_saldo_akhir);
        spnPerusahaan.setAdapter(spnAdapterPemasok);
        spnPerusahaan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                saldoAwal = 0;
                kodePerusahaan = String.valueOf(DBHelper.getListPemasok().get(i).getKodePerusahaan());
                tagPerusahaan = String.valueOf(DBHelper.getListPemasok().get(i).getKodePerusahaan() + " - " +
                        DBHelper.getListPemasok().get(i).getNamaPerusahaan());
                saldoAwal = DBHelper.getListPemasok().get(i).getSaldoAwal();
                tvSaldoAwal.setText(Utils.rupiahValue(saldoAwal));
                // 21100: kode akun hutang
                jurnalModelList = DBHelper.getDaftarHutang(kodePerusahaan, "21100");
                // Each selection replaces jurnalModelList and redraws, so the table and closing
                // balance follow the supplier chosen last.
                displayTable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
    }

    public void displayTable(){
        // The totals are fields, so they are reset here; otherwise a second selection would add
        // onto the previous supplier's sums.
        totalKredit =0;
        totalDebit =0;
        // Clears the header and rows from the previous call before the header is added again.
        tableLayout.removeAllViews();
        TableRow trHeader    = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(FILL_PARENT,WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Tanggal",  getActivity()));
        trHeader.addView(Utils.insertTextView("Keterangan",  getActivity()));
        trHeader.addView(Utils.insertTextView("Debit",  getActivity()));
        trHeader.addView(Utils.insertTextView("Kredit",  getActivity()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
        // For an empty list only the header is drawn, and the closing balance equals the opening
        // balance.
        for(int i=0; i<jurnalModelList.size(); i++) {
            totalDebit = totalDebit + jurnalModelList.get(i).getNilaiDebit();
            totalKredit = totalKredit + jurnalModelList.get(i).getNilaiKredit();
            final TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getTanggalJurnal(),  getActivity()));
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getKeteranganTransaksi(),  getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiDebit()),  getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiKredit()),  getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
        }
        // Debit lowers and credit raises the balance: opening 1,000,000, debit 300,000 and credit
        // 500,000 give 1,000,000 - 300,000 + 500,000 = 1,200,000.
        tvSaldoAkhir.setText(Utils.rupiahValue(saldoAwal-totalDebit+totalKredit));

    }
}
