/*
 * Shows a depreciation schedule for a fixed asset stored in the database. onCreateView builds the
 * screen and fills the spinner from DBHelper's asset list. Selecting an item loads that asset into
 * asetTetapSingle, and the calculate button passes it to metodeGarisLurus or metodeSaldoMenurun
 * depending on the checked radio button. Both methods write an asset summary to tvHasil, clear
 * tableHasil, fill parallel arrays of year, months, depreciation and book value as formatted
 * strings, and then draw a header plus one row per year through insertTextView. The acquisition
 * date is read as day/month/year; its month, and whether the day is after the 15th, decide how
 * many months the first and last years get.
 */
package com.dradator.akuntansidagang.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.AsetTetapSpinnerAdapter;
import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

import java.math.BigDecimal;

public class InformasiPenyusutanFragment extends Fragment {

    private static final String TAG = "InformasiPenyusutanFragment";

    /**
     * Table titles; each method draws only indexes 0, 1, 2 and 4, giving four header cells that
     * line up with the four cells of every data row.
     */
    String[] column = new String[]{
                "Tanggal Penyesuaian",
                "Jumlah Bulan",
                "Penyusutan",
                "Akumulasi Penyusutan",
                "Nilai Buku"};


    private Button btnHitung;
    private TextView tvHasil;
    private RadioGroup rgMetode;
    private TableLayout tableHasil;
    private Spinner spnAsetTetap;
    AsetTetapSpinnerAdapter spnAdapter;
    /**
     * Asset loaded by the spinner listener and read by the calculate button; it stays null until a
     * selection event has fired.
     */
    private AsetTetapModel asetTetapSingle;
    private LinearLayoutManager layoutManager;

    private ValidationHelper validation;



    /**
     * Builds the fragment with the position stored under the key "pos" in its arguments, which
     * onCreate reads back.
     */
    public static InformasiPenyusutanFragment newInstance(int pos) {
        InformasiPenyusutanFragment myFragment = new InformasiPenyusutanFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    private int posisi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does, and then this
        // line throws a NullPointerException; a missing key gives 0.
        posisi = getArguments().getInt("pos", 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lookups below expect fragment_info_penyusutan to contain these ids; both calculation
        // methods later write into the tvHasil and tableHasil found here.
        View rootView = inflater.inflate(R.layout.fragment_info_penyusutan, container, false);
        btnHitung = (Button) rootView.findViewById(R.id.btn_hitung);
        tvHasil = (TextView) rootView.findViewById(R.id.tv_hasil);
        rgMetode = (RadioGroup) rootView.findViewById(R.id.rg_metode);
        tableHasil = (TableLayout) rootView.findViewById(R.id.table_hasil);

        layoutManager = new LinearLayoutManager(getActivity());

        spnAsetTetap = (Spinner) rootView.findViewById(R.id.spn_aset_tetap);

        validation = new ValidationHelper(getActivity());


        // The adapter gets the list from DBHelper.getListAsetTetap(). The selection listener
        // fetches that list again and indexes it by spinner position, so both calls must return
        // the same order and size.
        spnAdapter = new AsetTetapSpinnerAdapter(getActivity(), DBHelper.getListAsetTetap());
        spnAsetTetap.setAdapter(spnAdapter);

        spnAsetTetap.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Turns the spinner position into an asset id, then loads the full record with
            // DBHelper.getSingleAsetTetap for the button to use. Android also reports the initial
            // selection once the spinner is laid out, so the first asset is loaded before any tap.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("ID Aset Tetap",""+DBHelper.getListAsetTetap().get(position).getIdAsetTetap());
                asetTetapSingle = DBHelper.getSingleAsetTetap(DBHelper.getListAsetTetap().get(position)
                    .getIdAsetTetap());
            }

            // Leaves asetTetapSingle as it was, so the last chosen asset stays in use.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnHitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no asset stored yet none is selected, and nothing is drawn.
                if (asetTetapSingle == null) {
                    Utils.showToast(getActivity(), "Aset Tetap harus dipilih!");
                    return;
                }
                // getCheckedRadioButtonId() returns -1 when no method is checked; that falls to
                // default and leaves the earlier result on screen.
                switch (rgMetode.getCheckedRadioButtonId()) {
                    case R.id.rb_metode_garis_lurus:
                        metodeGarisLurus(asetTetapSingle);
                        break;
                        case R.id.rb_saldo_menurun:
                        metodeSaldoMenurun(asetTetapSingle);
                        break;
                    default:
                        break;
                }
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

    /**
     * Straight-line schedule: cost minus salvage is spread evenly over masaManfaat * 12 months,
     * and each year row gets its month count times that monthly amount. tanggalPerolehan must be
     * day/month/year with numeric parts; otherwise parseInt throws after the summary text is set
     * and the table emptied.
     */
    public void metodeGarisLurus(AsetTetapModel asetTetapModel) {
        tvHasil.setText("Nama Aset Tetap : " + asetTetapModel.getNamaAsetTetap()
                + "\nHarga Perolehan : " + Utils.rupiahValue(asetTetapModel.getHargaPerolehan())
                + "\nTanggal Perolehan : " + asetTetapModel.getTanggalPerolehan()
                + "\nMasa Manfaat : " + asetTetapModel.getMasaManfaat() + " tahun"
                + "\nNilai Sisa : " + Utils.rupiahValue(asetTetapModel.getNilaiSisa()));

        // Cleared first so each press redraws the table instead of appending rows below the
        // previous result.
        tableHasil.removeAllViews();

        int masaManfaat, bulanPerolehan, tglPerolehan;
        double hargaPerolehan, nilaiSisa, depPerBulan, nilaibuku;
        hargaPerolehan = asetTetapModel.getHargaPerolehan();
        nilaiSisa = asetTetapModel.getNilaiSisa();
        masaManfaat = asetTetapModel.getMasaManfaat();
        // Index 1 of the split date is the month and index 0 the day. The month picks the branch
        // below, and the day decides whether the acquisition month itself is depreciated.
        bulanPerolehan = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[1]);
        tglPerolehan = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[0]);

