/*
 * Records a cash-out journal entry as a debit row and a matching credit row, in one of two modes
 * chosen from a dialog when the view is created: an ordinary cash payment or a payment of a
 * supplier debt. The chosen mode's method sets the adapters and listeners on the shared spinners,
 * date button and save button, so the same form behaves differently per mode. The spinner
 * listeners store the selected account codes and labels in fields, and the save handler reads
 * them. Saving validates four text fields, shows a summary dialog, and only its OK button inserts
 * the two JurnalModel rows and clears the form.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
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
import com.dradator.akuntansidagang.adapter.COASpinnerAdapter;
import com.dradator.akuntansidagang.adapter.PerusahaanSpinnerAdapter;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * A single layout serves both modes; which accounts the spinners offer and which journal type is
 * written depend only on which state method last ran.
 */
public class TransaksiJurnalKeluarKasFragment extends Fragment {
    EditText etBuktiTransaksi, etNilai, etTanggal, etKeterangan;
    TextInputLayout textInputBuktiTransaksi, textInputNilai, textInputTanggal, textInputKeterangan;
    Spinner spnAkunDebit, spnAkunKredit, spnPemasok;
    PerusahaanSpinnerAdapter relasiSPNPemasok;
    COASpinnerAdapter spnAdapterCOABiaya, spnAdapterCOAKas;
    /**
     * Written by the spinner listeners and read when the OK button of the summary dialog builds
     * the rows; kodePerusahaan is set only in the debt-payment mode and is written into both rows
     * there.
     */
    String kodeAkunDebit, kodeAkunKredit, kodePerusahaan;
    /**
     * Labels of the form "code - name", built from the same list entry as the codes, and used only
     * to show the chosen accounts in the summary dialog.
     */
    String tagAkunDebit, tagAkunKredit;
    ImageButton btnDate;
    Button btnSimpan;
    TextView tvInfoPemasok;
    /**
     * Built in onCreate from the activity and used for every field check before the summary dialog
     * opens.
     */
    private ValidationHelper validation;
    /**
     * Filled from the "pos" argument in onCreate.
     */
    private int posisi;

    /**
     * Stores the position under the key "pos" in the argument bundle so that onCreate can read it
     * back after the fragment is recreated.
     */
    public static TransaksiJurnalKeluarKasFragment newInstance(int pos){
        TransaksiJurnalKeluarKasFragment myFragment = new TransaksiJurnalKeluarKasFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;

    }

    public TransaksiJurnalKeluarKasFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so an instance must be given arguments, as
        // newInstance does, before onCreate runs; a missing "pos" key yields 0.
        posisi = getArguments().getInt("pos", 0);
        // The three adapters are built once here from lists fetched at this moment, so both modes
        // share them and the spinners show these snapshots for the life of the fragment.
        this.relasiSPNPemasok = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPemasok());
        this.spnAdapterCOABiaya = new COASpinnerAdapter(getActivity(), DBHelper.getListCOABiaya());
        this.spnAdapterCOAKas = new COASpinnerAdapter(getActivity(), DBHelper.getListCOAKas());

        validation = new ValidationHelper(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views looked up below are the fields that resetForm, the two state methods and the
        // save handlers work on later, so they must be bound here before either mode is chosen.
        View rootView = inflater.inflate(R.layout.fragement_jurnal_pi_utang, container, false);
        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        spnPemasok = (Spinner) rootView.findViewById(R.id.spn_relasi);
        tvInfoPemasok = (TextView) rootView.findViewById(R.id.info_pemasok);
        spnAkunDebit = (Spinner) rootView.findViewById(R.id.spn_akun_debit);
        spnAkunKredit = (Spinner) rootView.findViewById(R.id.spn_akun_kredit);
        etBuktiTransaksi = (EditText) rootView.findViewById(R.id.et_nomor_bukti);
        etNilai = (EditText) rootView.findViewById(R.id.et_nilai);
        etTanggal = (EditText) rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText) rootView.findViewById(R.id.et_keterangan);
        textInputBuktiTransaksi = (TextInputLayout) rootView.findViewById(R.id.text_input_nomor_bukti);
        textInputNilai = (TextInputLayout) rootView.findViewById(R.id.text_input_nilai);
        textInputTanggal = (TextInputLayout) rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout) rootView.findViewById(R.id.text_input_keterangan);
        btnDate = (ImageButton) rootView.findViewById(R.id.change_date_button);

        // Until one of the dialog's buttons is pressed no listener is set on btnSimpan, btnDate or
        // the spinners, so the form does nothing when used before a choice is made.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater1 = getActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog, not the fragment layout, becomes its
        // parent through setView.
        View dialogView = inflater1.inflate(R.layout.dialog_jurnal, null);
        builder.setView(dialogView);
        Button btnNonNormal = (Button) dialogView.findViewById(R.id.btn_non_normal);
        Button btnNormal = (Button) dialogView.findViewById(R.id.btn_normal);
        TextView tvInfo = (TextView) dialogView.findViewById(R.id.tv_info);
        // The dialog layout is shared, so its prompt and both button captions are set here for the
        // cash-out case.
        tvInfo.setText("Jurnal transaksi apakah yang akan Anda masukan?");
        btnNormal.setText("Kas Keluar Biasa");
        btnNonNormal.setText("Pembayaran Hutang");

        // Created before the click listeners so both handlers can capture it as a final local and
        // dismiss it after the chosen mode is set up.
        final AlertDialog dialog = builder.create();

        btnNonNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets up the supplier-debt mode; the spinners and buttons are wired before the
                // dialog closes.
                stateBayarUtang();
                dialog.dismiss();
            }
        });

        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets up the ordinary cash-out mode.
                stateNormal();
                dialog.dismiss();
            }
        });

        // Shown on every call of onCreateView, so each time the view is rebuilt the user is asked
        // again and the mode is set up anew.
        dialog.show();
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
     * Clears the four text fields and puts both account spinners back on their first entry; the
     * supplier spinner and kodePerusahaan are left as they were.
     */
    public void resetForm() {
        etTanggal.setText("");
        etBuktiTransaksi.setText("");
        etKeterangan.setText("");
        etNilai.setText("");
        etKeterangan.setText("");
        spnAkunDebit.setSelection(0);
        spnAkunKredit.setSelection(0);
    }

    /**
     * Wires the form for an ordinary cash payment: debit comes from the expense-account list,
     * credit from the cash-account list, and rows are saved with type "jkk" and an empty company
     * code.
     */
    public void stateNormal() {
        // INVISIBLE rather than GONE keeps the space these views take in the layout, so the rest
        // of the form does not move.
        tvInfoPemasok.setVisibility(View.INVISIBLE);
        spnPemasok.setVisibility(View.INVISIBLE);

        final DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Turns the picker's values into a yyyy-MM-dd string; for monthOfYear 2 and
                // dayOfMonth 5 the code gives mm "03" and dd "05", so the field reads year +
                // "-03-05".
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

                // The picker opens on today's date each time, not on the date already in
                // etTanggal.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(dcl,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH), // Note: zero based!
                        now.get(Calendar.DAY_OF_MONTH));
                // The picker from this library is shown through the activity's framework
                // FragmentManager, not the support one.
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // The debit spinner shows the expense list fetched in onCreate, while its listener indexes
        // a list fetched again from DBHelper, so a position is only right while both lists hold
        // the same entries in the same order.
        spnAkunDebit.setAdapter(spnAdapterCOABiaya);
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection fetches the expense list three times, once for the code and twice
                // for the label.
                kodeAkunDebit = String.valueOf(DBHelper.getListCOABiaya().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListCOABiaya().get(position).getKodeAkun() + " - " + DBHelper.getListCOABiaya().get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Credit always comes from the cash-account list in this mode.
        spnAkunKredit.setAdapter(spnAdapterCOAKas);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                kodeAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun() + " - " + DBHelper.getListCOAKas().get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Replaces any save listener set by the other mode, so only the last chosen mode decides
        // what is saved.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order date, value, proof number, description; the first field
                // that fails ends the click and no dialog is shown.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!")) {
                    if (validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!")) {
                        if (validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!")) {
                            if (validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                                //SHOW DIALOG FOR JURNAL ITEM
                        final Dialog dialog = new Dialog(getActivity());
                        // A new summary dialog is built on every valid click, so values changed
                        // after closing one show up in the next.
                        dialog.setContentView(R.layout.dialog_simpan_jurnal);

                        TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal);
                        TextView tvAkunDebit = (TextView) dialog.findViewById(R.id.tv_debit);
                        TextView tvAkunKredit = (TextView) dialog.findViewById(R.id.tv_kredit);
                        TextView tvKeterangan = (TextView) dialog.findViewById(R.id.tv_keterangan);
                        TextView tvNomorBukti = (TextView) dialog.findViewById(R.id.tv_nomor_bukti);
                        TextView tvNilaiDebit = (TextView) dialog.findViewById(R.id.tv_nilai_debit);
                        TextView tvNilaiKredit = (TextView) dialog.findViewById(R.id.tv_nilai_kredit);
                        //INITIALIZE
                        tvTanggal.setText(etTanggal.getText().toString());
                        // The same value appears on both sides because the entry is balanced: one
                        // amount, debited to one account and credited to another.
                        tvNilaiDebit.setText(Utils.rupiahFromEditText(etNilai));
                        tvNilaiKredit.setText(Utils.rupiahFromEditText(etNilai));
                        tvKeterangan.setText(etKeterangan.getText().toString());
                        tvNomorBukti.setText(etBuktiTransaksi.getText().toString());
                        // If no account was ever selected these labels are still null when the
                        // summary is shown.
                        tvAkunDebit.setText(tagAkunDebit);
                        tvAkunKredit.setText(tagAkunKredit);


                        // Closing with the cancel button writes nothing and keeps the form as
                        // filled, so the user can edit and save again.
                        Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
                        Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);

                        btnDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                
                                dialog.dismiss();
                            }
                        });

                        // The text fields are read again here, at OK time, not when the summary
                        // was built, so edits made while the dialog is open are what get saved.
                        btnProses.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //INSERT
                                JurnalModel jurnalDebit = new JurnalModel(etTanggal.getText().toString(),
                                        etBuktiTransaksi.getText().toString(), kodeAkunDebit,
                                        etKeterangan.getText().toString(), "jkk",
                                        Utils.toDouble(etNilai), 0.0, "",
                                        Utils.getTimeStampNow());

                                // Credit row mirrors the debit row: same date, proof number and
                                // description, the amount in the credit column and 0.0 in the
                                // debit column; getTimeStampNow is called once per row, so the two
                                // stamps may differ.
                                JurnalModel jurnalKredit = new JurnalModel(etTanggal.getText().toString(),
                                        etBuktiTransaksi.getText().toString(), kodeAkunKredit,
                                        etKeterangan.getText().toString(), "jkk",
                                        0.0, Utils.toDouble(etNilai), "",
                                        Utils.getTimeStampNow());
                                // Debit is inserted before credit; no result is checked between or
                                // after the inserts, so the success toast follows whatever the two
                                // calls did.
                                jurnalDebit.insert();
                                jurnalKredit.insert();
                                Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                                dialog.dismiss();
                                // Clearing the form after saving keeps the next OK press from
                                // writing the same two rows again from the same field values.
                                resetForm();
                            }
                        });

                        dialog.show();

                    }
                }
            }
        }
            }
        });

    }
    //STATE KAS KELUAR BAYAR HUTANG USAHA
    public void stateBayarUtang() {

        // Wires the form for paying a supplier: the chosen supplier's code goes into both rows,
        // which are saved with type "jbu".
        spnPemasok.setAdapter(relasiSPNPemasok);
        spnPemasok.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The company code is read from the item view's tag, so it relies on the supplier
                // adapter putting a tag on each view it returns.
                kodePerusahaan = view.getTag().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same date formatting as in the ordinary mode, repeated because each mode installs its
        // own listener on btnDate.
        final DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", (monthOfYear + 1));
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: " + date);
            }
        };

        // Replaces the date listener set by the other mode if the mode is chosen again on a
        // rebuilt view.
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(dcl,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH), // Note: zero based!
                        now.get(Calendar.DAY_OF_MONTH));
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // The debit side offers the cash and payable accounts (11xxx, 21xxx), so the payment can
        // debit the payable account; the DBHelper lists must keep their order, as in stateNormal.
        spnAkunDebit.setAdapter(spnAdapterCOAKas);
        // Unlike the ordinary mode, the debit codes here are looked up in the cash-account list,
        // to match the adapter set just above.
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used to index a list fetched again from DBHelper, so it matches
                // the adapter only while that list keeps its order and size.
                kodeAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun() + " - " + DBHelper.getListCOAKas().get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both spinners show the same adapter in this mode, so nothing stops the same account from
        // being picked on both sides.
        spnAkunKredit.setAdapter(spnAdapterCOAKas);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                kodeAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun() + " - " + DBHelper.getListCOAKas().get(position).getNamaAkun());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Validation and the summary dialog follow the ordinary mode; only the journal type and
        // the company code written to the rows differ.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //VALIDATION
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!")) {
                    // A false result stops here, so the description check below runs only after
                    // date, value and proof number have passed.
                    if (validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!")) {
                        if (validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!")) {
                            if (validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                                //SHOW DIALOG FOR JURNAL ITEM
                                final Dialog dialog = new Dialog(getActivity());
                                // The summary reuses the same dialog layout as the ordinary mode,
                                // filled from the current field values and stored labels.
                                dialog.setContentView(R.layout.dialog_simpan_jurnal);

                                TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal);
                                TextView tvAkunDebit = (TextView) dialog.findViewById(R.id.tv_debit);
                                TextView tvAkunKredit = (TextView) dialog.findViewById(R.id.tv_kredit);
                                TextView tvKeterangan = (TextView) dialog.findViewById(R.id.tv_keterangan);
                                TextView tvNomorBukti = (TextView) dialog.findViewById(R.id.tv_nomor_bukti);
                                TextView tvNilaiDebit = (TextView) dialog.findViewById(R.id.tv_nilai_debit);
                                TextView tvNilaiKredit = (TextView) dialog.findViewById(R.id.tv_nilai_kredit);
                                //INITIALIZE
                                tvTanggal.setText(etTanggal.getText().toString());
                                tvNilaiDebit.setText(Utils.rupiahFromEditText(etNilai));
                                tvNilaiKredit.setText(Utils.rupiahFromEditText(etNilai));
                                tvKeterangan.setText(etKeterangan.getText().toString());
                                tvNomorBukti.setText(etBuktiTransaksi.getText().toString());
                                tvAkunDebit.setText(tagAkunDebit);
                                tvAkunKredit.setText(tagAkunKredit);


                                Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
                                Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);

                                btnDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                // Writes two rows that share date, proof number, description, type
                                // "jbu" and kodePerusahaan; the amount sits in the debit column of
                                // one and the credit column of the other, so the pair balances.
                                btnProses.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        //INSERT
                                        JurnalModel jurnalDebit = new JurnalModel(etTanggal.getText().toString(),
                                                etBuktiTransaksi.getText().toString(), kodeAkunDebit,
                                                etKeterangan.getText().toString(), "jbu",
                                                Utils.toDouble(etNilai), 0.0, kodePerusahaan,
                                                Utils.getTimeStampNow());

                                        // kodePerusahaan holds whatever supplier was last
                                        // selected, so both rows carry the same company code.
                                        JurnalModel jurnalKredit = new JurnalModel(etTanggal.getText().toString(),
                                                etBuktiTransaksi.getText().toString(), kodeAkunKredit,
                                                etKeterangan.getText().toString(), "jbu",
                                                0.0, Utils.toDouble(etNilai), kodePerusahaan,
                                                Utils.getTimeStampNow());
                                        // Two separate inserts; if the second fails the first is
                                        // not rolled back by any code here.
                                        jurnalDebit.insert();
                                        jurnalKredit.insert();
                                        // The toast is shown without checking what the inserts
                                        // returned.
                                        Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                                        dialog.dismiss();
                                        // The supplier selection survives the reset, so several
                                        // payments to one supplier can be entered in a row without
                                        // choosing it again.
                                        resetForm();
                                    }
                                });

                                // Nothing is saved until the OK button in this dialog is pressed.
                                dialog.show();

                            }
                        }
                    }
                }
            }
        });
    }

}
