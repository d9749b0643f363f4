/*
 * Lists PerusahaanModel records of one kind and lets the user add a new one through a dialog. The
 * position passed to newInstance picks the kind. 0 selects records whose jenisPerusahaan is
 * "pelanggan" and 1 those with "pemasok", both sorted by kodePerusahaan. onCreateView derives the
 * jenis string for new records from the same position. The dialog validates code, name and address
 * in turn and treats an empty opening balance as 0.0. It then inserts the record through DBFlow,
 * appends it to the shared list and attaches the adapter so the RecyclerView shows it.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradator.akuntansidagang.MainActivity;
import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.PerusahaanAdapter;
import com.dradator.akuntansidagang.model.PerusahaanModel;
import com.dradator.akuntansidagang.model.PerusahaanModel_Table;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class PerusahaanFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private RelativeLayout mRootView;
    private FloatingActionButton fabTambah;
    private LinearLayoutManager layoutManager;
    private PerusahaanAdapter mAdapter;
    private int posisi;
    /**
     * Kind string stored with each new record; set in onCreateView from posisi.
     */
    private String jenis;
    private ValidationHelper validation;
    /**
     * Filled by onCreate, read for its size in onCreateView and appended to by the save listener.
     */
    List<PerusahaanModel> dataPerusahaanList;

    /**
     * Passing the position through setArguments keeps it available when the system recreates the
     * fragment, since onCreate reads it back from getArguments.
     */
    public static PerusahaanFragment newInstance(int pos) {
        PerusahaanFragment myFragment = new PerusahaanFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 0 default applies only when the argument bundle lacks "pos", which gives the
        // "pelanggan" query.
        posisi = getArguments().getInt("pos", 0);
        switch (posisi) {
            case 0:
                // Position 0 loads only rows whose jenisPerusahaan equals "pelanggan", ascending
                // by kodePerusahaan.
                dataPerusahaanList = new Select()
                        .from(PerusahaanModel.class)
                        .where(PerusahaanModel_Table.jenisPerusahaan.eq("pelanggan"))
                        .orderBy(PerusahaanModel_Table.kodePerusahaan, true)
                        .queryList();
                break;
            case 1:
                // Position 1 runs the same query for rows with "pemasok".
                dataPerusahaanList = new Select()
                        .from(PerusahaanModel.class)
                        .where(PerusahaanModel_Table.jenisPerusahaan.eq("pemasok"))
                        .orderBy(PerusahaanModel_Table.kodePerusahaan, true)
                        .queryList();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_perusahaan, container, false);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRootView = (RelativeLayout) rootView.findViewById(R.id.root);
        fabTambah = (FloatingActionButton) rootView.findViewById(R.id.fab_tambah);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is created even for an empty list so the save listener can attach it later.
        mAdapter = new PerusahaanAdapter(getActivity(), dataPerusahaanList);
        // With no rows the adapter is left unattached and a message is shown through
        // MainActivity's static showSnackbar instead.
        if(dataPerusahaanList.size() == 0) {
            MainActivity.showSnackbar("Tidak ada data.");
        } else {
            mRecyclerView.setAdapter(mAdapter);
        }

        // Any position other than 0 yields "pemasok", so the kind given to new records matches the
        // query in onCreate for positions 0 and 1.
        if(posisi==0) jenis = "pelanggan"; else jenis = "pemasok";

        //logika tambah perusahaan (pelanggan atau pemasok)
        fabTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_tambah_perusahaan);

                final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                final TextInputLayout textInputKode = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_perusahaan);
                final TextInputLayout textInputNama = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_perusahaan);
                final TextInputLayout textInputAlamat = (TextInputLayout) dialog.findViewById(R.id.text_input_alamat_perusahaan);
                final TextInputLayout textInputSaldoAwal = (TextInputLayout) dialog.findViewById(R.id.text_input_saldo_awal);
                final EditText etKode = (EditText) dialog.findViewById(R.id.et_kode_perusahaan);
                final EditText etNama = (EditText) dialog.findViewById(R.id.et_nama_perusahaan);
                final EditText etAlamat = (EditText) dialog.findViewById(R.id.et_alamat_perusahaan);
                final EditText etSaldoAwal = (EditText) dialog.findViewById(R.id.et_saldo_awal);

                // Recreated for each dialog and read by the save listener at click time.
                validation = new ValidationHelper(getActivity());

                //Set button proses and delete
                final Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                final Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                //Set Title
                if(posisi==0){
                    tvTitle.setText("Tambah Perusahaan");
                }else{
                    tvTitle.setText("Tambah Perusahaan");
                }

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                //logika tambah perusahaan
                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The nested checks run in the order code, name, address; the first that
                        // fails stops the save and the dialog stays open.
                        if(validation.isEditTextFilled(etKode, textInputKode, "Kode Perusahaan harus diisi!")) {
                            if (validation.isEditTextFilled(etNama, textInputNama, "Nama Perusahaan harus diisi!")) {
                                if (validation.isEditTextFilled(etAlamat, textInputAlamat, "Alamat Perusahaan harus diisi!")) {

                                    // An empty opening balance skips the number check and is
                                    // stored as 0.0.
                                    if (etSaldoAwal.getText().toString().equals("")) {
                                        // Each record carries the timestamp from
                                        // Utils.getTimeStampNow taken at save time.
                                        PerusahaanModel perusahaan = new PerusahaanModel(etKode.getText().toString(), etNama.getText().toString(), etAlamat.getText().toString(), jenis,  0.0, Utils.getTimeStampNow());
                                        perusahaan.insert();
                                        dataPerusahaanList.add(perusahaan);
                                        // Setting the adapter here covers the case where
                                        // onCreateView skipped it because the list was empty; for
                                        // a list that already had rows it reattaches the same
                                        // adapter.
                                        mRecyclerView.setAdapter(mAdapter);
                                        mAdapter.notifyDataSetChanged();
                                        Utils.showToast(getActivity(), "Data Perusahaan berhasil disimpan.");
                                        dialog.dismiss();
                                    } else if (validation.isEditTextNumber(etSaldoAwal, textInputSaldoAwal, "Saldo Awal harus berupa angka!")) {
                                        PerusahaanModel perusahaan = new PerusahaanModel(etKode.getText().toString(), etNama.getText().toString(), etAlamat.getText().toString(),jenis, Double.parseDouble((etSaldoAwal.getText().toString())), Utils.getTimeStampNow());
                                        perusahaan.insert();
                                        // The new record goes to the end of the list, so ordering
                                        // by kodePerusahaan holds only until the list is loaded
                                        // again.
                                        dataPerusahaanList.add(perusahaan);
                                        mRecyclerView.setAdapter(mAdapter);
                                        mAdapter.notifyDataSetChanged();
                                        Utils.showToast(getActivity(), "Data Perusahaan berhasil disimpan.");
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }
                    }
                });

                //Show dialog
                dialog.show();
            }
        });


        return rootView;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
