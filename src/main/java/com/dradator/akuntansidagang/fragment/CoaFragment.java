/*
 * Shows one group of chart-of-accounts records as a list and lets the user add, edit and delete
 * them. onCreate reads the group index from the arguments and loads the accounts of type "a" whose
 * codes fall in that group's range, sorted by code. onCreateView then builds the list and wires
 * three things: the per-row popup menu for edit and delete, the add button and the button that
 * starts NeracaSaldoAwalActivity. The add and edit dialogs share one layout and build the stored
 * code by putting the group digit in front of the digits the user types. After every insert,
 * update or delete, DBHelper.getInfoBalance is called again with the balance text view.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dradator.akuntansidagang.NeracaSaldoAwalActivity;
import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.COAAdapter;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.COAModel_Table;
import com.dradator.akuntansidagang.model.PembelianModel;
import com.dradator.akuntansidagang.model.ProdukModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.ItemClickSupport;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

/**
 * One instance per account group. It has to be created through newInstance, because onCreate reads
 * the "pos" argument, and getArguments() returns null when no bundle was set.
 */
public class CoaFragment extends Fragment {
    /**
     * Zero-based group index from the "pos" argument. The group digit shown in the dialogs is
     * posisi + 1, so index 0 means codes that start with 1.
     */
    private int posisi;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    public FloatingActionButton fabTambah;

    private COAAdapter mAdapter;
    /**
     * Created anew each time the add or edit dialog opens. Both dialogs use it to check that the
     * code and name fields are not empty before anything is written.
     */
    private ValidationHelper validation;
    /**
     * Rows for this group, loaded once in onCreate and handed to the adapter. The add dialog
     * appends to it, and nothing here queries it again while the fragment lives.
     */
    private List<COAModel> coaList;
    private TextView tvInfoBalance;
    private Button btnNeraca;