        // Example: cost 12,000,000, salvage 0 and a useful life of 5 years give 12,000,000 / 60 =
        // 200,000 per month.
        depPerBulan = (hargaPerolehan - nilaiSisa) / (masaManfaat * 12);
        nilaibuku = hargaPerolehan;
        String[] rowTahun;
        String[] rowJumlahBulan;
        String[] rowPenyusutan;
        String[] rowNilaiBuku;

        double nilaiPenyusutan;

        // Outside December the schedule spans masaManfaat + 1 calendar years, because a part year
        // at the start needs a matching part year at the end.
        if (bulanPerolehan != 12) {
            rowTahun = new String[masaManfaat + 1];
            rowJumlahBulan = new String[masaManfaat + 1];
            rowPenyusutan = new String[masaManfaat + 1];
            rowNilaiBuku = new String[masaManfaat + 1];

            // For a life of one year or more, the months add up to masaManfaat * 12. Example with
            // a 5-year life: acquired 10/03/2020, 2020 gets 12 - 3 + 1 = 10 months, 2021 to 2024
            // get 12 each, and 2025 gets 3 - 1 = 2, for 60 in total. Acquired 20/03/2020 instead,
            // 2020 gets 9 months and 2025 gets 3.
            for (int i = 0; i < masaManfaat + 1; i++) {
                // The year column counts up from the acquisition year, which is index 2 of the
                // date.
                int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i;
                rowTahun[i] = tahun + "";

                Log.d(TAG, "metodeGarisLurus: " + tglPerolehan);
                if (tglPerolehan <= 15) {    //cek apakah akan disusutkan di bulan perolehan?
                    //jika disusutkan
                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan + 1) + "";
                    } else if (i == masaManfaat) {
                        //Tahun terakhir
                        rowJumlahBulan[i] = (bulanPerolehan - 1) + "";
                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                    }

                } else { //cek apakah akan disusutkan di bulan perolehan?
                    //jika tidak disusutkan
                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan) + "";
                    } else if (i == masaManfaat) {
                        //Tahun terakhir
                        rowJumlahBulan[i] = bulanPerolehan + "";
                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                    }
                }

                // Example: 10 months at 200,000 gives 2,000,000 for the first year.
                nilaiPenyusutan = Integer.parseInt(rowJumlahBulan[i]) * depPerBulan;
                rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);

                // The book value is reduced by the depreciation read back from its formatted text
                // rather than by the raw double, so the book value column follows the depreciation
                // figures as displayed.
                nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
            }
        } else {   //cek apakah perolehan dibulan terakhir
            //Jika bulan terakhir
            if (tglPerolehan >= 16) {
                // December acquisition after the 15th: no month of the acquisition year is
                // depreciated. The schedule starts the next year, hence + i + 1 below, and has
                // exactly masaManfaat full 12-month rows.
                rowTahun = new String[masaManfaat];
                rowJumlahBulan = new String[masaManfaat];
                rowPenyusutan = new String[masaManfaat];
                rowNilaiBuku = new String[masaManfaat];

                for (int i = 0; i < masaManfaat; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i + 1;
                    rowTahun[i] = tahun + "";
                    rowJumlahBulan[i] = 12 + "";

                    nilaiPenyusutan = Integer.parseInt(rowJumlahBulan[i]) * depPerBulan;
                    rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);

                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
                }
            } else {
                // December acquisition on or before the 15th: the acquisition year gets 12 - 12 +
                // 1 = 1 month, and the last of the masaManfaat + 1 years gets 12 - 1 = 11 months.
                rowTahun = new String[masaManfaat + 1];
                rowJumlahBulan = new String[masaManfaat + 1];
                rowPenyusutan = new String[masaManfaat + 1];
                rowNilaiBuku = new String[masaManfaat + 1];
                for (int i = 0; i < masaManfaat + 1; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i;
                    rowTahun[i] = tahun + "";

                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan + 1) + "";
                    } else if (i == masaManfaat) {
                        //Tahun terakhir
                        rowJumlahBulan[i] = (bulanPerolehan - 1) + "";
                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                    }

                    nilaiPenyusutan = Integer.parseInt(rowJumlahBulan[i]) * depPerBulan;
                    rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);

                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
                }
            }

        }

        // The table is built only after the branch above has filled all four arrays to the same
        // length, so the row loop can index them together.
        TableRow trHeader = new TableRow(getActivity());  //1st row basically headers

        trHeader.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        //Header tanpa kolom Akumulasi Penyusutan
        trHeader.addView(insertTextView(column[0]));
        trHeader.addView(insertTextView(column[1]));
        trHeader.addView(insertTextView(column[2]));
        trHeader.addView(insertTextView(column[4]));
        tableHasil.addView(trHeader, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        // Each row is dated 31/12 of its year in the first column, followed by its months, its
        // depreciation and the remaining book value.
        for (int current = 0; current < rowTahun.length; current++) { //This creates the other rows
            TableRow tr = new TableRow(getActivity());

            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            //Add the cells to the TableRow
            tr.addView(insertTextView("31/12/" + rowTahun[current]));
            tr.addView(insertTextView(rowJumlahBulan[current]));
            tr.addView(insertTextView(rowPenyusutan[current]));
            tr.addView(insertTextView(rowNilaiBuku[current]));

            tableHasil.addView(tr, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    /**
     * Declining-balance schedule at the fixed rate 1 - (salvage / cost)^(1 / life). The first year
     * applies the rate to cost, prorated by its months. Middle years apply the rate to cost minus
     * the earlier formula amounts. The final year takes whatever is left down to salvage,
     * regardless of its month count. The date rules and table layout match metodeGarisLurus.
     */
    public void metodeSaldoMenurun(AsetTetapModel asetTetapModel){

        tvHasil.setText("Nama Aset Tetap : " + asetTetapModel.getNamaAsetTetap()
                + "\nHarga Perolehan : " + Utils.rupiahValue(asetTetapModel.getHargaPerolehan())
                + "\nTanggal Perolehan : " + asetTetapModel.getTanggalPerolehan()
                + "\nMasa Manfaat : " + asetTetapModel.getMasaManfaat() + " tahun"
                + "\nNilai Sisa : " + Utils.rupiahValue(asetTetapModel.getNilaiSisa()));

        tableHasil.removeAllViews();

        int masaManfaat, bulanPerolehan, tglPerolehan;
        double hargaPerolehan, nilaiSisa, nilaibuku , rate;
        nilaiSisa = asetTetapModel.getNilaiSisa();
        hargaPerolehan = asetTetapModel.getHargaPerolehan();
        masaManfaat = asetTetapModel.getMasaManfaat();
        bulanPerolehan = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[1]);
        tglPerolehan = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[0]);

        // rate = 1 - (nilai sisa / harga perolehan) ^ (1 / masa manfaat)
        BigDecimal nSHP = BigDecimal.valueOf(nilaiSisa/hargaPerolehan);
        // 1d forces floating-point division; with int division, 1 / masaManfaat would be 0 for any
        // life above one year and make the rate 0.
        double mM = 1d/masaManfaat;
        // Example: cost 8,000,000, salvage 1,000,000 and a life of 3 give a ratio of 0.125, whose
        // cube root is 0.5, so rate = 0.5.
        rate = 1 - Math.pow(nSHP.doubleValue(), mM);
        Log.d(TAG, "metodeSaldoMenurun: rate baru"+rate+" "+mM+" "+nSHP);

                    // Running sum of the formula amounts from earlier years; cost minus this sum
                    // is the base that middle years apply the rate to. It grows only in the
                    // formula branches, one year behind, because each adds the previous
                    // nilaiPenyusutan before computing the new one.
                    double totalPenyusutan = 0;
        nilaibuku = hargaPerolehan;
        String[] rowTahun;
        String[] rowJumlahBulan;
        String[] rowPenyusutan;
        String[] rowNilaiBuku;

        // Carries the latest formula amount from one iteration to the next, so it is declared
        // outside the loop; years that are capped or set to zero do not update it.
        double nilaiPenyusutan = 0;

        if (bulanPerolehan != 12) {
            rowTahun = new String[masaManfaat + 1];
            rowJumlahBulan = new String[masaManfaat + 1];
            rowPenyusutan = new String[masaManfaat + 1];
            rowNilaiBuku = new String[masaManfaat + 1];
            // On or before the 15th the acquisition month counts in the first year; after the 15th
            // that month moves to the last year.
            if (tglPerolehan <= 15) {
                for (int i = 0; i < masaManfaat + 1; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i;
                    rowTahun[i] = tahun + "";
                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan + 1) + "";
                        // Only the first year is prorated. Example with the rate above and
                        // acquisition on 01/04/2020: 9 / 12 * 0.5 * 8,000,000 = 3,000,000, which
                        // leaves a book value of 5,000,000.
                        nilaiPenyusutan = (Double.parseDouble(rowJumlahBulan[i]) / 12) * rate * hargaPerolehan;
                        Log.d(TAG, "metodeSaldoMenurun:bulan " + (Double.parseDouble(rowJumlahBulan[i]) / 12));
                        Log.d(TAG, "metodeSaldoMenurun:rate " + rate);
                        rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                    } else if (i == masaManfaat) {

                        //Tahun terakhir
                        rowJumlahBulan[i] = (bulanPerolehan - 1) + "";
                        // The final row writes the previous book value down to salvage and records
                        // zero if it is already below salvage. Example: 1,250,000 - 1,000,000 =
                        // 250,000, which ends the schedule at 1,000,000.
                        if (Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) >= nilaiSisa) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        } else {
                            rowPenyusutan[i] = Utils.rupiahEditText(0.0);
                        }
                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                        Log.d(TAG, "metodeSaldoMenurun: " +
                                "nilai sisa "+nilaiSisa+"\n" +
                                " perkiraan  depresiasi "+(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate)+"\n" +
                                " nilai buku "+Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])+"" +
                                "");
                        // If a full-rate year would take the book value below salvage, only the
                        // gap down to salvage is depreciated.
                        if ((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate) >(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])-nilaiSisa) ) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        }else if(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) == nilaiSisa){

                            rowPenyusutan[i] = Utils.rupiahValue((0.0));
                        }
                        else {
                            // Example continuing from the first year: the total becomes 3,000,000,
                            // so 0.5 * (8,000,000 - 3,000,000) = 2,500,000. The next year adds
                            // 2,500,000 to the total and gives 0.5 * 2,500,000 = 1,250,000.
                            totalPenyusutan += nilaiPenyusutan;
                            nilaiPenyusutan = (rate * (hargaPerolehan - totalPenyusutan));
                            rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                        }
                    }

                    // The formatted book value stored here is what the next iteration parses as
                    // rowNilaiBuku[i - 1] for its cap and final-year checks, so this step must
                    // stay at the end of the loop body.
                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
                }
            } else {
                // After the 15th the calculation is the same, but the first year gets 12 - month
                // months and the last year gets the acquisition month's number.
                for (int i = 0; i < masaManfaat + 1; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i;
                    rowTahun[i] = tahun + "";

                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan) + "";
                        // Example: acquired 20/04/2020 with the rate above, 8 / 12 * 0.5 *
                        // 8,000,000 gives about 2,666,667.
                        nilaiPenyusutan = (Double.parseDouble(rowJumlahBulan[i]) / 12) * rate * hargaPerolehan;
                        Log.d(TAG, "metodeSaldoMenurun:bulan " + (Double.parseDouble(rowJumlahBulan[i]) / 12));
                        Log.d(TAG, "metodeSaldoMenurun:rate " + rate);
                        rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                    } else if (i == masaManfaat) {
                        //Tahun terakhir
                        rowJumlahBulan[i] = bulanPerolehan + "";
                        if (Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) >= nilaiSisa) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        } else {
                            rowPenyusutan[i] = Utils.rupiahEditText(0.0);
                        }
                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                        Log.d(TAG, "metodeSaldoMenurun: " +
                                "nilai sisa "+nilaiSisa+"\n" +
                                " perkiraan  depresiasi "+(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate)+"\n" +
                                " nilai buku "+Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])+"" +
                                "");

                        if ((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate) >(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])-nilaiSisa) ) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        }else if(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) == nilaiSisa){

                            rowPenyusutan[i] = Utils.rupiahValue((0.0));
                        }
                        else {
                            // This is the same one-year-behind update of totalPenyusutan as in the
                            // branch above.
                            totalPenyusutan += nilaiPenyusutan;
                            nilaiPenyusutan = (rate * (hargaPerolehan - totalPenyusutan));
                            rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                        }
                    }

                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
                }
            }

        } else {   //cek apakah perolehan dibulan terakhir
            //Jika bulan terakhir
            if (tglPerolehan >= 16) {
                // Late-December acquisition: masaManfaat rows of 12 months, starting the next
                // year.
                rowTahun = new String[masaManfaat];
                rowJumlahBulan = new String[masaManfaat];
                rowPenyusutan = new String[masaManfaat];
                rowNilaiBuku = new String[masaManfaat];

                for (int i = 0; i < masaManfaat; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i + 1;
                    rowTahun[i] = tahun + "";

                    rowJumlahBulan[i] = 12 + "";
                    if (i == 0) {
                        // 12 / 12 makes this the rate times cost; with the example figures, 0.5 *
                        // 8,000,000 = 4,000,000.
                        nilaiPenyusutan = ((Double.parseDouble(rowJumlahBulan[i]) / 12) * rate * hargaPerolehan);
                        rowPenyusutan[i] = Utils.rupiahValue((nilaiPenyusutan));

                    } else if (i == masaManfaat - 1) {
                        if (Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) >= nilaiSisa) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        } else {
                            rowPenyusutan[i] = Utils.rupiahEditText(0.0);
                        }
                    } else {
                        // Middle years here only check that the previous book value is at least
                        // salvage before applying the formula, and record zero otherwise.
                        if (Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) >= nilaiSisa) {

                            totalPenyusutan += nilaiPenyusutan;
                            nilaiPenyusutan = rate * (hargaPerolehan - totalPenyusutan);
                            rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                        } else {
                            rowPenyusutan[i] = Utils.rupiahEditText(0.0);
                        }
                    }

                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);

                }
            } else {
                // Early-December acquisition follows the same steps as the non-December branch for
                // days on or before the 15th, with 1 month in the first year and 11 in the last.
                rowTahun = new String[masaManfaat + 1];
                rowJumlahBulan = new String[masaManfaat + 1];
                rowPenyusutan = new String[masaManfaat + 1];
                rowNilaiBuku = new String[masaManfaat + 1];
                for (int i = 0; i < masaManfaat + 1; i++) {
                    int tahun = Integer.parseInt(asetTetapModel.getTanggalPerolehan().split("/")[2]) + i;
                    rowTahun[i] = tahun + "";
                    if (i == 0) {
                        //Tahun pertama
                        rowJumlahBulan[i] = (12 - bulanPerolehan + 1) + "";
                        // Example: 1 / 12 * 0.5 * 8,000,000 gives about 333,333 for December of
                        // the acquisition year.
                        nilaiPenyusutan = (Double.parseDouble(rowJumlahBulan[i]) / 12) * rate * hargaPerolehan;
                        Log.d(TAG, "metodeSaldoMenurun:bulan " + (Double.parseDouble(rowJumlahBulan[i]) / 12));
                        Log.d(TAG, "metodeSaldoMenurun:rate " + rate);
                        rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                    } else if (i == masaManfaat) {

                        //Tahun terakhir
                        rowJumlahBulan[i] = (bulanPerolehan - 1) + "";
                        if (Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) >= nilaiSisa) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        } else {
                            rowPenyusutan[i] = Utils.rupiahEditText(0.0);
                        }

                    } else {
                        //Tahun selain tahun pertama dan trakhir
                        rowJumlahBulan[i] = 12 + "";
                        Log.d(TAG, "metodeSaldoMenurun: " +
                                "nilai sisa "+nilaiSisa+"\n" +
                                " perkiraan  depresiasi "+(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate)+"\n" +
                                " nilai buku "+Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])+"" +
                                "");
                        if ((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) * rate) >(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])-nilaiSisa) ) {
                            rowPenyusutan[i] = Utils.rupiahValue((Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1])) - nilaiSisa);
                        }else if(Utils.toDoubleFromRupiah(rowNilaiBuku[i - 1]) == nilaiSisa){

                            rowPenyusutan[i] = Utils.rupiahValue((0.0));
                        }

                        else {
                            totalPenyusutan += nilaiPenyusutan;
                            nilaiPenyusutan = (rate * (hargaPerolehan - totalPenyusutan));
                            rowPenyusutan[i] = Utils.rupiahValue(nilaiPenyusutan);
                        }
                    }

                    nilaibuku = nilaibuku - Utils.toDoubleFromRupiah(rowPenyusutan[i]);
                    rowNilaiBuku[i] = Utils.rupiahValue(nilaibuku);
                }
            }

        }

        // The header and rows are drawn as in metodeGarisLurus, from the four arrays whose length
        // the branch above fixed.
        TableRow trHeader = new TableRow(getActivity());  //1st row basically headers

        trHeader.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        //Header tanpa kolom Akumulasi Penyusutan
        trHeader.addView(insertTextView(column[0]));
        trHeader.addView(insertTextView(column[1]));
        trHeader.addView(insertTextView(column[2]));
        trHeader.addView(insertTextView(column[4]));
        tableHasil.addView(trHeader, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        for (int current = 0; current < rowTahun.length; current++) { //This creates the other rows
            TableRow tr = new TableRow(getActivity());

            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));

            //Add the cells to the TableRow
            tr.addView(insertTextView("31/12/" + rowTahun[current]));
            tr.addView(insertTextView(rowJumlahBulan[current]));
            tr.addView(insertTextView(rowPenyusutan[current]));
            tr.addView(insertTextView(rowNilaiBuku[current]));

            tableHasil.addView(tr, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
        }



    }


    /**
     * Creates one table cell: padded black text on the bg_row drawable, with TableRow layout
     * parameters so it can be added straight into a row. getActivity() supplies the context, so
     * the fragment must be attached when this runs.
     */
    public TextView insertTextView(String text) {

        TextView label = new TextView(getActivity());
        label.setText(text);
        label.setPadding(20, 10, 20, 10);
        label.setBackgroundResource(R.drawable.bg_row);
        label.setTextColor(Color.BLACK);
        label.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        return label;
    }


}
