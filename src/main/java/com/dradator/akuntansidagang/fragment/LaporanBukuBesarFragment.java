/*
 * Shows a ledger table for one account in one month and year, chosen with three spinners. The
 * account spinner's adapter is filled in onCreate from DBHelper.getListAllCOA, and onCreateView
 * builds the year list and sets the first selections. Each spinner's listener stores its part of
 * the key (bulan, tahun or selectedAkun) in a shared field. It then queries
 * DBHelper.getListBukuBesarAkun with all three and calls displayTable, which rebuilds the
 * TableLayout from the result. Until every spinner has reported a selection, a query can run with
 * the field defaults 0, 0 and null.
 */
package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.COASpinnerAdapter;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LaporanBukuBesarFragment extends Fragment {

    private static String TAG = "LaporanBukuBesarFragment";
    /**
     * Holds the latest query result. displayTable iterates it, so it must be assigned before
     * displayTable runs.
     */
    private List<JurnalModel> jurnalModelList;
    Spinner spnBulan, spnTahun, spnAkun;
    int tahun, bulan;
    TableLayout tableLayout;
    private int posisi;
    ArrayAdapter<String> adapterTahun;
    COASpinnerAdapter spinnerAdapterAkun;
    String selectedAkun;

    public LaporanBukuBesarFragment() {
    }

    public static LaporanBukuBesarFragment newInstance(int pos) {
        LaporanBukuBesarFragment myFragment = new LaporanBukuBesarFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        posisi = getArguments().getInt("pos", 0);

        // Built once per fragment creation from the account list as read at that moment.
        spinnerAdapterAkun = new COASpinnerAdapter(getActivity(), DBHelper.getListAllCOA());
        switch (posisi){
            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_laporan_bb, container, false);
        spnBulan = (Spinner) rootView.findViewById(R.id.spn_bulan);
        spnTahun = (Spinner) rootView.findViewById(R.id.spn_tahun);
        spnAkun = (Spinner) rootView.findViewById(R.id.spn_akun);

        ArrayList<String> years = new ArrayList<String>();
        // Years from 2000 up to the current year
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // Position p in the year spinner therefore stands for year 2000 + p; for example, position
        // 5 is 2005.
        for (int i = 2000; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }


        adapterTahun = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, years);
        tableLayout = (TableLayout) rootView.findViewById(R.id.table_hasil);
        spnTahun.setAdapter(adapterTahun);

        for (int i = 0;i<adapterTahun.getCount();i++){
            spnTahun.setTag(String.valueOf(i+2000));
        }
        spnAkun.setAdapter(spinnerAdapterAkun);
        // Reverses that mapping: thisYear - 2000 is the current year's index in the list.
        spnTahun.setSelection(thisYear - 2000);
        // Calendar.MONTH counts from 0, so January selects position 1 and the month listener
        // stores bulan = 1. In December, MONTH is 11, so the month spinner must have a position
        // 12.
        spnBulan.setSelection(thisMonth+1);

        // The selections are set before the listeners attach, but a Spinner reports its selection
        // through onItemSelected after layout, so each listener still runs once at start.
        spnTahun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the index back into a year with the same offset of 2000.
                tahun = position+2000;
                Log.d(TAG, "onItemSelected: "+tahun);
                // Both branches end the same way: the reference is replaced by a fresh query for
                // the current month, year and account, and then the table is redrawn.
                if(jurnalModelList != null) {
                    jurnalModelList.clear();
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
                else {
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnBulan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as the month number with no offset.
                bulan = position;
                if(jurnalModelList != null) {
                    jurnalModelList.clear();
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
                else {
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnAkun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The account key comes from the selected item view's tag, not the position; a
                // view without a tag makes toString throw a NullPointerException.
                selectedAkun = view.getTag().toString();
                if(jurnalModelList != null) {
                    jurnalModelList.clear();
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
                else {
                    jurnalModelList = DBHelper.getListBukuBesarAkun(bulan, tahun, selectedAkun);

                    displayTable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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
        // Removes every row, header included, so each call draws the table from scratch.
        tableLayout.removeAllViews();
        TableRow trHeader = new TableRow(getActivity());
        trHeader.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeader.addView(Utils.insertTextView("Tanggal - Keterangan", getActivity()));
        trHeader.addView(Utils.insertTextView("Akun", getActivity()));
        trHeader.addView(Utils.insertTextView("Debit", getActivity()));
        trHeader.addView(Utils.insertTextView("Kredit", getActivity()));
        tableLayout.addView(trHeader, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // An empty result leaves only the header row; a null list would throw here.
        for(int i = 0 ; i < jurnalModelList.size() ; i++){
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The first column joins the journal date and description on two lines.
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getTanggalJurnal() + "\n" +
                    jurnalModelList.get(i).getKeteranganTransaksi(), getActivity()));
            // The second column shows the account code and name separated by a dash.
            tr.addView(Utils.insertTVKeterangan(jurnalModelList.get(i).getKodeAkun() + " - " +
                    jurnalModelList.get(i).getNamaAkun(), getActivity()));
            // Debit and credit are formatted as rupiah, each in its own column.
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiDebit()), getActivity()));
            tr.addView(Utils.insertTVKeterangan(Utils.rupiahValue(jurnalModelList.get(i).getNilaiKredit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
