/*
 * Provides a form for a two-line journal entry: date, amount, evidence number, description, and a
 * debit and a credit account from the chart of accounts. onCreate builds the account adapter and
 * validator; onCreateView then inflates the layout and connects the date picker, both spinners and
 * the save button. The spinner listeners store the selected account codes and labels in fields
 * that the save path reads. Saving checks four text fields and opens a confirmation dialog, whose
 * OK button alone writes a debit and a credit JurnalModel tagged "ajp" before clearing the form
 * with resetForm.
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
import com.dradator.akuntansidagang.model.JurnalModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class TransaksiJurnalPenyesuaianFragment extends Fragment {
    //input widget
    Button btnSimpan;
    Spinner spnAkunDebit, spnAkunKredit;
    EditText etNilai, etTanggal,
            etBuktiTransaksi, etKeterangan;

    //adapter
    COASpinnerAdapter spnAdapterCOA;

    /**
     * Written only by the spinner callbacks; the tag values appear in the confirmation dialog and
     * the code values go into the saved rows, so each reflects the latest selection.
     */
    String kodeAkunDebit, kodeAkunKredit, tagAkunDebit, tagAkunKredit;
    ImageButton btnDate;

    /**
     * Built in onCreate; the save handler attached in onCreateView relies on onCreate having run
     * before it.
     */
    private ValidationHelper validation;

    TextInputLayout
            textInputBuktiTransaksi,
            textInputNilai, textInputTanggal,
            textInputKeterangan;


    private int posisi;

    /**
     * Stores pos under the "pos" key in the arguments bundle, which the framework keeps when it
     * recreates the fragment, so onCreate can read it again.
     */
    public static TransaksiJurnalPenyesuaianFragment newInstance(int pos) {
        TransaksiJurnalPenyesuaianFragment myFragment = new TransaksiJurnalPenyesuaianFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses 0 if "pos" is absent. The bundle is dereferenced without a null check, so creation
        // must go through newInstance.
        posisi = getArguments().getInt("pos", 0);

        //spinner adapter setup
        spnAdapterCOA = new COASpinnerAdapter(getActivity(), DBHelper.getListAllCOA());

        // This validator and the adapter above are created once per instance and must exist before
        // onCreateView wires the views.
        validation = new ValidationHelper(getActivity());

        switch (posisi) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
            default:
                break;
        }


    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Passes false for attachToRoot because the fragment manager adds the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.fragement_jurnal_umum, container, false);

        //button init
        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        //spinner init
        spnAkunDebit = (Spinner) rootView.findViewById(R.id.spn_akun_debit);
        spnAkunKredit = (Spinner) rootView.findViewById(R.id.spn_akun_kredit);

        //string input field form init
        etBuktiTransaksi = (EditText) rootView.findViewById(R.id.et_nomor_bukti);
        etNilai = (EditText) rootView.findViewById(R.id.et_nilai);
        etTanggal = (EditText) rootView.findViewById(R.id.et_tgl_jurnal);
        etKeterangan = (EditText) rootView.findViewById(R.id.et_keterangan);

        //text input layout init
        textInputBuktiTransaksi = (TextInputLayout) rootView.findViewById(R.id.text_input_nomor_bukti);
        textInputNilai = (TextInputLayout) rootView.findViewById(R.id.text_input_nilai);
        textInputTanggal = (TextInputLayout) rootView.findViewById(R.id.text_input_tanggal_jurnal);
        textInputKeterangan = (TextInputLayout) rootView.findViewById(R.id.text_input_keterangan);

        //date button init
        btnDate = (ImageButton) rootView.findViewById(R.id.change_date_button);


        // Formats the chosen date as zero-padded year-month-day. The picker's month is zero-based
        // and gets one added, so monthOfYear 11 with dayOfMonth 3 gives "-12-03" after the year.
        // The result is written to etTanggal, the field that is saved.
        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", monthOfYear + 1);
                String date = year + "-" + mm + "-" + dd;

                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: " + date);
            }
        };

        // Every tap creates a new picker starting at today's date; Calendar.MONTH is zero-based,
        // matching what the picker returns. The picker is shown through the activity's platform
        // fragment manager.
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        dcl,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        //spinner widget
        spnAkunDebit.setAdapter(spnAdapterCOA);
        // Fetches the selected account by position from a new DBHelper.getListAllCOA() call, which
        // assumes the same ordering as the list the adapter received in onCreate. The code is kept
        // for the saved row and "code - name" for the dialog label; code 101 named Kas yields "101
        // - Kas".
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                kodeAkunDebit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListAllCOA().get(position).getKodeAkun()
                        + " - " + DBHelper.getListAllCOA().get(position).getNamaAkun());
            }

            // Keeps the last stored code and label as they are.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Shares the debit spinner's adapter, so both offer the same accounts and can land on the
        // same one.
        spnAkunKredit.setAdapter(spnAdapterCOA);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                // Because && short-circuits, the first check returning false ends the chain.
                // Fields are tested as date, amount, evidence, then description, and later ones go
                // unchecked on that tap.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!")
                        && validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!")
                        && validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!")
                        && validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                    //inisialisasi dialog popup
                    final Dialog dialog = new Dialog(getActivity());
                    // The dialog only previews the entry; storage happens solely from its OK
                    // button.
                    dialog.setContentView(R.layout.dialog_simpan_jurnal);

                    //cari componennya
                    TextView tvTanggal        = (TextView) dialog.findViewById(R.id.tv_tanggal_jurnal);
                    TextView tvAkunDebit      = (TextView) dialog.findViewById(R.id.tv_debit);
                    TextView tvAkunKredit     = (TextView) dialog.findViewById(R.id.tv_kredit);
                    TextView tvKeterangan     = (TextView) dialog.findViewById(R.id.tv_keterangan);
                    TextView tvNomorBukti     = (TextView) dialog.findViewById(R.id.tv_nomor_bukti);
                    TextView tvNilaiDebit     = (TextView) dialog.findViewById(R.id.tv_nilai_debit);
                    TextView tvNilaiKredit    = (TextView) dialog.findViewById(R.id.tv_nilai_kredit);

                    tvTanggal.setText(etTanggal.getText().toString());
                    // The same formatted amount is shown on both sides because the single entered
                    // value is posted as both debit and credit.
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
                            // Closing via cancel keeps everything typed in the form, ready for
                            // edits and another save.
                            dialog.dismiss();
                        }
                    });

                    btnProses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The amount goes in the slot after the "ajp" tag with 0 in the
                            // following one, and the credit row swaps the two so the entry
                            // balances. For example, 75000 becomes 75000/0 on the debit account
                            // and 0/75000 on the credit account, both with the same date, evidence
                            // and description.
                            JurnalModel jurnalDebit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunDebit,
                                    etKeterangan.getText().toString(),
                                    "ajp",
                                    Utils.toDouble(etNilai),
                                    0,
                                    "",
                                    Utils.getTimeStampNow()
                            );

                            // Takes its own timestamp from a separate Utils.getTimeStampNow() call
                            // rather than sharing the debit row's.
                            JurnalModel jurnalKredit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunKredit,
                                    etKeterangan.getText().toString(),
                                    "ajp",
                                    0,
                                    Utils.toDouble(etNilai),
                                    "",
                                    Utils.getTimeStampNow()
                            );

                            jurnalDebit.insert();
                            jurnalKredit.insert();

                            Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");

                            dialog.dismiss();

                            // Called after the dialog closes; the emptied fields make a further
                            // tap on btnSimpan fail validation until new data is typed.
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
     * Empties the text inputs and returns both spinners to the first account. The stored codes and
     * labels are not set here; only the spinner listeners update them.
     */
    public void resetForm(){

        etTanggal.setText("");
        etBuktiTransaksi.setText("");
        etKeterangan.setText("");
        etNilai.setText("");
        etKeterangan.setText("");
        spnAkunDebit.setSelection(0);
        spnAkunKredit.setSelection(0);
    }

}