    /**
     * Keeps the group index in the arguments bundle rather than in a field, because the framework
     * restores the arguments when it re-creates the fragment.
     */
    public static CoaFragment newInstance(int pos) {
        CoaFragment myFragment = new CoaFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default of 0 applies only when the key is missing; the bundle itself must exist.
        posisi = getArguments().getInt("pos", 0);

        // each tab lists one account group, selected by its range of account codes
        switch (posisi){
            // The first group has no lower bound, so any type "a" code up to 19999 lands here,
            // short codes such as 1010 included. The other cases use inclusive between ranges, for
            // example case 3 covers 40000 to 49999.
            case 0 :
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.lessThanOrEq(19999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 1 :
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(20000).and(29999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 2 :
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(30000).and(39999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 3:
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(40000).and(49999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 4 :
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(50000).and(59999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 5:
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(60000).and(69999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            case 6 :
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(70000).and(79999))
                        .and(COAModel_Table.tipeAkun.eq("a"))
                        .orderBy(COAModel_Table.kodeAkun,true)
                        .queryList();
                break;
            // Last group, 80000 to 89999. A position above 7 matches no case and leaves coaList
            // null; the pager in CoaTabsFragment creates exactly eight pages, indexes 0 to 7.
            case 7:
                coaList = new Select().from(COAModel.class)
                        .where(COAModel_Table.kodeAkun.between(80000).and(89999))
                        .and(COAModel_Table.tipeAkun.eq("a")).orderBy(COAModel_Table.kodeAkun,true).queryList();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_coa, container, false);
        fabTambah = (FloatingActionButton) rootView.findViewById(R.id.fab_tambah);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        tvInfoBalance = (TextView) rootView.findViewById(R.id.tv_info_saldo_awal);

        // Fills the balance text as soon as the view exists. The same call is repeated after each
        // save, update and delete below, so the text follows the changes.
        DBHelper.getInfoBalance(getActivity(), tvInfoBalance);
        btnNeraca = (Button) rootView.findViewById(R.id.btn_neraca_awal);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Of the listener's callbacks, only the COAModel overload acts here. It receives the row's
        // model, the row's menu button and the row's adapter position, and all three are captured
        // by the dialogs it opens.
        mAdapter = new COAAdapter(getActivity(), coaList, new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

            }

            @Override
            public void onClick(PembelianModel model, View btnMenu) {

            }

            @Override
            public void onClick(PembelianModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }

            @Override
            public void onClick(final COAModel model, ImageButton btnMenu, final int position, ItemClickSupport.OnItemClickListener listener) {

                // The popup is anchored to the row's button, so no menu appears when the adapter
                // passes no button.
                if (btnMenu != null) {
                    PopupMenu popup = new PopupMenu(getActivity(), btnMenu);
                    popup.inflate(R.menu.pop_coa_item);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                // Edit reuses the add dialog's layout, relabels its title and
                                // buttons, and pre-fills the fields from the model.
                                case R.id.edit:
                                    final Dialog dialog = new Dialog(getActivity());
                                    dialog.setContentView(R.layout.dialog_tambah_coa);

                                    final TextView tvKelAkun = (TextView) dialog.findViewById(R.id.tv_kel_akun);
                                    final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                                    final TextInputLayout textInputKodeAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_akun);
                                    final TextInputLayout textInputNamaAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_akun);
                                    final EditText etKodeAkun = (EditText) dialog.findViewById(R.id.et_kode_akun);
                                    final EditText etNamaAkun = (EditText) dialog.findViewById(R.id.et_nama_akun);
                                    final EditText etSaldoAwalDebit = (EditText) dialog.findViewById(R.id.et_saldo_awal_debit);
                                    final EditText etSaldoAwalKredit = (EditText) dialog.findViewById(R.id.et_saldo_awal_kredit);

                                    validation = new ValidationHelper(getActivity());

                                    tvTitle.setText("Edit Akun");
                                    // Splits the code into the group digit and the rest, e.g.
                                    // 11010 gives "1" and "1010", and 110 (added as "10") gives
                                    // "1" and "10".
                                    tvKelAkun.setText(String.valueOf(model.getKodeAkun()).substring(0,1));
                                    etKodeAkun.setText(String.valueOf(model.getKodeAkun()).substring(1));
                                    etNamaAkun.setText(model.getNamaAkun());
                                    etSaldoAwalDebit.setText(Utils.rupiahEditText(model.getSaldoAwalDebit()));
                                    etSaldoAwalKredit.setText(Utils.rupiahEditText(model.getSaldoAwalKredit()));

                                    Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                                    final Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                                    btnDelete.setText("Batal");
                                    btnProses.setText("Update");

                                    btnDelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    btnProses.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both fields must be non-empty. Because && stops at
                                            // the first false, the name check does not run when
                                            // the code field is empty.
                                            if (validation.isEditTextFilled(etKodeAkun,textInputKodeAkun, "Kode Akun harus diisi!") &&
                                                    validation.isEditTextFilled(etNamaAkun,textInputNamaAkun, "Nama Akun harus diisi!")) {
                                                // Rebuilds the code from the unchanged group digit
                                                // and the edited rest, for example "1" + "1020"
                                                // gives 11020. The model's own id and tipeAkun are
                                                // passed back unchanged, so only the code, name,
                                                // balances and timestamp change.
                                                model.updateCOAModel(model.getIdAkun(),
                                                        Integer.parseInt(tvKelAkun.getText() + etKodeAkun.getText().toString()),
                                                        model.tipeAkun,
                                                        etNamaAkun.getText().toString(),
                                                        Utils.toDouble(etSaldoAwalDebit),
                                                        Utils.toDouble(etSaldoAwalKredit),
                                                        Utils.getTimeStampNow());

                                                model.save();
                                                // Redraws only the edited row at its current
                                                // position. The list order is not recomputed, even
                                                // when the code changed.
                                                mAdapter.itemChangeAt(position);

                                                Utils.showToast(getActivity(), "Akun berhasil diupdate.");
                                                DBHelper.getInfoBalance(getActivity(), tvInfoBalance);
                                                dialog.dismiss();
                                            }
                                        }
                                    });

                                    dialog.show();
                                    break;
                                case R.id.hapus:
                                    // Asks for confirmation before anything is deleted. Cancelling
                                    // only closes the box.
                                    AlertDialog myQuittingDialogBox = new AlertDialog.Builder(getActivity())
                                            .setTitle("Hapus Data Pelangan")
                                            .setMessage("Apakah anda yakin akan menghapus data akun "+model.getNamaAkun()+" ?")
                                            .setPositiveButton("Hapus", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // Looks up the record again by idAkun and deletes
                                                    // that fresh instance. The adapter then drops the
                                                    // item at the position captured when the menu
                                                    // opened.
                                                    COAModel data = SQLite.select().from(COAModel.class).where(COAModel_Table.idAkun.eq(model.getIdAkun())).querySingle();
                                                    data.delete();
                                                    mAdapter.removeAt(position);

                                                    Utils.showToast(getActivity(), "Akun berhasil dihapus.");
                                                    dialog.dismiss();
                                                    DBHelper.getInfoBalance(getActivity(), tvInfoBalance);
                                                }
                                            })
                                            .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .create();
                                    myQuittingDialogBox.show();
                                    break;
                            }
                            // Returning true marks every menu click as handled, including ids the
                            // switch does not list.
                            return true;
                        }
                    });
                    popup.show();
                }
            }


            @Override
            public void onClick(ProdukModel model, ImageButton btnMenu, int position, ItemClickSupport.OnItemClickListener listener) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Starts NeracaSaldoAwalActivity with an intent that carries no extras.
        btnNeraca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), NeracaSaldoAwalActivity.class);
                startActivity(i);
            }
        });

        fabTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_tambah_coa);

                final TextView tvKelAkun = (TextView) dialog.findViewById(R.id.tv_kel_akun);
                final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                final TextInputLayout textInputKodeAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_akun);
                final TextInputLayout textInputNamaAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_akun);
                final EditText etKodeAkun = (EditText) dialog.findViewById(R.id.et_kode_akun);
                final EditText etNamaAkun = (EditText) dialog.findViewById(R.id.et_nama_akun);
                final EditText etSaldoAwalDebit = (EditText) dialog.findViewById(R.id.et_saldo_awal_debit);
                final EditText etSaldoAwalKredit = (EditText) dialog.findViewById(R.id.et_saldo_awal_kredit);

                validation = new ValidationHelper(getActivity());

                Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                tvTitle.setText("Tambah Akun");
                // The group digit is fixed by this fragment's index, for example index 2 gives
                // "3", so the user types only the rest of the code.
                tvKelAkun.setText(String.valueOf(posisi+1));

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validation.isEditTextFilled(etKodeAkun,textInputKodeAkun, "Kode Akun harus diisi!") &&
                                validation.isEditTextFilled(etNamaAkun,textInputNamaAkun, "Nama Akun harus diisi!")) {
                            // The full code is the group digit followed by the typed digits, for
                            // example "3" + "1000" = 31000, which is inside this group's 30000 to
                            // 39999 range. New accounts always get tipeAkun "a", the same type the
                            // queries in onCreate filter on.
                            COAModel coaModel = new COAModel(Integer.parseInt(tvKelAkun.getText() + etKodeAkun.getText().toString()),
                                    "a",
                                    etNamaAkun.getText().toString(),
                                    Utils.toDouble(etSaldoAwalDebit),
                                    Utils.toDouble(etSaldoAwalKredit),
                                    Utils.getTimeStampNow());
                            coaModel.insert();

                            // Appended at the end, not at its place by code, so the displayed
                            // order reflects the sort only after onCreate runs again.
                            coaList.add(coaModel);

                            mAdapter.notifyDataSetChanged();

                            DBHelper.getInfoBalance(getActivity(), tvInfoBalance);
                            Utils.showToast(getActivity(), "Akun berhasil disimpan.");
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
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
}
