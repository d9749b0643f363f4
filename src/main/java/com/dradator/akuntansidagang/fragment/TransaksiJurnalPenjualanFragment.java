/*
 * Records a sale as a set of journal entries. The user builds a list of sold products with
 * quantities. Each line is priced at the product's cash or credit selling price, depending on the
 * payment radio group. setPPndanTotal turns that list and the discount field into shared fields:
 * PPN at 10%, gross total, net total and cost of goods at purchase price. dialogSimpan reads those
 * fields rather than recomputing them. On confirmation it writes invoice detail rows, reduces
 * stock, inserts the balanced journal entries and the invoice header, then resets the form. Every
 * change to the lines, the discount or the payment method must therefore be followed by
 * setPPndanTotal before saving.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.dradator.akuntansidagang.adapter.COASpinnerAdapter;
import com.dradator.akuntansidagang.adapter.JualBeliAdapter;
import com.dradator.akuntansidagang.adapter.PerusahaanSpinnerAdapter;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.DetailFakturModel;
import com.dradator.akuntansidagang.model.FakturModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.model.PembelianModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.DividerItemDecoration;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The sale's lines live in produkModelList, which is handed to JualBeliAdapter. After each add,
 * edit, delete or reprice, the code tells the adapter which rows changed and then recomputes the
 * totals.
 */
public class TransaksiJurnalPenjualanFragment extends Fragment {

    public static String TAG = TransaksiJurnalPenjualanFragment.class.getSimpleName();

    private LinearLayoutManager layoutManager;
    JualBeliAdapter mAdapter;
    List<COAModel> coaList;
    PerusahaanSpinnerAdapter spnAdapterPelanggan;
    COASpinnerAdapter spnAdapterCOAUtang;
    COASpinnerAdapter spnAdapterCOAKas;
    BarangSpinnerAdapter barangSpinnerAdapter;
    RadioGroup rgCaraBayar;
    /**
     * The customer spinner sets these two fields. The code goes into every journal entry and the
     * invoice, and the code-and-name tag is only shown in the confirm dialog.
     */
    String kodePerusahaan;
    String tagPerusahaan;
    /**
     * The account spinner sets these two fields. The code is the account debited with the net
     * total, and the tag labels that row in the confirm dialog.
     */
    String kodeAkunDebit;
    String tagAkunDebit;
    /**
     * Only the edit dialog's product spinner sets this field. The Update button prices the edited
     * line from it.
     */
    ProdukModel produkModelSelected;
    /**
     * Fixed account codes used for the other entries of every sale. The confirm dialog shows each
     * one with a label, and the save writes them as account codes.
     */
    String kodeAkunPersediaan = "11500",
            kodeAkunPPnKeluaran = "21400",
            kodeAkunPenjualan = "41000",
            kodeAkunHPP = "51000",
            kodeAkunDiskon = "41100";

    /**
     * Holds "tunai" or "kredit". caraBayar() refreshes it from the radio group just before the
     * invoice is built.
     */
    String caraBayar = "tunai";

    private ValidationHelper validation;

    EditText etBuktiTransaksi, etTanggal, etKeterangan, etDiskon;

    Spinner spnPelanggan, spnAkunDebit;
    Button btnTambahBarang, btnSimpan;
    ImageButton btnDate;
    TextView tvPPN, tvTotal;
    TextInputLayout textInputBuktiTransaksi, textInputKeterangan, textInputTanggal, textInputDiskon;

    RecyclerView recyclerView;

    private List<PembelianModel> produkModelList;
    private int posisi;
    int idProduk;
    /**
     * These are the results of the last setPPndanTotal run. The confirm dialog and the save read
     * them directly, so they are only current if setPPndanTotal ran after the last change to the
     * lines or the discount.
     */
    double ppn, diskon, totalAfterDiskon, total, nilaiPersediaan;

