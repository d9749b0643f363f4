/*
 * Records a return journal for one unit of a product from an existing invoice. The radio group
 * picks the supplier or customer list for the company spinner. Choosing a company loads its
 * invoices, choosing an invoice loads its products, and choosing a product computes ppn and total.
 * The listeners hand their choices along through shared fields (noBukti, kodePerusahaan,
 * produkModel, total, ppn). Saving checks the date and description, then shows a confirmation
 * dialog. For a purchase return, confirming writes three balanced journal rows of type "ajr" and
 * lowers the invoice line quantity and product stock by one.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.BarangSpinnerAdapter;
import com.dradator.akuntansidagang.adapter.NoBuktiSpinnerAdapter;
import com.dradator.akuntansidagang.adapter.PerusahaanSpinnerAdapter;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

/**
 * Each widget field is bound in onCreateView. The listeners set up there read and write the
 * selection fields below, so any field they use must be bound before a listener can fire.
 */
public class TransaksiJurnalReturFragment extends Fragment {
    Spinner spnRelasi;
    Spinner spnNoBukti;
    Spinner spnProduk;
    EditText etTanggal;
    EditText etKeterangan;
    Button btnSimpan;
    TextInputLayout textInputKeterangan;
    TextInputLayout textInputTanggal;
    TextView tvPPN;
    TextView tvTotal;
    RadioGroup rgJenisTransaksi;
    ImageButton btnDate;
    /**
     * DECLARATION VARIABLE
     */
    public static String TAG = TransaksiJurnalReturFragment.class.getSimpleName();
    PerusahaanSpinnerAdapter relasiSPNPemasok;
    PerusahaanSpinnerAdapter relasiSPNPelanggan;
    NoBuktiSpinnerAdapter noBuktiSpinnerAdapter;
    BarangSpinnerAdapter barangSpinnerAdapter;
    /**
     * Invoice number taken from the chosen invoice row. It is set to null when the chosen company
     * has no invoices, and save refuses to go on while it is null.
     */
    String noBukti;
    /**
     * Company code from the chosen company row's view tag, stored on every journal row written.
     */
    String kodePerusahaan;
    FakturModel fakturModelChoosen;
    /**
     * Starts as an empty object, not null. It is replaced on each product selection and set to
     * null when the chosen invoice has no products.
     */
    ProdukModel produkModel = new ProdukModel();
    /**
     * Purchase price plus ppn, filled in by setPPndanTotal. It is the debit amount and the first
     * dialog value.
     */
    double total;
    /**
     * Ten percent of the purchase price, filled in by setPPndanTotal. It is credited to the PPn
     * Masukan account.
     */
    double ppn;
    /**
     * DECLARATION VARIABLE LIST OBJECT
     */
    List<FakturModel> fakturModels;
    List<ProdukModel> produkModels;

    /**
     * DECLARATION VARIABLE FOR ACCOUNT
     */
    String kodeAkunHutangUsaha = "21100";
    String kodeAkunPersediaan = "11500";
    String kodeAkunPPnMasukan = "21300";


    /**
     * INSTANCE OBJECT FROM VALIDATION HELPER
     */
    private ValidationHelper validation;
    /**
     * Read from the "pos" argument in onCreate, defaulting to 0.
     */
    private int posisi;

