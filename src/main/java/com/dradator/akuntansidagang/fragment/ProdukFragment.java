/*
 * Shows the stored products in a list and lets the user add, edit and delete them through dialogs,
 * writing each change to the database with DBFlow. onCreate loads the products and builds one
 * brand spinner adapter that every dialog shares. onCreateView wires the list, the floating add
 * button and each row's menu button. The row menu's edit entry fills a dialog from the product at
 * that position and saves it back, and its delete entry asks for confirmation before removing the
 * stored row. The add button opens the same dialog layout with empty fields for a new product, and
 * after every insert, update and delete, as well as once when the view is built, DBHelper
 * recomputes the text in tvInfoBalance.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.MerekSpinnerAdapter;
import com.dradator.akuntansidagang.adapter.ProdukAdapter;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.PembelianModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.model.ProdukModel_Table;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * Rows are addressed by their index in produkModelList, the same position the adapter reports to
 * the row callback, so the popup and both dialogs read and change products through that list.
 */
public class ProdukFragment extends Fragment {

    public FloatingActionButton fabTambah;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private ProdukAdapter mAdapter;
    /**
     * Copied from the "pos" argument in onCreate and used to choose which query fills
     * produkModelList.
     */
    private int posisi;
    /**
     * Replaced with a new helper every time a dialog opens. The Simpan and Update handlers read
     * this field only when clicked, so they use the helper from the most recently opened dialog.
     */
    private ValidationHelper validation;
    /**
     * Built once in onCreate and set on the brand spinner of every dialog, so the add and edit
     * dialogs offer the same entries in the same order.
     */
    MerekSpinnerAdapter spnAdapter;
    /**
     * Products shown in the list, filled in onCreate and appended to by the add dialog.
     */
    private List<ProdukModel> produkModelList;
    /**
     * Label under the list whose text DBHelper.getPersediaanAwalBalance rewrites after each
     * change.
     */
    private TextView tvInfoBalance;


    /**
     * Puts the position in the fragment arguments rather than in a constructor parameter, so it
     * survives recreation of the fragment; onCreate reads it back under the same "pos" key.
     */
    public static ProdukFragment newInstance(int pos) {
        ProdukFragment myFragment = new ProdukFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the bundle has no "pos" entry.
        posisi = getArguments().getInt("pos", 0);
        // Only the value 0 has a case. It loads every ProdukModel row, sorted ascending by
        // merekProduk because of the true flag.
        switch (posisi) {
            case 0:
                produkModelList = new Select().from(ProdukModel.class).orderBy(ProdukModel_Table.merekProduk, true).queryList();
                break;
        }
        // The brand list fetched here is the one whose order the spinner positions follow.
        spnAdapter = new MerekSpinnerAdapter(getActivity(), DBHelper.getListMerek());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_produk, container, false);
        fabTambah = (FloatingActionButton) rootView.findViewById(R.id.fab_tambah);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        tvInfoBalance = (TextView) rootView.findViewById(R.id.tv_info_saldo_awal);

        // Fills the label as soon as the view exists. The same call is repeated after every
        // insert, update and delete so the label keeps up with the stored data.
        DBHelper.getPersediaanAwalBalance(getActivity(), tvInfoBalance);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // Of the listener's callbacks, only the ProdukModel overload does anything. The item click
        // and the PembelianModel and COAModel overloads are left empty here.
        mAdapter = new ProdukAdapter(getActivity(), produkModelList, new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }

            @Override
            public void onClick(PembelianModel model, View btnMenu) {

            }

            @Override
            public void onClick(PembelianModel model, ImageButton btnMenu,int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(COAModel model, ImageButton btnMenu,int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(ProdukModel model, ImageButton btnMenu, final int position, ItemClickSupport.OnItemClickListener mListener) {
                // The popup is anchored on the row's menu button, so nothing opens when the
                // adapter passes null for it.
                if (btnMenu != null) {
                    final PopupMenu popup = new PopupMenu(getActivity(), btnMenu);
                    // Reuses the pop_coa_item menu; only its edit and hapus ids are handled below.
                    popup.inflate(R.menu.pop_coa_item);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit:
                                    // A fresh dialog is built on each edit, so its fields and
                                    // listeners never carry over from an earlier one.
                                    final Dialog dialog = new Dialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_tambah_produk_data);

                                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

                                    TextInputLayout textInputNamaProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_produk);
                                    final EditText etNamaProduk = (EditText) dialog.findViewById(R.id.et_nama_produk);

                                    TextInputLayout textInputKodeProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_produk);
                                    final EditText etKodeProduk = (EditText) dialog.findViewById(R.id.et_kode_produk);

                                    TextInputLayout textInputHargaBeliProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_beli);
                                    final EditText etHargaBeliProduk = (EditText) dialog.findViewById(R.id.et_harga_beli);