    /**
     * Stores pos in the arguments bundle, which onCreate reads back as posisi with 0 as the
     * default.
     */
    public static TransaksiJurnalPenjualanFragment newInstance(int pos) {
        TransaksiJurnalPenjualanFragment myFragment = new TransaksiJurnalPenjualanFragment();

        Bundle args = new Bundle();
        args.putInt("pos",pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to come from newInstance, which supplies the arguments bundle this
        // reads.
        posisi = getArguments().getInt("pos", 0);
        // The account list is kept in a field because the account spinner's listener indexes this
        // same list. Spinner positions therefore map to the accounts the adapter shows.
        coaList = DBHelper.getListCOABetween(10000, 19999);
        spnAdapterCOAKas = new COASpinnerAdapter(getActivity(), coaList);
        spnAdapterPelanggan = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPelanggan());
        // One product adapter is shared by the add dialog and the edit dialog.
        barangSpinnerAdapter = new BarangSpinnerAdapter(getActivity(), DBHelper.getListProduk());
        produkModelList = new ArrayList<>();
        validation = new ValidationHelper(getActivity());

        switch (posisi) {
            case 1:

                break;

            case 2:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout's view ids are reused under other meanings. spn_pemasok holds the customer
        // and spn_akun_kredit holds the debit account.
        View rootView = inflater.inflate(R.layout.fragement_jurnal_pembelian, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new JualBeliAdapter(getActivity(), produkModelList, new ItemClickSupport.OnItemClickListener() {

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }

            @Override
            public void onClick(final PembelianModel itemModel, ImageButton btnMenu, final int position, final ItemClickSupport.OnItemClickListener listener) {
                // The popup is shown only when the adapter passes a menu button. Both menu actions
                // act on the line at the given position.
                if (btnMenu != null) {
                   PopupMenu popup = new PopupMenu(getContext(), btnMenu);
                   popup.inflate(R.menu.pop_coa_item);
                   popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                       @Override
                       public boolean onMenuItemClick(MenuItem item) {
                           switch (item.getItemId()) {
                               case R.id.edit:
                                   final Dialog dialog = new Dialog(getContext());
                                   dialog.setContentView(R.layout.dialog_tambah_produk_pembelian);

                                   TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                                   Spinner spnProduk = (Spinner) dialog.findViewById(R.id.spn_produk);
                                   TextInputLayout textInputJumlah = (TextInputLayout) dialog.findViewById(R.id.text_input_jumlah);
                                   final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah);
                                   spnProduk.setAdapter(barangSpinnerAdapter);
                                   // Preselects the line's current product. getIndexBarang falls
                                   // back to the first entry when the product id is not in the
                                   // adapter.
                                   spnProduk.setSelection(getIndexBarang(barangSpinnerAdapter, itemModel.getProdukModel().getIdProduk()));
                                   spnProduk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                       @Override
                                       public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                           // Maps the spinner position through a fresh
                                           // DBHelper.getListProduk() call. This relies on that
                                           // list being in the same order as the one the shared
                                           // adapter was built from.
                                           produkModelSelected = DBHelper.getListProduk().get(position);
                                       }

                                       @Override
                                       public void onNothingSelected(AdapterView<?> parent) {

                                       }
                                   });
                                   validation = new ValidationHelper(getActivity());

                                   tvTitle.setText("Edit Jumlah");
                                   etJumlah.setText(String.valueOf(itemModel.getJumlah()));

                                   Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                   btnProses.setText("Update");
                                   btnProses.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if (validation.isEditTextFilled(etJumlah, textInputJumlah, "Jumlah harus diisi!")) {
                                               // The new subtotal uses the chosen product's cash or
                                               // credit price, as the form's radio group says, so an
                                               // edited line is priced the same way as the others.
                                               switch (rgCaraBayar.getCheckedRadioButtonId()) {

                                                   case R.id.rb_tunai:
                                                       // Quantity is parsed twice: once as the line's count
                                                       // and once to multiply the price. For example,
                                                       // hargaJual 25000 with quantity 4 gives a subtotal
                                                       // of 100000.
                                                       itemModel.updatePembelianModel(produkModelSelected,
                                                               Integer.parseInt(etJumlah.getText().toString()),
                                                               produkModelSelected.getHargaJual() * Integer.parseInt(etJumlah.getText().toString()));
                                                       break;

                                                   case R.id.rb_kredit:
                                                       itemModel.updatePembelianModel(produkModelSelected,
                                                               Integer.parseInt(etJumlah.getText().toString()),
                                                               produkModelSelected.getHargaJualKredit() * Integer.parseInt(etJumlah.getText().toString()));
                                                       break;
                                               }

                                               // The row is redrawn first, then the totals are
                                               // recomputed. That keeps the PPN and total labels,
                                               // and the fields the save uses, in step with the
                                               // edited line.
                                               mAdapter.itemChangeAt(position);
                                               Utils.showToast(getContext(), "Jumlah barang berhasil diupdate.");
                                               setPPndanTotal();
                                               dialog.dismiss();
                                               Utils.hideKeyboard(getActivity());
                                           }
                                       }
                                   });

                                   dialog.show();
                                   break;

                               case R.id.hapus:
                                   // Confirmation dialog; the line is removed only when "Hapus" is
                                   // pressed.
                                   final AlertDialog myQuittingDialogBox =
                                           new AlertDialog.Builder(getContext())
                                                   // set title and message
                                                   .setTitle("Hapus Barang")
                                                   .setMessage("Apakah anda yakin akan menghapus data barang " + itemModel.getProdukModel().getTipeProduk() + " ?")
                                                   .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int whichButton) {
                                                           mAdapter.removeAt(position);
                                                           Utils.showToast(getContext(), "Barang berhasil dihapus.");
                                                           // Totals are recomputed right after the removal so
                                                           // the labels and saved amounts no longer include the
                                                           // deleted line.
                                                           setPPndanTotal();
                                                           dialog.dismiss();
                                                           Utils.hideKeyboard(getActivity());
                                                       }
                                                   })
                                                   .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                                       public void onClick(DialogInterface dialog, int which) {
                                                           dialog.dismiss();
                                                           Utils.hideKeyboard(getActivity());
                                                       }
                                                   })
                                                   .create();
                                   myQuittingDialogBox.show();

                                   break;
                           }
                           // Returning true marks the menu click as handled for every item id,
                           // including ids not matched by the switch.
                           return true;
                       }
                   });
                   popup.show();
                }
            }

            @Override
            public void onClick(COAModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(ProdukModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(PembelianModel model, View btnMenu) {

            }
        });

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        recyclerView.setAdapter(mAdapter);

        btnTambahBarang = (Button) rootView.findViewById(R.id.btn_tambah_barang);
        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        // The ids come from the shared layout: spn_akun_kredit is used here as the debit account
        // picker and spn_pemasok as the customer picker.
        spnAkunDebit = (Spinner) rootView.findViewById(R.id.spn_akun_kredit);
        spnPelanggan = (Spinner) rootView.findViewById(R.id.spn_pemasok);
        etDiskon = (EditText) rootView.findViewById(R.id.et_diskon);
        etBuktiTransaksi = (EditText) rootView.findViewById(R.id.et_nomor_bukti);
        etTanggal = (EditText) rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText) rootView.findViewById(R.id.et_keterangan);
        textInputBuktiTransaksi = (TextInputLayout) rootView.findViewById(R.id.text_input_nomor_bukti);
        textInputDiskon = (TextInputLayout) rootView.findViewById(R.id.text_input_diskon);
        textInputTanggal = (TextInputLayout) rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout) rootView.findViewById(R.id.text_input_keterangan);
        tvPPN = (TextView) rootView.findViewById(R.id.tv_ppn);
        tvTotal = (TextView) rootView.findViewById(R.id.tv_total);
        rgCaraBayar = (RadioGroup) rootView.findViewById(R.id.rg_cara_bayar);
        btnDate = (ImageButton) rootView.findViewById(R.id.change_date_button);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker passes a zero-based month, as Calendar does, so 1 is added. Day and
                // month are padded to two digits; for example, day 5 and month index 0 become "05"
                // and "01". The result is a year-month-day string.
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d",monthOfYear + 1);
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: "+date);
            }
        };

        // Must run after rgCaraBayar is looked up above, because it attaches the listener to that
        // view.
        gantiCaraBayar();

        btnDate.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The picker opens on today's date. The chosen date reaches the form only through
            // dateSetListener, which writes it into etTanggal.
            DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));

            // The library dialog is shown through the activity's framework FragmentManager, the
            // type getActivity().getFragmentManager() returns.
            dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            });

        spnPelanggan.setAdapter(spnAdapterPelanggan);
        spnPelanggan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the customer by position in a fresh DBHelper.getListPelanggan() call,
                // relying on it having the same order as the list given to spnAdapterPelanggan.
                kodePerusahaan = String.valueOf(DBHelper.getListPelanggan().get(position).getKodePerusahaan());
                tagPerusahaan = String.valueOf(DBHelper.getListPelanggan().get(position).getKodePerusahaan() +
                        " - " +
                        DBHelper.getListPelanggan().get(position).getNamaPerusahaan());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnAkunDebit.setAdapter(spnAdapterCOAKas);
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes coaList, the same list the spinner adapter was built from, so the
                // position always matches the shown account.
                kodeAkunDebit = String.valueOf(coaList.get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(coaList.get(position).getKodeAkun() +
                        " - " +
                        coaList.get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnTambahBarang.setOnClickListener(v -> tambahBarangDialog());

        // Each edit of the discount field recomputes the totals, so the net total and the discount
        // field used by the save follow the typed value.
        etDiskon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.equals("")) {
                    setPPndanTotal();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Saving first opens a confirmation dialog; nothing is written until its OK button is
        // pressed.
        btnSimpan.setOnClickListener(v -> dialogSimpan());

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
     * This clears the line list, the totals and the labels after a save, so the next sale starts
     * from an empty form.
     */
    public void resetForm() {
        etTanggal.setText("");
        etBuktiTransaksi.setText("");
        etKeterangan.setText("");
        etKeterangan.setText("");
        etDiskon.setText("");
        spnPelanggan.setSelection(0);
        spnAkunDebit.setSelection(0);
        // clearRV runs before setPPndanTotal so the totals are recomputed over an empty list. The
        // two labels set afterwards then replace the amounts with dashes.
        clearRV();
        setPPndanTotal();
        tvPPN.setText("PPN Rp. -");
        tvTotal.setText("Total Rp. -");
    }

    /**
     * Opens the add-line dialog. Its spinner keeps the chosen product's id in idProduk. When
     * Tambah is pressed with a quantity filled in, it builds a line priced by the selected payment
     * method, appends it, notifies the adapter and recomputes totals.
     */
    public void tambahBarangDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_tambah_produk_pembelian);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        Spinner spnProduk = (Spinner) dialog.findViewById(R.id.spn_produk);
        TextInputLayout textInputJumlah = (TextInputLayout) dialog.findViewById(R.id.text_input_jumlah);
        final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah);
        validation = new ValidationHelper(getActivity());

        tvTitle.setText("Tambah Barang");

        Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
        btnProses.setText("Tambah");

        spnProduk.setAdapter(barangSpinnerAdapter);
        spnProduk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // idProduk keeps the last product chosen in this dialog and is read only when
                // Tambah is pressed.
                idProduk = DBHelper.getListProduk().get(position).getIdProduk();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation.isEditTextFilled(etJumlah, textInputJumlah, "Jumlah harus diisi!")) {
                    PembelianModel pembelianModel = null;

                    switch (rgCaraBayar.getCheckedRadioButtonId()) {

                        case R.id.rb_tunai:
                            // The product is fetched twice, once for the model and once for its
                            // price. The subtotal is price times quantity parsed as a double; for
                            // example, hargaJualKredit 27000 with quantity 2 gives 54000.
                            pembelianModel = new PembelianModel(DBHelper.getSingleProduk(idProduk),
                                    Integer.parseInt(etJumlah.getText().toString()),
                                    DBHelper.getSingleProduk(idProduk).getHargaJual() * (Double.parseDouble(etJumlah.getText().toString())));
                            break;

                        case R.id.rb_kredit:
                            pembelianModel = new PembelianModel(DBHelper.getSingleProduk(idProduk),
                                    Integer.parseInt(etJumlah.getText().toString()),
                                    DBHelper.getSingleProduk(idProduk).getHargaJualKredit() * (Double.parseDouble(etJumlah.getText().toString())));
                            break;

                    }

                    Log.d(TAG, "onClick: "+pembelianModel.getSubtotal());

                    produkModelList.add(pembelianModel);
                    // The new line is always appended, so the insertion is reported at the last
                    // index, size minus one.
                    mAdapter.notifyItemInserted(produkModelList.size() - 1);

                    setPPndanTotal();

                    Utils.hideKeyboard(getActivity());
                    Utils.showToast(getActivity(), "Barang berhasil ditambahkan.");
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
    }

    /**
     * Resets the accumulators, then sums over all lines: 10% of each subtotal as PPN, the
     * subtotals as total, and quantity times hargaBeli as cost of goods. For example, a 100000
     * line of 4 units at hargaBeli 18000 plus a 50000 line of 2 units at 20000 gives total 150000,
     * PPN 15000 and nilaiPersediaan 112000. A discount of 5000 then makes totalAfterDiskon 160000.
     */
    public void setPPndanTotal() {
        if (produkModelList != null) {

            ppn = 0;
            diskon = 0;
            totalAfterDiskon = 0;
            total = 0;
            nilaiPersediaan = 0;

            for (int i = 0; i < produkModelList.size(); i++) {
                ppn = ppn + (0.1 * produkModelList.get(i).getSubtotal());
                total = total + produkModelList.get(i).getSubtotal();
                nilaiPersediaan = nilaiPersediaan + (produkModelList.get(i).getJumlah() *
                        produkModelList.get(i).getProdukModel().getHargaBeli());
            }

            Log.d(TAG, "setPPndanTotal: " + nilaiPersediaan);

            // The discount is stored for the save, and the same field value is subtracted from
            // total plus PPN to get the net amount.
            diskon = Utils.toDouble(etDiskon);
            totalAfterDiskon = total + ppn - Utils.toDouble(etDiskon);

            tvPPN.setText("PPN sebesar " + Utils.rupiahValue(ppn));
            tvTotal.setText("Total sebesar " + Utils.rupiahValue(totalAfterDiskon));
        } else {
            tvPPN.setText("PPn sebesar Rp. 0");
            tvTotal.setText("Total sebesar Rp. 0");
        }

    }

    /**
     * Maps the checked radio button to "tunai" or "kredit". If neither button is checked, the
     * previous value is kept.
     */
    public void caraBayar() {

        switch (rgCaraBayar.getCheckedRadioButtonId()) {

            case R.id.rb_tunai:
                caraBayar = "tunai";
                break;

            case R.id.rb_kredit:
                caraBayar = "kredit";
                break;
        }
    }

    /**
     * When the payment method changes, every line is repriced with the other selling price,
     * keeping its product and quantity. For example, 4 units at hargaJual 25000 (100000) become
     * 108000 at hargaJualKredit 27000. Totals are recomputed inside the loop, so after the last
     * iteration they cover the whole list. With no lines, nothing happens here, and the caraBayar
     * string is refreshed at save time instead.
     */
    public void gantiCaraBayar() {

        rgCaraBayar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (rgCaraBayar.getCheckedRadioButtonId()) {

                    case R.id.rb_tunai:
                        if (produkModelList.size() != 0) {
                            for (int i = 0; i < produkModelList.size(); i++) {
                                PembelianModel itemModel = produkModelList.get(i);
                                itemModel.updatePembelianModel(itemModel.getProdukModel(),
                                        itemModel.getJumlah(),
                                        itemModel.getProdukModel().getHargaJual() * itemModel.getJumlah());

                                mAdapter.itemChangeAt(i);
                                setPPndanTotal();
                                caraBayar = "tunai";
                            }
                        }

                        break;

                    case R.id.rb_kredit:
                        if (produkModelList.size() != 0) {
                            for (int i = 0; i < produkModelList.size(); i++) {
                                PembelianModel itemModel = produkModelList.get(i);
                                itemModel.updatePembelianModel(itemModel.getProdukModel(),
                                        itemModel.getJumlah(),
                                        itemModel.getProdukModel().getHargaJualKredit() * itemModel.getJumlah());

                                mAdapter.itemChangeAt(i);
                                caraBayar = "kredit";
                                setPPndanTotal();
                            }
                        }
                        break;

                }
            }
        });
    }

    /**
     * Removes the element at index 0 once per original element, emptying the list. It then sends
     * one range-removed notification using the count captured before the loop.
     */
    public void clearRV(){
        int size = produkModelList.size();
        if(size > 0){
            for(int i=0; i<size; i++){
                produkModelList.remove(0);
            }

            mAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Linear search for the first adapter position whose product id matches. It returns 0 when
     * there is no match or the adapter is empty.
     */
    private int getIndexBarang(BarangSpinnerAdapter spinner, int idBarang) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            int kode = spinner.getIdProduk(i);
            if (kode == idBarang) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Validates date, proof number and description in that order and stops at the first empty
     * field, passing its message to ValidationHelper. Only then does it build the confirmation
     * dialog from the amounts last computed by setPPndanTotal.
     */
    public void dialogSimpan() {

        if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!")) {
            if (validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!")) {
                if (validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_simpan_jurnal_penjualan);

        TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal),
                tvKeterangan = (TextView) dialog.findViewById(R.id.tv_keterangan),
                tvNomorBukti = (TextView) dialog.findViewById(R.id.tv_nomor_bukti),
                tvAkun1 = (TextView) dialog.findViewById(R.id.tv_akun1),
                tvAkun2 = (TextView) dialog.findViewById(R.id.tv_akun2),
                tvAkun3 = (TextView) dialog.findViewById(R.id.tv_akun3),
                tvAkun4 = (TextView) dialog.findViewById(R.id.tv_akun4),
                tvAkun5 = (TextView) dialog.findViewById(R.id.tv_akun5),
                tvAkun6 = (TextView) dialog.findViewById(R.id.tv_akun6),
                tvNilai1 = (TextView) dialog.findViewById(R.id.tv_nilai1),
                tvNilai2 = (TextView) dialog.findViewById(R.id.tv_nilai2),
                tvNilai3 = (TextView) dialog.findViewById(R.id.tv_nilai3),
                tvNilai4 = (TextView) dialog.findViewById(R.id.tv_nilai4),
                tvNilai5 = (TextView) dialog.findViewById(R.id.tv_nilai5),
                tvNilai6 = (TextView) dialog.findViewById(R.id.tv_nilai6);

        tvTanggal.setText(etTanggal.getText().toString());
        tvKeterangan.setText(etKeterangan.getText().toString());
        tvNomorBukti.setText(etBuktiTransaksi.getText().toString());
        tvAkun1.setText(tagAkunDebit);
        tvAkun3.setText(kodeAkunPenjualan + " - Penjualan");
        tvAkun4.setText(kodeAkunPPnKeluaran + " - PPn Keluaran");
        tvAkun5.setText(kodeAkunHPP + " - Harga Pokok Penjualan");
        tvAkun6.setText(kodeAkunPersediaan + " - Persediaan");

        // A zero discount hides its row here, and the same condition decides below whether a
        // discount journal entry is inserted.
        if (diskon == 0) {
            tvAkun2.setVisibility(View.GONE);
            tvNilai2.setVisibility(View.GONE);
        } else {
            tvAkun2.setVisibility(View.VISIBLE);
            tvNilai2.setVisibility(View.VISIBLE);
            tvAkun2.setText(kodeAkunDiskon + " - Diskon Penjualan");
            tvNilai2.setText(Utils.rupiahValue(diskon));
        }

        // The debit account receives the net amount, total plus PPN minus discount; with the
        // figures above, 160000.
        tvNilai1.setText(Utils.rupiahValue(totalAfterDiskon));
        // The sales credit is the gross total before PPN and discount. With the example figures
        // it is 150000.
        tvNilai3.setText(Utils.rupiahValue(total));
        tvNilai4.setText(Utils.rupiahValue(ppn));
        // Cost of goods and inventory both use nilaiPersediaan, quantity times purchase price, so
        // these two rows always carry the same amount.
        tvNilai5.setText(Utils.rupiahValue(nilaiPersediaan));
        tvNilai6.setText(Utils.rupiahValue(nilaiPersediaan));

        Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
        Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        // The entries balance. Debits are totalAfterDiskon plus diskon plus nilaiPersediaan, which
        // equals total plus ppn plus nilaiPersediaan, the credits. With the figures above, 160000
        // + 5000 + 112000 = 277000 = 150000 + 15000 + 112000.
        btnProses.setOnClickListener(v -> {
            JurnalModel jurnalDebit1 = new JurnalModel(etTanggal.getText().toString(),
                    etBuktiTransaksi.getText().toString(),
                    kodeAkunDebit,
                    etKeterangan.getText().toString(),
                    "ajb", totalAfterDiskon,
                    0, kodePerusahaan,
                    Utils.getTimeStampNow());

            JurnalModel jurnalKredit1 = new JurnalModel(etTanggal.getText().toString(),
                    etBuktiTransaksi.getText().toString(),
                    kodeAkunPenjualan,
                    etKeterangan.getText().toString(),
                    "ajj", 0,
                    total, kodePerusahaan,
                    Utils.getTimeStampNow());

            JurnalModel jurnalKredit2 = new JurnalModel(etTanggal.getText().toString(),
                    etBuktiTransaksi.getText().toString(),
                    kodeAkunPPnKeluaran,
                    etKeterangan.getText().toString(),
                    "ajj", 0,
                    ppn, kodePerusahaan,
                    Utils.getTimeStampNow());

            JurnalModel jurnalDebit3 = new JurnalModel(etTanggal.getText().toString(),
                    etBuktiTransaksi.getText().toString(),
                    kodeAkunHPP,
                    etKeterangan.getText().toString(),
                    "ajj", nilaiPersediaan, 0, kodePerusahaan,
                    Utils.getTimeStampNow());

            JurnalModel jurnalKredit3 = new JurnalModel(etTanggal.getText().toString(),
                    etBuktiTransaksi.getText().toString(),
                    kodeAkunPersediaan,
                    etKeterangan.getText().toString(),
                    "ajj", 0,
                    nilaiPersediaan, kodePerusahaan,
                    Utils.getTimeStampNow());

            // Re-reads the radio group, so the invoice records the current payment method even if
            // it was switched while the line list was empty.
            caraBayar();
            FakturModel faktur = new FakturModel(etBuktiTransaksi.getText().toString(),
                    etTanggal.getText().toString(),
                    caraBayar, kodePerusahaan,
                    total, ppn, diskon,
                    totalAfterDiskon, "jual");

            // For each line, writes one detail row keyed by the proof number and product code,
            // then lowers that product's stock by the line quantity.
            for (int i = 0; i < produkModelList.size(); i++) {
                DetailFakturModel detailFakturModel = new DetailFakturModel(etBuktiTransaksi.getText().toString(),
                        produkModelList.get(i).getProdukModel().getKodeProduk(),
                        produkModelList.get(i).getJumlah());
                detailFakturModel.insert();

                DBHelper.updateKurangStock(produkModelList.get(i).getProdukModel().getKodeProduk(),
                        produkModelList.get(i).getJumlah());
            }

            // Insert order: net debit, optional discount debit, sales and PPN credits,
            // cost-of-goods debit, inventory credit, and finally the invoice header.
            jurnalDebit1.insert();
            if (diskon != 0) {
                JurnalModel jurnalDebitDskn = new JurnalModel(etTanggal.getText().toString(),
                        etBuktiTransaksi.getText().toString(),
                        kodeAkunDiskon,
                        etKeterangan.getText().toString(),
                        "ajj", diskon,
                        0, kodePerusahaan,
                        Utils.getTimeStampNow());
                jurnalDebitDskn.insert();
            }

            jurnalKredit1.insert();
            jurnalKredit2.insert();
            jurnalDebit3.insert();
            jurnalKredit3.insert();
            faktur.insert();

            Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
            dialog.dismiss();
            // The form is cleared after the dialog closes, which also empties the line list and
            // totals for the next sale.
            resetForm();
        });

        dialog.show();

    }

}
