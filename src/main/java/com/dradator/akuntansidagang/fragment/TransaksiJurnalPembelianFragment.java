/*
 * Runs a purchase-journal entry screen: the user builds a list of purchased items in a
 * RecyclerView, picks a supplier and a cash account, enters a discount, and saves. produkModelList
 * is shared with the adapter, and every add, edit or delete calls setPPndanTotal(), which rewrites
 * the ppn, total, diskon and totalAfterDiskon fields and their labels. Saving reads those fields
 * to build three journal rows (inventory and input-tax debits, one credit), one invoice, one
 * detail row per item, and stock increases. Spinner callbacks fill shared fields such as
 * kodePerusahaan, kodeAkunKredit and idProduk, which later clicks read.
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
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransaksiJurnalPembelianFragment extends Fragment{
    public static String TAG = "TransaksiJurnalPembelianFragment";
    private LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    JualBeliAdapter mAdapter;
    /**
     * Same list object the adapter displays, so every change here must be followed by an adapter
     * notify call for the rows to stay in step.
     */
    private List<PembelianModel> produkModelList;
    Button btnTambahBarang,btnSimpan;
    private int posisi;
    /**
     * Written only by setPPndanTotal() and read when saving, so they always reflect the last
     * recompute rather than the current inputs.
     */
    double ppn,total,diskon,totalAfterDiskon;
    EditText etBuktiTransaksi;
    /**
     * kodeAkunKredit is set by the account spinner callback; caraBayar is set by caraBayar() just
     * before saving and keeps its previous value when no radio button is checked.
     */
    String caraBayar,kodeAkunKredit;
    TextInputLayout textInputBuktiTransaksi,textInputDiskon,textInputTanggal,textInputKeterangan;
    EditText etTanggal,etKeterangan,etDiskon;
    TextView tvPPN,tvTotal;
    Spinner spnAkunKredit;
    Spinner spnPemasok;
    ImageButton btnDate;
    /**
     * Account code debited with the goods value, matching the "11500 - Persediaan" label in the
     * confirmation dialog.
     */
    String kodeAkunPersediaan = "11500";
    /**
     * Account code debited with the PPN amount, matching the "21300 - PPn Masukan" label in the
     * confirmation dialog.
     */
    String kodeAkunPPnMasukan = "21300";
    private ValidationHelper validation;
    /**
     * Set by the add-item dialog's spinner callback and read when that dialog's button is pressed.
     */
    int idProduk;
    /**
     * Set by the edit dialog's spinner callback; the Update button uses it for both the product
     * and its purchase price.
     */
    ProdukModel produkModelSelected;
    String tagAkunKredit,tagPerusahaan;
    String kodePerusahaan;
    RadioGroup rgCaraBayar;
    COASpinnerAdapter spnAdapterCOAKas,spnAdapterCOAUtang;
    PerusahaanSpinnerAdapter spnAdapterPemasok;
    BarangSpinnerAdapter barangSpinnerAdapter;

    /**
     * Stores the position in the arguments bundle; onCreate reads the arguments without a null
     * check, so instances need arguments such as the ones set here.
     */
    public static TransaksiJurnalPembelianFragment newInstance(int pos) {
        TransaksiJurnalPembelianFragment myFragment = new TransaksiJurnalPembelianFragment();
        Bundle args = new Bundle();
        args.putInt("pos",pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posisi = getArguments().getInt("pos",0);
        // Adapters are built once per fragment from DBHelper lists; the spinner callbacks below
        // fetch the same lists again by position, so both fetches must return items in the same
        // order.
        spnAdapterCOAKas = new COASpinnerAdapter(getActivity(),DBHelper.getListCOAKas());
        spnAdapterPemasok = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPemasok());
        barangSpinnerAdapter = new BarangSpinnerAdapter(getActivity(), DBHelper.getListProduk());

        produkModelList = new ArrayList<>();
        validation = new ValidationHelper(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragement_jurnal_pembelian, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Only the PembelianModel overload with an ImageButton does any work; it opens the
        // edit/delete popup for one row.
        mAdapter = new JualBeliAdapter(getActivity(), produkModelList, new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }

            @Override
            public void onClick(PembelianModel model, View btnMenu) {

            }

            @Override
            public void onClick(PembelianModel model, ImageButton btnMenu, final int position, final ItemClickSupport.OnItemClickListener listener) {
                // The popup is anchored to the row's menu button, so nothing is shown without one.
                if (btnMenu != null) {
                    final PembelianModel itemModel = model;
                    PopupMenu popup = new PopupMenu(getContext(), btnMenu);
                    //inflating menu from xml resource
                    popup.inflate(R.menu.pop_coa_item);
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit:
                                    // Reuses the add-item dialog layout, retitled and relabelled
                                    // for editing one row's product and quantity.
                                    final Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.dialog_tambah_produk_pembelian);
                                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                                    Spinner spnProduk = (Spinner) dialog.findViewById(R.id.spn_produk);
                                    final TextInputLayout textInputJumlah = (TextInputLayout) dialog.findViewById(R.id.text_input_jumlah);
                                    final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah);
                                        // Replaces the fragment-wide helper, so later validations
                                        // use this instance.
                                        validation = new ValidationHelper(getActivity());
                                    tvTitle.setText("Edit Jumlah");
                                    etJumlah.setText(String.valueOf(itemModel.getJumlah()));
                                    Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                    btnProses.setText("Update");

                                    spnProduk.setAdapter(barangSpinnerAdapter);
                                    // Preselects the row's current product; getIndexBarang falls
                                    // back to index 0 when the id is not in the adapter.
                                    spnProduk.setSelection(getIndexBarang(barangSpinnerAdapter,itemModel.getProdukModel().getIdProduk()));
                                    spnProduk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                            // The spinner position indexes a freshly fetched
                                            // product list, which must match
                                            // barangSpinnerAdapter's order; this callback also
                                            // fires for the preselection, which is what gives
                                            // produkModelSelected its value.
                                            produkModelSelected = DBHelper.getListProduk().get(arg2);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> arg0) {
                                        }
                                    });

                                    btnProses.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (validation.isEditTextFilled(etJumlah, textInputJumlah, "Jumlah harus diisi!")) {

                                                // The new subtotal is purchase price times quantity,
                                                // e.g. hargaBeli 12000 and quantity 3 give 36000;
                                                // the quantity text is parsed twice.
                                                itemModel.updatePembelianModel(produkModelSelected, Integer.parseInt(etJumlah.getText().toString()), produkModelSelected.getHargaBeli()* Integer.parseInt(etJumlah.getText().toString()));
                                                // Refreshes only this row; position is the one
                                                // captured when the popup was opened.
                                                mAdapter.itemChangeAt(position);
                                                Utils.showToast(getContext(), "Jumlah barang berhasil diupdate.");
                                                // Recomputes PPN and totals so the labels and the
                                                // save fields include the edited subtotal.
                                                setPPndanTotal();
                                                dialog.dismiss();
                                                Utils.hideKeyboard(getActivity());
                                            }
                                        }
                                    });
                                    dialog.show();
                                    break;

                                // Deletion asks for confirmation first, naming the product type in
                                // the message.
                                case R.id.hapus:
                                    AlertDialog myQuittingDialogBox = new AlertDialog.Builder(getContext())
                                            .setTitle("Hapus Barang")
                                            .setMessage("Apakah anda yakin akan menghapus data barang "+itemModel.getProdukModel().getTipeProduk()+" ?")
                                            .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Removes by the captured adapter position, then
                                                    // recomputes the totals from the shortened list.
                                                    mAdapter.removeAt(position);
                                                    Utils.showToast(getContext(), "Barang berhasil dihapus.");
                                                    setPPndanTotal();
                                                    dialog.dismiss();
                                                    Utils.hideKeyboard(getActivity());
                                                }
                                            })
                                            .setNegativeButton("Batal", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    Utils.hideKeyboard(getActivity());
                                                }
                                            })
                                            .create();

                                    myQuittingDialogBox.show();
                                    break;

                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                }

            }

            @Override
            public void onClick(COAModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(ProdukModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }

        });

        // Disables nested scrolling so the list scrolls together with the surrounding form instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        btnTambahBarang = (Button)rootView.findViewById(R.id.btn_tambah_barang);
        btnSimpan = (Button)rootView.findViewById(R.id.btn_proses);
        spnAkunKredit = (Spinner)rootView.findViewById(R.id.spn_akun_kredit);
        spnPemasok = (Spinner)rootView.findViewById(R.id.spn_pemasok);
        etDiskon = (EditText) rootView.findViewById(R.id.et_diskon);
        etBuktiTransaksi = (EditText)rootView.findViewById(R.id.et_nomor_bukti);
        etTanggal = (EditText)rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText)rootView.findViewById(R.id.et_keterangan);
        textInputBuktiTransaksi = (TextInputLayout)rootView.findViewById(R.id.text_input_nomor_bukti);
        textInputDiskon = (TextInputLayout)rootView.findViewById(R.id.text_input_diskon);
        textInputTanggal = (TextInputLayout)rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout)rootView.findViewById(R.id.text_input_keterangan);
        tvPPN = (TextView)rootView.findViewById(R.id.tv_ppn);
        tvTotal = (TextView)rootView.findViewById(R.id.tv_total);
        rgCaraBayar = (RadioGroup)rootView.findViewById(R.id.rg_cara_bayar);
        btnDate=(ImageButton)rootView.findViewById(R.id.change_date_button);

        // Writes the picked date into etTanggal as year-month-day; the picker's month is
        // zero-based, hence the +1.
        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Day and month are zero-padded to two digits, so month index 8 becomes "09".
                String dd = String.format("%02d",dayOfMonth);
                String mm = String.format("%02d",monthOfYear+1);
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: "+date);
            }
        };

        // Opens the picker on today's date each time, not on the date already in etTanggal.
        btnDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = DatePickerDialog.newInstance(dcl, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });


        // Selecting a supplier stores its company code for the journal and invoice rows;
        // tagPerusahaan keeps code and name on two lines.
        spnPemasok.setAdapter(spnAdapterPemasok);
        spnPemasok.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes a fresh DBHelper.getListPemasok() result, which must be in the
                // adapter's order.
                kodePerusahaan = String.valueOf(DBHelper.getListPemasok().get(position).getKodePerusahaan());
                tagPerusahaan = String.valueOf(DBHelper.getListPemasok().get(position).getKodePerusahaan()+"\n"+DBHelper.getListPemasok().get(position).getNamaPerusahaan());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The credit account is chosen from the cash accounts list; tagAkunKredit, code plus name,
        // becomes the third line of the confirmation dialog.
        spnAkunKredit.setAdapter(spnAdapterCOAKas);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                kodeAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun()+" - "+DBHelper.getListCOAKas().get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnTambahBarang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tambahBarangDialog();
            }
        });

        // Recomputes totals as the discount is typed; setPPndanTotal reads etDiskon itself rather
        // than the text passed in here.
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

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks date, proof number and description in that order; && stops at the first
                // empty field, so only that field shows its error.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal,"Tanggal Jurnal harus diisi!")
                        &&validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi,"Bukti Transaksi / Kode Faktur harus diisi!")
                        && validation.isEditTextFilled(etKeterangan, textInputKeterangan,"Keterangan Jurnal harus diisi!")) {

                    // A confirmation dialog shows the three journal lines before anything is
                    // stored.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.dialog_simpan_jurnal_pembelian);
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
                    // Inventory is total minus PPN, which carries the discount; e.g. total 100000,
                    // ppn 10000, diskon 5000 give totalAfterDiskon 105000, an inventory line of
                    // 95000, a PPN line of 10000 and a credit of 105000, so the two debits equal
                    // the credit.
                    tvNilai1.setText(Utils.rupiahValue(totalAfterDiskon - ppn));
                    tvNilai2.setText(Utils.rupiahValue(ppn));
                    tvNilai3.setText(Utils.rupiahValue(totalAfterDiskon));
                    tvKeterangan.setText(etKeterangan.getText().toString());
                    tvNomorBukti.setText(etBuktiTransaksi.getText().toString());

                    // Labels are fixed text that must stay in step with kodeAkunPersediaan and
                    // kodeAkunPPnMasukan.
                    tvAkun1.setText("11500 - Persediaan");
                    tvAkun2.setText("21300 - PPn Masukan");
                    // Shows whatever the account spinner last reported through its selection
                    // callback.
                    tvAkun3.setText(tagAkunKredit);

                    Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
                    Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Pressing OK writes all rows from the current field values; the totals are
                    // those from the last setPPndanTotal call.
                    btnProses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills caraBayar from the radio group before the invoice is built.
                            caraBayar();
                            // All three journal rows share date, proof number, description, the
                            // "ajb" type, the supplier code and a fresh timestamp; only the
                            // account and the debit/credit amounts differ.
                            JurnalModel jurnalDebit1 = new JurnalModel(etTanggal.getText().toString(), etBuktiTransaksi.getText().toString(), kodeAkunPersediaan, etKeterangan.getText().toString(), "ajb", totalAfterDiskon - ppn, 0, kodePerusahaan, Utils.getTimeStampNow());
                            JurnalModel jurnalDebit2 = new JurnalModel(etTanggal.getText().toString(), etBuktiTransaksi.getText().toString(), kodeAkunPPnMasukan, etKeterangan.getText().toString(), "ajb", ppn, 0, kodePerusahaan, Utils.getTimeStampNow());
                            // The credit goes to the chosen cash account for the full amount after
                            // discount, balancing the two debits above.
                            JurnalModel jurnalKredit = new JurnalModel(etTanggal.getText().toString(), etBuktiTransaksi.getText().toString(), kodeAkunKredit, etKeterangan.getText().toString(), "ajb", 0, totalAfterDiskon, kodePerusahaan, Utils.getTimeStampNow());
                            // The invoice stores the pre-tax total, the PPN, the discount and the
                            // final amount, marked "beli" with the payment method.
                            FakturModel faktur = new FakturModel(etBuktiTransaksi.getText().toString(), etTanggal.getText().toString(),caraBayar,kodePerusahaan,total,ppn,diskon,totalAfterDiskon,"beli");
                            // Each list row adds one invoice detail line keyed by the proof number
                            // and raises that product's stock by the bought quantity.
                            for(int i=0;i<produkModelList.size();i++){
                                    DetailFakturModel detail = new DetailFakturModel(etBuktiTransaksi.getText().toString(),produkModelList.get(i).getProdukModel().getKodeProduk(),produkModelList.get(i).getJumlah());
                                    detail.insert();
                                DBHelper.updateTambahStock(produkModelList.get(i).getProdukModel().getKodeProduk(),produkModelList.get(i).getJumlah());
                            }

                            // Journal and invoice rows are inserted after the per-item loop, so
                            // detail rows and stock updates are written first.
                            jurnalDebit1.insert();
                            jurnalDebit2.insert();
                            jurnalKredit.insert();
                            faktur.insert();
                            Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                            dialog.dismiss();
                            // Clears the form and the item list so the next purchase starts empty.
                            resetForm();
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
     * clearRV() runs after etDiskon is cleared. The discount watcher recomputes the totals from the
     * old list, so they are recomputed once more from the emptied list; the two placeholder labels
     * are set last to override the labels both calls set.
     */
    public void resetForm(){
        etTanggal.setText("");
        etBuktiTransaksi.setText("");
        etKeterangan.setText("");
        etKeterangan.setText("");
        etDiskon.setText("");
        // Resetting the spinners to their first item can fire their callbacks, which rewrite
        // kodePerusahaan and kodeAkunKredit.
        spnPemasok.setSelection(0);
        spnAkunKredit.setSelection(0);
        clearRV();
        setPPndanTotal();
        tvPPN.setText("PPN Rp. -");
        tvTotal.setText("Total Rp. -");

    }

    /**
     * Opens a dialog to choose a product and quantity and appends the result to the purchase list.
     */
    public void tambahBarangDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_tambah_produk_pembelian);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        Spinner spnProduk = (Spinner) dialog.findViewById(R.id.spn_produk);
        final TextInputLayout textInputJumlah = (TextInputLayout) dialog.findViewById(R.id.text_input_jumlah);
        final EditText etJumlah = (EditText) dialog.findViewById(R.id.et_jumlah);
        // Replaces the fragment-wide helper, like the edit dialog does.
        validation = new ValidationHelper(getActivity());
        tvTitle.setText("Tambah Barang");
        Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
        btnProses.setText("Tambah");

        spnProduk.setAdapter(barangSpinnerAdapter);
        // The spinner callback records only the product id; the product itself is looked up again
        // when the button is pressed.
        spnProduk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes a fresh product list that must match barangSpinnerAdapter's
                // order.
                idProduk = DBHelper.getListProduk().get(position).getIdProduk();
                Log.d("Id Produk",String.valueOf(idProduk));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validation.isEditTextFilled(etJumlah, textInputJumlah, "Jumlah harus diisi!")) {

                    // The subtotal is purchase price times quantity, e.g. 15000 times 4 gives
                    // 60000; the product is fetched twice by idProduk.
                    PembelianModel pembelianModel = new PembelianModel(DBHelper.getSingleProduk(idProduk), Integer.parseInt(etJumlah.getText().toString()),DBHelper.getSingleProduk(idProduk).getHargaBeli() * Double.parseDouble(etJumlah.getText().toString()));
                    // The list is shared with mAdapter, which is told of the new row, and
                    // setPPndanTotal() immediately folds the new line into the totals.
                    produkModelList.add(pembelianModel);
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
     * Rebuilds all four money fields from scratch on every call, so repeated calls never
     * accumulate.
     */
    public void setPPndanTotal(){

        if(produkModelList!=null) {
            // Zeroing first is what keeps repeated calls from adding onto the previous results.
            ppn = 0;
            diskon = 0;
            totalAfterDiskon = 0;
            total = 0;
            for (int i = 0; i < produkModelList.size(); i++) {
                // PPN is 10% of each subtotal, taken before any discount; subtotals 50000 and
                // 30000 give total 80000 and ppn 8000.
                ppn += 0.1 * (produkModelList.get(i).getSubtotal());
                total += produkModelList.get(i).getSubtotal();
            }

            // The discount is one flat amount from etDiskon, not a percentage.
            diskon = Utils.toDouble(etDiskon);
            // Discount is subtracted after tax: with total 80000, ppn 8000 and diskon 2000 the
            // result is 86000.
            totalAfterDiskon = total+ppn - Utils.toDouble(etDiskon);

            tvPPN.setText("PPN sebesar "+Utils.rupiahValue(ppn));
            tvTotal.setText("Total sebesar "+Utils.rupiahValue(totalAfterDiskon));
        } else {

            // This branch runs only while produkModelList is null; onCreate assigns it a new list.
            tvPPN.setText("PPn sebesar Rp. 0");
            tvTotal.setText("Total sebesar Rp. 0");
        }
    }

    /**
     * Maps the checked radio button to "tunai" or "kredit".
     */
    public void caraBayar(){
        // With no button checked the id matches no case, so caraBayar keeps its previous value.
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
     * Empties the list shared with the adapter and reports the whole range in one notify call; an
     * already empty list sends no notify.
     */
    public void clearRV(){
        int size = this.produkModelList.size();
        if (size > 0) {
            // Removing index 0 size times drains the list from the front.
            for (int i = 0; i < size; i++) {
                this.produkModelList.remove(0);
            }
            this.mAdapter.notifyItemRangeRemoved(0, size);
        }
    }


    /**
     * Finds the adapter position whose product id equals idBarang by a linear scan.
     */
    private int getIndexBarang(BarangSpinnerAdapter spinner, int idBarang)
    {
        int index = 0;

        for (int i=0;i<spinner.getCount();i++){
            int kode = spinner.getIdProduk(i);
            if (kode == idBarang){
                index = i;
                break;
            }
        }
        // Returns 0 when no id matches, so callers silently get the first item.
        return index;
    }
}