                                    TextInputLayout textInputHargaJualProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_jual);
                                    final EditText etHargaJualProduk = (EditText) dialog.findViewById(R.id.et_harga_jual);

                                    TextInputLayout textInputHargaJualKreditProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_jual_kredit);
                                    final EditText etHargaJualKreditProduk = (EditText) dialog.findViewById(R.id.et_harga_jual_kredit);

                                    TextInputLayout textInputStokAwal = (TextInputLayout) dialog.findViewById(R.id.text_input_stock_awal);
                                    final EditText etStokAwal = (EditText) dialog.findViewById(R.id.et_stock_awal);

                                    final Spinner spnMerek = (Spinner) dialog.findViewById(R.id.spn_merek_produk);

                                    validation = new ValidationHelper(getActivity());

                                    tvTitle.setText("Edit Produk");
                                    Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                    // The layout's delete button is relabelled Batal and only
                                    // closes the dialog; products are removed through the popup's
                                    // hapus entry instead.
                                    Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                                    btnDelete.setText("Batal");
                                    btnProses.setText("Update");

                                    spnMerek.setAdapter(spnAdapter);

                                    // Prefills every field from the product at the clicked
                                    // position. The name field shows tipeProduk, and the same
                                    // field is written back to that property on save.
                                    etKodeProduk.setText(produkModelList.get(position).getKodeProduk());
                                    etNamaProduk.setText(produkModelList.get(position).getTipeProduk());
                                    etHargaBeliProduk.setText(Utils.rupiahEditText(produkModelList.get(position).getHargaBeli()));
                                    etHargaJualProduk.setText(Utils.rupiahEditText(produkModelList.get(position).getHargaJual()));
                                    etHargaJualKreditProduk.setText(Utils.rupiahEditText(produkModelList.get(position).getHargaJualKredit()));
                                    etStokAwal.setText(String.valueOf(produkModelList.get(position).getStock()));

                                    // The stored brand id is turned into text and matched against
                                    // the spinner entries by mAdapter.getIndex, so the spinner
                                    // opens on the product's current brand.
                                    String kodeMerek = String.valueOf(produkModelList.get(position).getMerekProduk());
                                    spnMerek.setSelection(mAdapter.getIndex(spnAdapter, kodeMerek));

                                    // A one-element array lets the anonymous listener store the
                                    // chosen id, because locals captured by an inner class must be
                                    // effectively final.
                                    final String[] idMerek = new String[1];
                                    // Android reports the spinner's initial selection to this
                                    // listener after layout, so idMerek already holds the
                                    // preselected brand even if the user never touches the
                                    // spinner.
                                    spnMerek.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // The spinner index is looked up in a new
                                            // DBHelper.getListMerek() result, so it maps to the
                                            // right brand only while that list has the same order
                                            // as the one spnAdapter was built from. For example,
                                            // index 2 takes the id of the third brand in that
                                            // list.
                                            idMerek[0] = (String.valueOf(DBHelper.getListMerek().get(position).getIdMerek()));
                                            Log.d("Id Merek", idMerek[0]);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });

                                    btnDelete.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // Saves only when every field is filled and a brand id has
                                    // been reported; otherwise the dialog stays open so the user
                                    // can correct the input.
                                    btnProses.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            // The && chain stops at the first empty field, so only
                                            // that field shows its error. The stock field is
                                            // checked too, since Integer.parseInt parses it.
                                            if (validation.isEditTextFilled(etNamaProduk, textInputNamaProduk, "Nama Produk Tetap harus diisi!") &&
                                                    validation.isEditTextFilled(etKodeProduk, textInputKodeProduk, "Kode Produk Tetap harus diisi!") &&
                                                    validation.isEditTextFilled(etHargaBeliProduk, textInputHargaBeliProduk, "Harga Beli Produk Tetap harus diisi!") &&
                                                    validation.isEditTextFilled(etHargaJualProduk, textInputHargaJualProduk, "Harga Jual Produk Tetap harus diisi!") &&
                                                    validation.isEditTextFilled(etHargaJualKreditProduk, textInputHargaJualKreditProduk, "Harga Jual Kredit Produk Tetap harus diisi!") &&
                                                    validation.isEditTextFilled(etStokAwal, textInputStokAwal, "Stok Awal Produk Tetap harus diisi!")) {

                                                // With no brand stored the spinner reports none, and
                                                // nothing is saved.
                                                if (idMerek[0] == null) {
                                                    Utils.showToast(getActivity(), "Merek Produk harus dipilih!");
                                                    return;
                                                }
                                                // Overwrites the listed object in place and passes
                                                // its current idProduk back in, which is the same
                                                // key the delete path queries by. Integer.parseInt
                                                // throws NumberFormatException if the stock text is
                                                // not a whole number such as "12".
                                                produkModelList.get(position).updateProdukModelData(
                                                        produkModelList.get(position).getIdProduk(),
                                                        etKodeProduk.getText().toString(),
                                                        Integer.parseInt(idMerek[0]),
                                                        etNamaProduk.getText().toString(),
                                                        Utils.toDouble(etHargaBeliProduk),
                                                        Utils.toDouble(etHargaJualProduk),
                                                        Utils.toDouble(etHargaJualKreditProduk),
                                                        Integer.parseInt(etStokAwal.getText().toString()),
                                                        Utils.getTimeStampNow()
                                                );
                                                produkModelList.get(position).save();
                                                // Tells the adapter that only this row changed
                                                // instead of redrawing the whole list.
                                                mAdapter.itemChangeAt(position);
                                                Utils.showToast(getActivity(), "Produk berhasil diupdate.");
                                                dialog.dismiss();

                                                // Runs after the save, so the recomputed label
                                                // already reflects the updated prices and stock.
                                                DBHelper.getPersediaanAwalBalance(getActivity(), tvInfoBalance);

                                            }
                                        }
                                    });

                                    dialog.show();
                                    break;
                                case R.id.hapus:
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Hapus Data Produk")
                                            .setMessage("Apakah anda yakin akan menghapus data produk " + produkModelList.get(position).getTipeProduk() + " ?")
                                            .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Loads the stored record whose idProduk matches the
                                                    // listed product and deletes that record, instead of
                                                    // calling delete on the object held in
                                                    // produkModelList.
                                                    ProdukModel data = SQLite.select().from(ProdukModel.class).where(ProdukModel_Table.idProduk.eq(produkModelList.get(position).getIdProduk())).querySingle();
                                                    data.delete();
                                                    // position is the row index captured when the popup
                                                    // was opened for this row.
                                                    mAdapter.removeAt(position);
                                                    Utils.showToast(getActivity(), "Produk berhasil dihapus.");
                                                    dialog.dismiss();
                                                    // Recomputed after the delete so the label no longer
                                                    // counts the removed product.
                                                    DBHelper.getPersediaanAwalBalance(getActivity(), tvInfoBalance);
                                                }
                                            }).setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancelling only closes the confirmation; nothing is
                                            // read or written.
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                    break;
                            }
                            // Returns true for every item, which marks the click as handled even
                            // for ids the switch does not match.
                            return true;
                        }
                    });

                    popup.show();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Opens the same dialog layout as the edit path, but with empty fields, a different title
        // and a Simpan button.
        fabTambah.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // As with editing, a new dialog and new listeners are created on every tap.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_tambah_produk_data);

                TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);

                TextInputLayout textInputNamaProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_produk);
                final EditText etNamaProduk = (EditText) dialog.findViewById(R.id.et_nama_produk);

                TextInputLayout textInputKodeProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_produk);
                final EditText etKodeProduk = (EditText) dialog.findViewById(R.id.et_kode_produk);

                TextInputLayout textInputHargaBeliProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_beli);
                final EditText etHargaBeliProduk = (EditText) dialog.findViewById(R.id.et_harga_beli);

                TextInputLayout textInputHargaJualProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_jual);
                final EditText etHargaJualProduk = (EditText) dialog.findViewById(R.id.et_harga_jual);

                TextInputLayout textInputHargaJualKreditProduk = (TextInputLayout) dialog.findViewById(R.id.text_input_harga_jual_kredit);
                final EditText etHargaJualKreditProduk = (EditText) dialog.findViewById(R.id.et_harga_jual_kredit);

                TextInputLayout textInputStokAwal = (TextInputLayout) dialog.findViewById(R.id.text_input_stock_awal);
                final EditText etStokAwal = (EditText) dialog.findViewById(R.id.et_stock_awal);
                // A new product starts with stock "0"; a cleared field is refused by the validation
                // chain.
                etStokAwal.setText("0");

                final Spinner spnMerek = (Spinner) dialog.findViewById(R.id.spn_merek_produk);


                // Replaces the shared helper; the Simpan handler below reads the field when it is
                // clicked.
                validation = new ValidationHelper(getActivity());

                tvTitle.setText("Tambah Produk");
                Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                // No setSelection call here, so the spinner starts on its first entry, and idMerek
                // receives that entry's id once Android reports the initial selection.
                spnMerek.setAdapter(spnAdapter);


                // Holds the brand id chosen in this dialog only; each dialog gets its own array.
                final String[] idMerek = new String[1];
                spnMerek.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Maps the spinner index through a new DBHelper.getListMerek() call,
                        // relying on the same order as the list given to spnAdapter.
                        idMerek[0] = (String.valueOf(DBHelper.getListMerek().get(position).getIdMerek()));
                        Log.d("Id Merek", idMerek[0]);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Closes the dialog without saving anything.
                btnDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnProses.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {


                        // Same chain as in the edit dialog: it stops at the first empty field, and
                        // the stock field is included because Integer.parseInt reads it.
                        if (validation.isEditTextFilled(etNamaProduk, textInputNamaProduk, "Nama Produk Tetap harus diisi!") &&
                                validation.isEditTextFilled(etKodeProduk, textInputKodeProduk, "Kode Produk Tetap harus diisi!") &&
                                validation.isEditTextFilled(etHargaBeliProduk, textInputHargaBeliProduk, "Harga Beli Produk Tetap harus diisi!") &&
                                validation.isEditTextFilled(etHargaJualProduk, textInputHargaJualProduk, "Harga Jual Produk Tetap harus diisi!") &&
                                validation.isEditTextFilled(etHargaJualKreditProduk, textInputHargaJualKreditProduk, "Harga Jual Kredit Produk Tetap harus diisi!") &&
                                validation.isEditTextFilled(etStokAwal, textInputStokAwal, "Stok Awal Produk Tetap harus diisi!")) {

                            // Stops before anything is written when no brand id has been reported
                            // by the spinner.
                            if (idMerek[0] == null) {
                                Utils.showToast(getActivity(), "Merek Produk harus dipilih!");
                                return;
                            }
                            // Unlike updateProdukModelData, the constructor takes no idProduk, and
                            // insert() then adds a new record instead of changing an existing one.
                            ProdukModel produk = new ProdukModel(
                                    etKodeProduk.getText().toString(),
                                    Integer.parseInt(idMerek[0]),
                                    etNamaProduk.getText().toString(),
                                    Utils.toDouble(etHargaBeliProduk),
                                    Utils.toDouble(etHargaJualProduk),
                                    Utils.toDouble(etHargaJualKreditProduk),
                                    Integer.parseInt(etStokAwal.getText().toString()),
                                    Utils.getTimeStampNow()
                            );

                            produk.insert();
                            // The new product goes to the end of the list rather than to its place
                            // in the brand order of the initial query, and notifyDataSetChanged
                            // then redraws every row.
                            produkModelList.add(produk);
                            mAdapter.notifyDataSetChanged();
                            Utils.showToast(getActivity(), "Produk berhasil disimpan.");
                            dialog.dismiss();

                            // Recomputed after the insert so the label includes the new product's
                            // values.
                            DBHelper.getPersediaanAwalBalance(getActivity(), tvInfoBalance);
                        }
                    }
                });

                dialog.show();
            }
        });

        return rootView;
    }

    /**
     * Only calls through to the superclass; nothing here depends on the activity being created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Only calls through to the superclass and adds no menu items of its own.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


}
