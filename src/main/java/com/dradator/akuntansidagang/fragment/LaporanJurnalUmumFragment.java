/*
 * Shows the general journal for one month and year. onCreateView fills the year spinner,
 * preselects the current month and year, and attaches a listener to each spinner. Every month or
 * year selection queries DBHelper.getListJurnalUmum with the current bulan and tahun and redraws
 * the table through displayTable. The fields bulan, tahun and jurnalModelList are shared between
 * the two listeners and displayTable, and displayTable needs jurnalModelList to have been loaded
 * first.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.FILL_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class LaporanJurnalUmumFragment extends Fragment {
    private static String TAG = LaporanJurnalUmumFragment.class.getSimpleName();

    Spinner spnBulan, spnTahun;
    Button btnFilter;
    ArrayAdapter<String> adapterTahun;
    TableLayout tableLayout;
    /**
     * tahun and bulan hold 0 until their spinner first reports a selection; each listener reads
     * the other field as it stands at that moment.
     */
    int tahun, bulan;
    private int posisi;
    String kodeAkun;
    private List<JurnalModel> jurnalModelList;

    public static LaporanJurnalUmumFragment newInstance(int pos) {
        LaporanJurnalUmumFragment myFragment = new LaporanJurnalUmumFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the arguments have no pos key; newInstance always sets it.
        posisi = getArguments().getInt("pos", 0);
        switch (posisi){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_laporan, container, false);
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        final int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Year entries start at 2000 and include the current year, so spinner position i stands
        // for year 2000 + i.
        for (int i = 2000; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        adapterTahun = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, years);
        spnBulan = (Spinner) rootView.findViewById(R.id.spn_bulan);
        spnTahun = (Spinner) rootView.findViewById(R.id.spn_tahun);
        btnFilter = (Button) rootView.findViewById(R.id.btn_proses);
        tableLayout = (TableLayout) rootView.findViewById(R.id.table_hasil);
        spnTahun.setAdapter(adapterTahun);
        // Turns the current year into its position under that mapping: a year 2000 + n is position
        // n.
        spnTahun.setSelection(thisYear-2000);
        // Calendar.MONTH counts from 0 for January, so adding 1 selects position 1 for January;
        // the month listener then passes that position itself as bulan.
        spnBulan.setSelection(thisMonth+1);
        spnTahun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reverses the position mapping used when the year entries were built.
                tahun = i+2000;
                // Both branches load and redraw. The null check only decides whether the previous
                // list is cleared first, because the first selection arrives before any list is
                // loaded.
                if (jurnalModelList != null) {
                    jurnalModelList.clear();
                    jurnalModelList = DBHelper.getListJurnalUmum(bulan, tahun);
                    displayTable();
                }
                else {
                    jurnalModelList = DBHelper.getListJurnalUmum(bulan, tahun);
                    displayTable();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spnBulan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The raw spinner position is the month value sent to the query, matching the +1
                // offset used for the initial selection.
                bulan = i;
                if (jurnalModelList != null) {
                    jurnalModelList.clear();
                    jurnalModelList = DBHelper.getListJurnalUmum(bulan, tahun);
                    displayTable();
                }
                else {
                    jurnalModelList = DBHelper.getListJurnalUmum(bulan, tahun);
                    displayTable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // Removes the previous header and rows, so repeated selections don't stack tables.
        tableLayout.removeAllViews();
        TableRow trHeader    = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(FILL_PARENT,WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Tanggal - Keterangan",  getActivity()));
        trHeader.addView(Utils.insertTextView("Akun",  getActivity()));
        trHeader.addView(Utils.insertTextView("Debit",  getActivity()));
        trHeader.addView(Utils.insertTextView("Kredit",  getActivity()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
        // Rows follow the order of the list returned by the query. No totals are computed here,
        // and an empty list leaves only the header.
        for(int i=0; i<jurnalModelList.size(); i++){
            final TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            // Date and description share one cell, split over two lines by the newline.
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getTanggalJurnal() + "\n" +
                    jurnalModelList.get(i).getKeteranganTransaksi(),  getActivity()));
            // Account code and name are joined with " - " into a single cell.
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getKodeAkun() + " - " +
                    jurnalModelList.get(i).getNamaAkun(),  getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiDebit()),  getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiKredit()),  getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
        }

    }
}
