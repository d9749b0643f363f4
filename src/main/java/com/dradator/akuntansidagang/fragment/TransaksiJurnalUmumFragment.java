/*
 * Builds a general-journal entry form. The user picks a date with a date picker, picks a debit and
 * a credit account from the same account list, and types an amount, a proof number and a
 * description. Pressing save first checks the four text fields, then shows a confirmation dialog
 * that summarises the entry. Confirming writes two JurnalModel rows, one carrying the amount as
 * debit and one as credit, and then clears the form. The spinner listeners store the chosen
 * account codes and labels in fields that the dialog and the save step read later.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.COASpinnerAdapter;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class TransaksiJurnalUmumFragment extends Fragment {


private int posisi;
    Spinner spnAkunDebit, spnAkunKredit;
    /**
     * Set by the spinner listeners. The kode fields hold the account code written into the journal
     * rows, and the tag fields hold the "code - name" text shown in the confirmation dialog.
     */
    String kodeAkunDebit, kodeAkunKredit, tagAkunDebit, tagAkunKredit;
    /**
     * One adapter instance is shared by both spinners, so the debit and credit lists show the same
     * accounts in the same order.
     */
    COASpinnerAdapter spnAdapterCOA;
    Button btnSimpan;
    ImageButton btnDate;
    EditText etTanggal, etBuktiTransaksi, etNilai, etKeterangan;
    TextInputLayout textInputTanggal, textInputBuktiTransaksi, textInputNilai, textInputKeterangan;
    private ValidationHelper validation;

    public static TransaksiJurnalUmumFragment newInstance(int pos) {
        TransaksiJurnalUmumFragment myFragment = new TransaksiJurnalUmumFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The position passed through newInstance, or 0 if the argument is absent.
        posisi = getArguments().getInt("pos",0);

        // The account list is read once here, when the fragment is created, and the adapter keeps
        // that list for the life of the fragment.
        spnAdapterCOA = new COASpinnerAdapter(getActivity(), DBHelper.getListAllCOA());
        validation = new ValidationHelper(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragement_jurnal_umum, container, false);
        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        spnAkunDebit = (Spinner) rootView.findViewById(R.id.spn_akun_debit);
        spnAkunKredit = (Spinner) rootView.findViewById(R.id.spn_akun_kredit);
        etBuktiTransaksi = (EditText) rootView.findViewById(R.id.et_nomor_bukti);
        etNilai = (EditText) rootView.findViewById(R.id.et_nilai);
        etTanggal = (EditText) rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText) rootView.findViewById(R.id.et_keterangan);
        //input layouts
        textInputBuktiTransaksi = (TextInputLayout) rootView.findViewById(R.id.text_input_nomor_bukti);
        textInputNilai = (TextInputLayout) rootView.findViewById(R.id.text_input_nilai);
        textInputTanggal = (TextInputLayout) rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout) rootView.findViewById(R.id.text_input_keterangan);


        btnDate = (ImageButton) rootView.findViewById(R.id.change_date_button);

        // Writes the picked date into the date field as year-month-day, with the month and day
        // padded to two digits.
        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dd = String.format("%02d", dayOfMonth);
                // The picker's month is zero-based, so one is added: monthOfYear 0 becomes "01",
                // and dayOfMonth 5 becomes "05" in the line above.
                String mm = String.format("%02d", monthOfYear + 1);
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: "+date);
            }
        };

        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click opens a new picker preset to the current day, whatever the field
                // already holds.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        dcl,
                        now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );

                // The dialog is shown through the activity's framework FragmentManager, which is
                // the type its show method takes here.
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });


        spnAkunDebit.setAdapter(spnAdapterCOA);
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes a fresh call to getListAllCOA, so this relies on
                // that list having the same order as the one the adapter was built from.
                kodeAkunDebit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun()
                        + " - " + DBHelper.getListAllCOA().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spnAkunKredit.setAdapter(spnAdapterCOA);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as the debit spinner, but it fills the credit code and label.
                kodeAkunKredit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun()
                        + " - " + DBHelper.getListAllCOA().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks short-circuit in the order date, amount, proof, description. The
                // first empty field stops the remaining checks and cancels the save before any
                // dialog appears.
                if (!validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!")
                        || !validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!")
                        || !validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!")
                        || !validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")
                        ) {
                    return;
                }

                // The dialog shows the same rupiah-formatted amount on both the debit and the
                // credit side, because one entry moves a single amount between the two chosen
                // accounts.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_simpan_jurnal);
                TextView tvTanggal = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal);
                TextView tvAkunDebit = (TextView) dialog.findViewById(R.id.tv_debit);
                TextView tvAkunKredit = (TextView) dialog.findViewById(R.id.tv_kredit);
                TextView tvKeterangan = (TextView) dialog.findViewById(R.id.tv_keterangan);
                TextView tvNomorBukti = (TextView) dialog.findViewById(R.id.tv_nomor_bukti);
                TextView tvNilaiDebit = (TextView) dialog.findViewById(R.id.tv_nilai_debit);
                TextView tvNilaiKredit = (TextView) dialog.findViewById(R.id.tv_nilai_kredit);
                tvTanggal.setText(etTanggal.getText().toString());
                tvNilaiDebit.setText(Utils.rupiahFromEditText(etNilai));
                tvNilaiKredit.setText(Utils.rupiahFromEditText(etNilai));
                tvKeterangan.setText(etKeterangan.getText().toString());
                tvNomorBukti.setText(etBuktiTransaksi.getText().toString());
                tvAkunDebit.setText(tagAkunDebit);
                tvAkunKredit.setText(tagAkunKredit);

                Button btnProses = (Button) dialog.findViewById(R.id.btn_ok);
                Button btnDelete = (Button) dialog.findViewById(R.id.btn_batal);

                // if decline button is clicked, close the custom dialog
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dialog
                        dialog.dismiss();
                    }
                });

                // save the debit and credit entries, then close the custom dialog
                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both rows share the date, proof number, description and the status text
                        // "aju". The debit row puts the parsed amount in the debit slot and 0 in
                        // credit, and the credit row does the reverse. Each row takes its own
                        // timestamp.
                        JurnalModel jurnalDebit = new JurnalModel(etTanggal.getText().toString(),
                                etBuktiTransaksi.getText().toString(), kodeAkunDebit, etKeterangan.getText().toString(),
                                "aju", Utils.toDouble(etNilai), 0, "", Utils.getTimeStampNow());
                        JurnalModel jurnalKredit = new JurnalModel(etTanggal.getText().toString(), etBuktiTransaksi.getText().toString(),
                                kodeAkunKredit, etKeterangan.getText().toString(), "aju", 0, Utils.toDouble(etNilai), "", Utils.getTimeStampNow());

                        // The debit row is inserted first, then the credit row.
                        jurnalDebit.insert();
                        jurnalKredit.insert();

                        Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");

                        dialog.dismiss();
                        // The form is cleared only after both inserts have run and the dialog is
                        // closed.
                        resetForm();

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

    /**
     * Empties the text fields and moves both spinners back to the first account. Where that
     * changes a spinner's selection, its listener refreshes the matching kode and tag fields.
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
}
