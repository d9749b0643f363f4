/*
 * Lists fixed assets in a RecyclerView and lets the user add one through a dialog. The fragment's
 * position argument decides what onCreate loads, and position 0 reads every stored fixed asset
 * ordered by code. The dialog collects code, name, acquisition date, price, residual value, useful
 * life and an asset account chosen from a spinner. Once the required fields are filled, it inserts
 * the asset into the database and appends it to the same list the adapter displays.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.AsetTetapAdapter;
import com.dradator.akuntansidagang.adapter.COASpinnerAdapter;
import com.dradator.akuntansidagang.model.AsetTetapModel;
import com.dradator.akuntansidagang.model.AsetTetapModel_Table;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

public class AsetTetapFragment extends Fragment {

    private LinearLayoutManager layoutManager;
    private AsetTetapAdapter mAdapter;
    public FloatingActionButton fabTambah;
    private RecyclerView mRecyclerView;
    private List<AsetTetapModel> asetTetapModel;
    private int posisi;
    private ValidationHelper validation;
    COASpinnerAdapter spnAdapter;

    /**
     * Stores pos in the arguments bundle so it survives fragment recreation, and onCreate reads it
     * back.
     */
    public static AsetTetapFragment newInstance(int pos){
        AsetTetapFragment myFragment = new AsetTetapFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing "pos" defaults to 0, which selects the asset query below.
        posisi = getArguments().getInt("pos", 0);

        // Built once from getListAsetCOA(). The dialog's selection listener indexes a fresh
        // getListAsetCOA() call by spinner position, so both calls must return accounts in the
        // same order.
        spnAdapter = new COASpinnerAdapter(getActivity(), DBHelper.getListAsetCOA());

        // Only position 0 loads rows, and any other value leaves the list unassigned.
        switch (posisi){
            case 0:
                asetTetapModel = new Select().from(AsetTetapModel.class)
                        .orderBy(AsetTetapModel_Table.kodeAsetTetap, true).queryList();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        fabTambah = (FloatingActionButton)rootView.findViewById(R.id.fab_tambah);

        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets this same list reference, so rows added to it later appear after a
        // notify.
        mAdapter = new AsetTetapAdapter(getActivity(), asetTetapModel);
        mRecyclerView.setAdapter(mAdapter);

        fabTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and its listeners are created on every tap of the add button.
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_tambah_aset_tetap);

                TextView tvTitle = (TextView)dialog.findViewById(R.id.tv_title);
                TextInputLayout textInputKodeAset = (TextInputLayout)dialog.findViewById(R.id.text_input_kode_aset_tetap);
                TextInputLayout textInputNamaAset = (TextInputLayout)dialog.findViewById(R.id.text_input_nama_aset_tetap);
                TextInputLayout textInputTanggal = (TextInputLayout)dialog.findViewById(R.id.text_input_tanggal_perolehan);
                TextInputLayout textInputHarga = (TextInputLayout)dialog.findViewById(R.id.text_input_harga_perolehan);
                TextInputLayout textInputNilaiSisa = (TextInputLayout)dialog.findViewById(R.id.text_input_nilai_sisa);
                TextInputLayout textInputMasaManfaat = (TextInputLayout)dialog.findViewById(R.id.text_input_masa_manfaat);

                EditText etKodeAset = (EditText)dialog.findViewById(R.id.et_kode_aset_tetap);
                EditText etNamaAset = (EditText)dialog.findViewById(R.id.et_nama_aset_tetap);
                EditText etHargaAset = (EditText)dialog.findViewById(R.id.et_harga_perolehan);
                EditText etTanggal = (EditText)dialog.findViewById(R.id.et_tgl_perolehan);
                EditText etNilaiSisa = (EditText)dialog.findViewById(R.id.et_nilai_sisa);
                EditText etMasaManfaat = (EditText)dialog.findViewById(R.id.et_masa_manfaat);

                Spinner spnKelAkun = (Spinner)dialog.findViewById(R.id.spn_akun);


                // Recreated each time the dialog opens and kept in the field that the save handler
                // uses.
                validation = new ValidationHelper(getActivity());

                tvTitle.setText("Tambah Aset Tetap");
                Button btnProses = (Button)dialog.findViewById(R.id.btn_proses);
                Button btnDelete = (Button)dialog.findViewById(R.id.btn_delete);
                ImageButton btnDate = (ImageButton)dialog.findViewById(R.id.change_date_button);

                // The delete button is relabelled as cancel here, and its handler below only
                // dismisses the dialog.
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. For example, dayOfMonth 5 and
                        // monthOfYear 2 produce "5/3/" followed by the year, in day/month/year
                        // order.
                        String date = dayOfMonth + "/" + (monthOfYear+1) + "/" + year;
                        etTanggal.setText(date);
                        Log.d("DATE SET", "onDateSet: " + date);
                    }
                };

                btnDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar now = Calendar.getInstance();

                        // The picker opens on the current day, and Calendar.MONTH is zero-based
                        // like the picker's month argument.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(
                                dcl,
                                now.get(Calendar.YEAR),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.DAY_OF_MONTH) // Initial day selection
                        );

                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                    }
                });

                spnKelAkun.setAdapter(spnAdapter);
                // A one-element array lets the selection listener hand the account code to the
                // save handler, because captured locals can't be reassigned. It stays null until a
                // selection arrives.
                final String[] kodeAkun = new String[1];
                spnKelAkun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Keeps the code as text, which is parsed back to an int when the asset is
                        // built.
                        kodeAkun[0] = String.valueOf(DBHelper.getListAsetCOA().get(position).getKodeAkun());
                        Log.d("Kode Akun", kodeAkun[0]);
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

                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks short-circuit, so only the first empty field gets its error,
                        // and the residual value is not among the required fields.
                        if (validation.isEditTextFilled(etKodeAset, textInputKodeAset, "Kode Aset Tetap harus diisi!") &&
                                validation.isEditTextFilled(etNamaAset, textInputNamaAset, "Nama Aset Tetap harus diisi!") &&
                                validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Perolehan Aset Tetap harus diisi!") &&
                                validation.isEditTextFilled(etHargaAset, textInputHarga, "Harga Perolehan Aset Tetap harus diisi!") &&
                                validation.isEditTextFilled(etMasaManfaat, textInputMasaManfaat, "Masa Manfaat Aset Tetap harus diisi!")){

                            // With no asset account selected (none stored yet) nothing is saved.
                            if (kodeAkun[0] == null) {
                                Utils.showToast(getActivity(), "Akun Aset Tetap harus dipilih!");
                                return;
                            }
                            AsetTetapModel asetTetap = new AsetTetapModel(etKodeAset.getText().toString(), etNamaAset.getText().toString(),
                                    Integer.parseInt(kodeAkun[0]), etTanggal.getText().toString(), Utils.toDouble(etHargaAset),
                                    Utils.toInteger(etMasaManfaat), Utils.toDouble(etNilaiSisa), Utils.getTimeStampNow());

                            // The asset is written to the database first and then appended to the
                            // shared list, so the new row goes at the end, not in code order,
                            // until the list is loaded again.
                            asetTetap.insert();

                            asetTetapModel.add(asetTetap);
                            // Rebinds the whole list so the appended asset appears.
                            mAdapter.notifyDataSetChanged();
                            Utils.showToast(getActivity(), "Aset Tetap berhasil disimpan.");

                            // The dialog is dismissed only after a successful save, and failed
                            // validation keeps it open.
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

    /**
     * Only defers to the superclass. This fragment never calls setHasOptionsMenu, so Android does
     * not request a menu from it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

}
