/*
 * Builds an income-statement style table for one month and year picked from two spinners, and
 * rebuilds it each time the filter button is pressed. The spinner listeners store the picked month
 * position and year in fields, and displayTable reads those fields when the button fires.
 * displayTable clears the table, then runs five DBHelper.getLabaRugi queries over consecutive
 * bands of 10000 values, from 40000–49999 up to 80000–89999. For each band it adds one row per
 * returned item and a footer total, and it inserts running results after the second, third and
 * fifth bands. The five band totals are fields that are zeroed at the start of each rebuild and
 * filled in section order, so the later result rows depend on the earlier loops having run.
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
import com.dradator.akuntansidagang.model.LabaRugiModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LaporanLabaRugiFragment extends Fragment {

    private static String TAG = "LaporanLabaRugiFragment";
    private List<LabaRugiModel> labaRugiModelList;
    private int posisi;
    ArrayAdapter<String> adapterTahun;
    Spinner spnBulan, spnTahun;
    Button btnFilter;
    TableLayout tableLayout;
    /**
     * Written only by the spinner listeners and read by displayTable; until a listener fires they
     * keep the int default of 0, which displayTable would pass to DBHelper as is.
     */
    int bulan, tahun;
    /**
     * One total per queried band, each kept with the sign that makes its normal balance positive;
     * displayTable rebuilds them from zero on every refresh.
     */
    private double saldoAkun4, saldoAkun5, saldoAkun6, saldoAkun7, saldoAkun8;
    String kodeAkun;

    /**
     * Keeps the position in the argument Bundle rather than a constructor parameter, because the
     * fragment manager recreates fragments through the no-argument constructor and restores only
     * the arguments.
     */
    public static LaporanLabaRugiFragment newInstance(int pos) {
        LaporanLabaRugiFragment myFragment = new LaporanLabaRugiFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this call throws.
        posisi = getArguments().getInt("pos", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_laporan,
                container, false);
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH);
        // The list runs from 2000 up to the current year inclusive, so a year Y sits at index Y -
        // 2000 and index 0 is 2000.
        for (int i = 2000; i <= thisYear; i++) {
            years.add(Integer.toString(i));
        }
        adapterTahun = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, years);
        spnBulan = (Spinner) rootView.findViewById(R.id.spn_bulan);
        spnTahun = (Spinner) rootView.findViewById(R.id.spn_tahun);
        btnFilter = (Button) rootView.findViewById(R.id.btn_proses);
        tableLayout = (TableLayout) rootView.findViewById(R.id.table_hasil);

        spnTahun.setAdapter(adapterTahun);
        // Uses the same Y - 2000 mapping as the list above to preselect the current year.
        spnTahun.setSelection(thisYear - 2000);
        // Calendar.MONTH is zero-based, so adding 1 selects the position equal to the one-based
        // month number; for example, March gives 2 + 1 = 3.
        spnBulan.setSelection(thisMonth + 1);
        spnTahun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Inverse of the index mapping: position 0 becomes 2000, and each later position
                // adds one year.
                tahun = position+ 2000;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnBulan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the raw spinner position, the same index scale used by setSelection
                // above, and displayTable passes it to DBHelper unchanged.
                bulan = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only triggers the rebuild; the period used is whatever the two
                // listeners last stored in bulan and tahun.
                displayTable();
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

    public void displayTable() {

        // Without this, each press of the filter button would append another full report below the
        // previous one.
        tableLayout.removeAllViews();

        // totals are computed per report, so start from zero on every refresh
        saldoAkun4 = 0;
        saldoAkun5 = 0;
        saldoAkun6 = 0;
        saldoAkun7 = 0;
        saldoAkun8 = 0;

        // Every section follows the same pattern: a one-cell header row, then one two-cell row per
        // query result (name, amount), then a footer row built with insertTVFooter.
        TableRow trHeaderPendapatan = new TableRow(getActivity());
        trHeaderPendapatan.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeaderPendapatan.addView(Utils.insertTextView("Pendapatan", getActivity()));
        tableLayout.addView(trHeaderPendapatan, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The month and year fields plus the band bounds go to DBHelper; each of the five sections
        // uses the next band of 10000.
        List<LabaRugiModel> pendapatanModelList = DBHelper.getLabaRugi(bulan, tahun,40000, 49999);
        for (int i=0;i<pendapatanModelList.size();i++){
            // Credit minus debit for this band, so a row with credit 500 and debit 200 shows and
            // adds 300. The displayed cell recomputes the same difference, which keeps the row
            // amounts and the footer in agreement.
            saldoAkun4 = saldoAkun4 + (pendapatanModelList.get(i).getSaldoKredit() - pendapatanModelList.get(i).getSaldoDebit());
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTextView(pendapatanModelList.get(i).getNamaAkun(), getActivity()));
            tr.addView(Utils.insertTextView(Utils.rupiahValue(pendapatanModelList.get(i).getSaldoKredit() - pendapatanModelList.get(i).getSaldoDebit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Shows the total built by the loop; if the query returned no rows, the loop is skipped
        // and the footer shows 0.
        TableRow trFooterPendapatan = new TableRow(getActivity());
        trFooterPendapatan.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trFooterPendapatan.addView(Utils.insertTVFooter("Total Pendapatan ", getActivity()));
        trFooterPendapatan.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoAkun4), getActivity()));
        tableLayout.addView(trFooterPendapatan, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trHeaderHPP = new TableRow(getActivity());
        trHeaderHPP.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeaderHPP.addView(Utils.insertTextView("Harga Pokok Penjualan", getActivity()));
        tableLayout.addView(trHeaderHPP, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<LabaRugiModel> hppModelList = DBHelper.getLabaRugi(bulan, tahun,50000, 59999);
        for (int i=0;i<hppModelList.size();i++){
            // Unlike the first band, this one uses debit minus credit: debit 600 and credit 0 add
            // 600 to saldoAkun5.
            saldoAkun5 = saldoAkun5 + (hppModelList.get(i).getSaldoDebit() - hppModelList.get(i).getSaldoKredit());
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTextView(hppModelList.get(i).getNamaAkun(), getActivity()));
            tr.addView(Utils.insertTextView(Utils.rupiahValue(hppModelList.get(i).getSaldoDebit() - hppModelList.get(i).getSaldoKredit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TableRow trFooterHPP = new TableRow(getActivity());
        trFooterHPP.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trFooterHPP.addView(Utils.insertTVFooter("Total Harga Pokok Penjualan ",getActivity()));
        // The total is shown in parentheses because it is subtracted in the result rows below,
        // although the stored value stays positive.
        trFooterHPP.addView(Utils.insertTVFooter("(" + Utils.rupiahValue(saldoAkun5) + ")", getActivity()));
        tableLayout.addView(trFooterHPP, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trLabaKotor = new TableRow(getActivity());
        trLabaKotor.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trLabaKotor.addView(Utils.insertTVFooter("Laba Kotor",getActivity()));
        // First result row: band one total minus band two total, for example 1000 - 600 = 400.
        trLabaKotor.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoAkun4-saldoAkun5), getActivity()));
        tableLayout.addView(trLabaKotor, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trHeaderBeban = new TableRow(getActivity());
        trHeaderBeban.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeaderBeban.addView(Utils.insertTextView("Beban-Beban", getActivity()));
        tableLayout.addView(trHeaderBeban, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<LabaRugiModel> bebanModelList = DBHelper.getLabaRugi(bulan, tahun,60000, 69999);
        for (int i=0;i<bebanModelList.size();i++){
            // Debit minus credit again, the same sign rule as the second band.
            saldoAkun6 = saldoAkun6 + (bebanModelList.get(i).getSaldoDebit() - bebanModelList.get(i).getSaldoKredit());
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTextView(bebanModelList.get(i).getNamaAkun(), getActivity()));
            tr.addView(Utils.insertTextView(Utils.rupiahValue(bebanModelList.get(i).getSaldoDebit() - bebanModelList.get(i).getSaldoKredit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TableRow trFooterBeban = new TableRow(getActivity());
        trFooterBeban.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trFooterBeban.addView(Utils.insertTVFooter("Total Beban ",getActivity()));
        // Parenthesised like the second-band footer because this total is also subtracted.
        trFooterBeban.addView(Utils.insertTVFooter("(" + Utils.rupiahValue(saldoAkun6) + ")", getActivity()));
        tableLayout.addView(trFooterBeban, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trLabaRugi = new TableRow(getActivity());
        trLabaRugi.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trLabaRugi.addView(Utils.insertTVFooter("Laba (Rugi)",getActivity()));
        // Subtracts the third band from the gross figure; continuing the example, 1000 - 600 - 200
        // = 200.
        trLabaRugi.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoAkun4-saldoAkun5-saldoAkun6), getActivity()));
        tableLayout.addView(trLabaRugi, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trHeaderPenLainnya = new TableRow(getActivity());
        trHeaderPenLainnya.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeaderPenLainnya.addView(Utils.insertTextView("Pendapatan Lainnya", getActivity()));
        tableLayout.addView(trHeaderPenLainnya, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<LabaRugiModel> penLainModelList = DBHelper.getLabaRugi(bulan, tahun,70000, 79999);
        for (int i=0;i<penLainModelList.size();i++){
            // Credit minus debit, the same sign rule as the first band, so this total is added in
            // the final row.
            saldoAkun7 = saldoAkun7 + (penLainModelList.get(i).getSaldoKredit() - penLainModelList.get(i).getSaldoDebit());
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTextView(penLainModelList.get(i).getNamaAkun(), getActivity()));
            tr.addView(Utils.insertTextView(Utils.rupiahValue(penLainModelList.get(i).getSaldoKredit() - penLainModelList.get(i).getSaldoDebit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TableRow trFooterPenLainnya = new TableRow(getActivity());
        trFooterPenLainnya.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trFooterPenLainnya.addView(Utils.insertTVFooter("Total Pendapatan Lain-lain ", getActivity()));
        trFooterPenLainnya.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoAkun7), getActivity()));
        tableLayout.addView(trFooterPenLainnya, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trHeaderBebLainnya = new TableRow(getActivity());
        trHeaderBebLainnya.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trHeaderBebLainnya.addView(Utils.insertTextView("Beban Lainnya", getActivity()));
        tableLayout.addView(trHeaderBebLainnya, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Last band queried; its total is the only one that needs the 80000–89999 range.
        List<LabaRugiModel> bebLainModelList = DBHelper.getLabaRugi(bulan, tahun,80000, 89999);
        for (int i=0;i<bebLainModelList.size();i++){
            // Debit minus credit, so this total is subtracted in the final row.
            saldoAkun8 =saldoAkun8 + ( bebLainModelList.get(i).getSaldoDebit() - bebLainModelList.get(i).getSaldoKredit());
            TableRow tr = new TableRow(getActivity());
            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.addView(Utils.insertTextView(bebLainModelList.get(i).getNamaAkun(), getActivity()));
            tr.addView(Utils.insertTextView(Utils.rupiahValue(bebLainModelList.get(i).getSaldoDebit() - bebLainModelList.get(i).getSaldoKredit()), getActivity()));
            tableLayout.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TableRow trFooterBebLainnya = new TableRow(getActivity());
        trFooterBebLainnya.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trFooterBebLainnya.addView(Utils.insertTVFooter("Total Beban Lain-lain ",getActivity()));
        // Parenthesised because this total is deducted in the final figure.
        trFooterBebLainnya.addView(Utils.insertTVFooter("(" + Utils.rupiahValue(saldoAkun8) + ")", getActivity()));
        tableLayout.addView(trFooterBebLainnya, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TableRow trLabaRugiKomp = new TableRow(getActivity());
        trLabaRugiKomp.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        trLabaRugiKomp.addView(Utils.insertTVFooter("Laba (Rugi) Komprehensive",getActivity()));
        // Combines all five totals, adding the two credit-minus-debit bands and subtracting the
        // other three; continuing the example, 1000 - 600 - 200 + 50 - 30 = 220.
        trLabaRugiKomp.addView(Utils.insertTVFooter(Utils.rupiahValue(saldoAkun4-saldoAkun5-saldoAkun6+saldoAkun7-saldoAkun8), getActivity()));
        tableLayout.addView(trLabaRugiKomp, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