    /**
     * Use this factory to create the fragment. onCreate reads the "pos" argument from
     * getArguments(), which is null when the fragment is built with the bare constructor, and that
     * would throw.
     */
    public static TransaksiJurnalReturFragment newInstance(int posisi) {
        TransaksiJurnalReturFragment myFragment = new TransaksiJurnalReturFragment();

        Bundle args = new Bundle();
        args.putInt("pos", posisi);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment; arguments come from
     * newInstance instead.
     */
    public TransaksiJurnalReturFragment() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posisi = getArguments().getInt("pos", 0);
        // Both company adapters are built once here, so the radio group only swaps adapters and
        // does not query the database again.
        relasiSPNPemasok = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPemasok());
        relasiSPNPelanggan = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPelanggan());
        validation = new ValidationHelper(getActivity());
        switch (posisi) {
            case 0:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragement_jurnal_retur, container, false);
        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        spnRelasi = (Spinner) rootView.findViewById(R.id.spn_relasi);
        spnNoBukti = (Spinner) rootView.findViewById(R.id.spn_no_bukti);
        spnProduk = (Spinner) rootView.findViewById(R.id.spn_produk_retur);
        etTanggal = (EditText) rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText) rootView.findViewById(R.id.et_keterangan);
        textInputTanggal = (TextInputLayout) rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout) rootView.findViewById(R.id.text_input_keterangan);
        tvPPN = (TextView) rootView.findViewById(R.id.tv_ppn);
        tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
        rgJenisTransaksi = (RadioGroup) rootView.findViewById(R.id.rg_jenis_retur);
        btnDate = (ImageButton) rootView.findViewById(R.id.change_date_button);


        //change datepickerdialog
        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", (monthOfYear + 1));
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: " + date);
            }
        };

        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today's date. Calendar.MONTH is zero-based, the same as the
                // listener's monthOfYear.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        dcl,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Initial day selection
                );
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // Purchase shows suppliers and sale shows customers. Any other id leaves the current
        // adapter in place.
        rgJenisTransaksi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_beli:
                        spnRelasi.setAdapter(relasiSPNPemasok);
                        break;
                    case R.id.rb_jual:
                        spnRelasi.setAdapter(relasiSPNPelanggan);
                        break;
                }
            }
        });

        // Suppliers are shown before the radio group first changes.
        spnRelasi.setAdapter(relasiSPNPemasok);
        spnRelasi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row's view tag holds the company code. It selects which invoices are loaded.
                kodePerusahaan = view.getTag().toString();
                fakturModels = DBHelper.getListFaktur(view.getTag().toString());
                noBuktiSpinnerAdapter = new NoBuktiSpinnerAdapter(getActivity(), fakturModels);
                // When the company has no invoices, the empty adapter is set too and no invoice is
                // chosen, so another company's invoice can be neither picked nor saved.
                if (fakturModels.size() != 0) {
                    spnNoBukti.setAdapter(noBuktiSpinnerAdapter);
                } else {
                    Utils.showToast(getActivity(), "Tidak ada transaksi!");
                    spnNoBukti.setAdapter(noBuktiSpinnerAdapter);
                    noBukti = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnNoBukti.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The invoice row's tag is its number. It drives both the product-line query and
                // the invoice lookup.
                noBukti = view.getTag().toString();
                produkModels = DBHelper.getDetailFaktur(noBukti);
                fakturModelChoosen = DBHelper.getFaktur(noBukti);
                barangSpinnerAdapter = new BarangSpinnerAdapter(getActivity(), produkModels);
                // The adapter is set even when the list is empty, so items from a previously
                // chosen invoice do not remain selectable in the product spinner, nor saved.
                if (produkModels.size() != 0) {
                    spnProduk.setAdapter(barangSpinnerAdapter);
                } else {
                    Utils.showToast(getActivity(), "Tidak ada transaksi!");
                    spnProduk.setAdapter(barangSpinnerAdapter);
                    produkModel = null;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnProduk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The view tag holds the product id as text and is parsed as an int. ppn and total
                // are recomputed for the product found, by id or on the fallback path by code.
                produkModel = DBHelper.getSingleProdukByID(Integer.parseInt(view.getTag().toString()));
                // If no product matches the tag as an id, the same tag text is tried as a product
                // code. setPPndanTotal handles a null result from that second lookup too.
                if (produkModel != null) {
                    setPPndanTotal();
                    Log.d(TAG, "onItemSelected: " + produkModel.getTipeProduk());
                } else {
                    produkModel = DBHelper.getSingleProduk(view.getTag().toString());
                    setPPndanTotal();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned without an invoice and one of its products chosen.
                if (noBukti == null || produkModel == null) {
                    Utils.showToast(getActivity(), "Tidak ada transaksi!");
                    return;
                }
                // The description is checked only after the date passes, because && stops at the
                // first empty field.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!") &&
                        validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_simpan_jurnal_retur);
                    TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal);
                    TextView tvAkun1 = (TextView) dialog.findViewById(R.id.tv_akun1);
                    TextView tvAkun2 = (TextView) dialog.findViewById(R.id.tv_akun2);
                    TextView tvAkun3 = (TextView) dialog.findViewById(R.id.tv_akun3);
                    TextView tvKeterangan = (TextView) dialog.findViewById(R.id.tv_keterangan);
                    TextView tvNomorBukti = (TextView) dialog.findViewById(R.id.tv_nomor_bukti);
                    TextView tvNilai1 = (TextView) dialog.findViewById(R.id.tv_nilai1);
                    TextView tvNilai2 = (TextView) dialog.findViewById(R.id.tv_nilai2);
                    TextView tvNilai3 = (TextView) dialog.findViewById(R.id.tv_nilai3);


                    tvTanggal.setText(etTanggal.getText().toString());
                    // The dialog previews the rows to be written: total on the debit side, and
                    // total minus ppn plus ppn on the credit side. For a price of 100000 this
                    // shows 110000, 100000 and 10000, so debits equal credits.
                    tvNilai1.setText(Utils.rupiahValue(total));
                    tvNilai2.setText(Utils.rupiahValue(total - ppn));
                    tvNilai3.setText(Utils.rupiahValue(ppn));
                    tvKeterangan.setText(etKeterangan.getText().toString());
                    tvNomorBukti.setText(noBukti);

                    tvAkun1.setText("21100 - Hutang Usaha");
                    tvAkun2.setText("11500 - Persediaan");
                    tvAkun3.setText("21300 - PPn Masukan");


                    Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
                    Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);

                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnProses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a purchase return writes anything. With the sale option
                            // checked, only a message is shown and the dialog stays open.
                            if (rgJenisTransaksi.getCheckedRadioButtonId() == R.id.rb_beli) {
                                // All three rows share the date, invoice number, description,
                                // "ajr" type and company code. Each row takes its own timestamp
                                // from Utils.getTimeStampNow().
                                JurnalModel jurnalDebit1 = new JurnalModel(etTanggal.getText().toString(),
                                        noBukti, kodeAkunHutangUsaha,
                                        etKeterangan.getText().toString(), "ajr",
                                        total, 0.0, kodePerusahaan, Utils.getTimeStampNow());
                                JurnalModel jurnalKredit1 = new JurnalModel(etTanggal.getText().toString(),
                                        noBukti, kodeAkunPersediaan,
                                        etKeterangan.getText().toString(), "ajr",
                                        0.0, total - ppn, kodePerusahaan, Utils.getTimeStampNow());
                                JurnalModel jurnalKredit2 = new JurnalModel(etTanggal.getText().toString(),
                                        noBukti, kodeAkunPPnMasukan,
                                        etKeterangan.getText().toString(), "ajr",
                                        0.0, ppn, kodePerusahaan, Utils.getTimeStampNow());

                                // The rows are inserted one after another: the debit first, then
                                // the two credits.
                                jurnalDebit1.insert();
                                jurnalKredit1.insert();
                                jurnalKredit2.insert();


                                // Each save returns exactly one unit, so the invoice line quantity
                                // and the product stock each drop by 1, whatever the amounts
                                // shown.
                                DBHelper.updateKurangDetailProdukFaktur(noBukti,
                                        produkModel.getKodeProduk(), 1);
                                DBHelper.updateKurangStock(produkModel.getKodeProduk(), 1);

                                Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                                dialog.dismiss();
                                // Clears only the text fields and labels. The spinner selections,
                                // noBukti and produkModel stay as they were.
                                resetForm();
                            } else {
                                Utils.showToast(getActivity(), "Maaf belum dapat retur jurnal Penjualan.");
                            }

                        }
                    });
                    dialog.show();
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
     * Empties the date and description fields and puts the ppn and total labels back to their
     * placeholder text.
     */
    public void resetForm() {
        etTanggal.setText("");
        etKeterangan.setText("");
        tvPPN.setText("PPN Rp. -");
        tvTotal.setText("Total Rp. -");
    }

    /**
     * Derives ppn as 0.1 times the purchase price and total as price plus ppn. For example, a
     * price of 50000 gives ppn 5000 and total 55000, which the labels show through
     * Utils.rupiahValue.
     */
    public void setPPndanTotal() {
        if (produkModel != null) {
            // Both values are zeroed before the += steps, so a new selection never adds to the
            // previous product's amounts.
            ppn = 0;
            total = 0;
            ppn += 0.1 * produkModel.getHargaBeli();
            total += produkModel.getHargaBeli() + ppn;
            tvPPN.setText("PPN sebesar " + Utils.rupiahValue(ppn));
            tvTotal.setText("Total sebesar " + Utils.rupiahValue(total));
        } else {
            tvPPN.setText("PPn sebesar Rp. 0");
            tvTotal.setText("Total sebesar Rp. 0");
        }
    }
}
