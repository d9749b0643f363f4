/*
 * Shows a receivables ledger for one customer chosen from a spinner. onCreate builds the spinner
 * adapter from the customer list. Picking an entry takes that customer's opening balance, fetches
 * its journal entries through DBHelper.getDaftarPiutang and redraws the table. displayTable sums
 * the debit and credit columns and shows the closing balance as opening plus debits minus credits.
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
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.List;

public class LaporanPiutangFragment extends Fragment {
    private static String TAG = "LaporanPituangFragment";

    private int posisi;

    TableLayout tableLayout;
    private Spinner spnPerusahaan;
    /**
     * Created in onCreate, before any view exists, and attached to the spinner in onCreateView.
     * The selection handler reads its items back by position.
     */
    private PerusahaanSpinnerAdapter spnAdapterPelanggan;
    private Button btnProses;

    /**
     * totalDebit and totalKredit are reset at the start of each displayTable call. saldoAwal comes
     * from the selected customer and is reset on each selection.
     */
    private double totalKredit=0, totalDebit=0, saldoAwal;
    private List<JurnalModel> jurnalModelList;
    private String kodePerusahaan;
    private String tagPerusahaan;
    private TextView tvSaldoAwal, tvSaldoAkhir;


    public static LaporanPiutangFragment newInstance(int pos){
        LaporanPiutangFragment myFragment = new LaporanPiutangFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);

        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        posisi = getArguments().getInt("pos", 0);

        spnAdapterPelanggan = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPelanggan());

        switch (posisi){
            case 0:break;
            case 1:break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_laporan_hutang, container, false);
        tableLayout = (TableLayout) rootView.findViewById(R.id.table_hasil);
        spnPerusahaan = (Spinner) rootView.findViewById(R.id.spn_kode_perusahaan);
        tvSaldoAwal = (TextView) rootView.findViewById(R.id.tv_saldo_awal);
        tvSaldoAkhir = (TextView) rootView.findViewById(R.id.tv_saldo_akhir);

        spnPerusahaan.setAdapter(spnAdapterPelanggan);
        // The table is filled only from this listener, so nothing is listed until the spinner
        // reports a selection.
        spnPerusahaan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's own list, the customers the spinner shows.
                saldoAwal = 0;
                kodePerusahaan = String.valueOf(((PerusahaanModel) spnAdapterPelanggan.getItem(position)).getKodePerusahaan());
                tagPerusahaan = String.valueOf(((PerusahaanModel) spnAdapterPelanggan.getItem(position)).getKodePerusahaan() + " - " + ((PerusahaanModel) spnAdapterPelanggan.getItem(position)).getNamaPerusahaan());
                saldoAwal = ((PerusahaanModel) spnAdapterPelanggan.getItem(position)).getSaldoAwal();

                tvSaldoAwal.setText(Utils.rupiahValue(saldoAwal));

                // The customer code and the two account codes are passed as strings.
                // jurnalModelList must be assigned here before displayTable runs, because that
                // method iterates over it.
                jurnalModelList = DBHelper.getDaftarPiutang(kodePerusahaan, "11400", "21200");
                displayTable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
     * Resets both sums first, so a new selection does not add onto the previous customer's
     * figures. For example, an opening balance of 100,000 with debits of 50,000 and credits of
     * 30,000 gives a closing balance of 120,000. The opening balance appears in its own text view,
     * not as a table row.
     */
    public void displayTable(){
        totalKredit=0;
        totalDebit= 0;

        tableLayout.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Tanggal", getActivity()));
        trHeader.addView(Utils.insertTextView("Keterangan", getActivity()));
        trHeader.addView(Utils.insertTextView("Debit", getActivity()));
        trHeader.addView(Utils.insertTextView("Kredit", getActivity()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i <jurnalModelList.size() ; i++) {
            totalDebit += jurnalModelList.get(i).getNilaiDebit();
            totalKredit += jurnalModelList.get(i).getNilaiKredit();

            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getTanggalJurnal(), getActivity()));
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getKeteranganTransaksi(), getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiDebit()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiKredit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }

        // Written after the loop, once both sums are complete. With no entries the closing balance
        // equals the opening balance.
        tvSaldoAkhir.setText(Utils.rupiahValue(saldoAwal + totalDebit - totalKredit));
    }
}
