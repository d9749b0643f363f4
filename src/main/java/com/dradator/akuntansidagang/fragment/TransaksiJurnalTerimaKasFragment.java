/*
 * Records a cash-receipt journal entry as a balanced pair of rows: one on a cash account and one
 * on a revenue account, each carrying the same amount. When the view is built, a dialog asks which
 * entry mode to use. The chosen mode method attaches the date picker, the account spinner
 * listeners and the save handler. Spinner listeners keep the selected account codes and labels in
 * fields, which the save handler reads later. Until one of the two mode methods has run, the save
 * and date buttons have no click listeners.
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

public class TransaksiJurnalTerimaKasFragment extends Fragment {
    Spinner spnAkunDebit, spnPelanggan, spnAkunKredit;
    TextInputLayout textInputBuktiTransaksi, textInputTanggal, textInputNilai, textInputKeterangan;
    Button btnSimpan;
    EditText etBuktiTransaksi, etNilai, etTanggal, etKeterangan;
    ImageButton btnDate;
    /**
     * Account codes and "code - name" labels, written by the spinner listeners and read when
     * saving; kodePerusahaan is assigned only in receivable-payment mode and stays null otherwise.
     */
    String kodePerusahaan, kodeAkunDebit, kodeAkunKredit, tagAkunDebit, tagAkunKredit;
    /**
     * Built once in onCreate from DBHelper lists, so a spinner shows the accounts as they were
     * when the fragment was created.
     */
    COASpinnerAdapter spnAdapterCOAKas, spnAdapterCOAPendapatan;
    PerusahaanSpinnerAdapter relasiSPNPelanggan;
    TextView tvInfoPelanggan;
    /**
     * Position passed through newInstance; nothing else reads it besides the empty switch in
     * onCreate.
     */
    private int posisi;
    private ValidationHelper validation;

    public TransaksiJurnalTerimaKasFragment() {
    }

    /**
     * Puts the position into the arguments bundle rather than a field, so the framework can
     * restore it when it recreates the fragment.
     */
    public static TransaksiJurnalTerimaKasFragment newInstance(int pos){
        TransaksiJurnalTerimaKasFragment myFragment = new TransaksiJurnalTerimaKasFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only when the fragment was made through newInstance; a
        // missing "pos" key falls back to 0.
        posisi = getArguments().getInt("pos", 0);
        // The spinner listeners later look items up again in fresh DBHelper lists by position, so
        // they rely on those lists keeping the same order as the lists given to these adapters.
        relasiSPNPelanggan = new PerusahaanSpinnerAdapter(getActivity(), DBHelper.getListPelanggan());
        spnAdapterCOAPendapatan = new COASpinnerAdapter(getActivity(), DBHelper.getListCOAPendapatan());
        spnAdapterCOAKas = new COASpinnerAdapter(getActivity(), DBHelper.getListCOAKas());
        validation = new ValidationHelper(getActivity());

        // Only a default branch with no statements, so posisi has no effect here.
        switch (posisi) {
            default:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragement_jurnal_pi_utang, container, false);

        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);
        spnPelanggan = (Spinner) rootView.findViewById(R.id.spn_relasi);
        tvInfoPelanggan = (TextView) rootView.findViewById(R.id.info_pemasok);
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

        // Ask which kind of cash receipt journal to enter
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog provides the window the view is
        // placed in.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_jurnal, null);
        builder.setView(dialogView);

        Button btnNonNormal = (Button) dialogView.findViewById(R.id.btn_non_normal);
        Button btnNormal = (Button) dialogView.findViewById(R.id.btn_normal);
        TextView tvInfo = (TextView) dialogView.findViewById(R.id.tv_info);

        tvInfo.setText("Jurnal transaksi apakah yang akan Anda masukan?");
        btnNormal.setText("Kas Masuk Biasa");
        btnNonNormal.setText("Penerimaan Pembayaran Piutang");

        // Declared final so that both button listeners can dismiss the same dialog instance.
        final AlertDialog dialog = builder.create();

        // This button ("Penerimaan Pembayaran Piutang") switches to receivable-payment mode, where
        // both journal rows carry a customer code.
        btnNonNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateTerimaPiutang();
                dialog.dismiss();
            }
        });

        // This button ("Kas Masuk Biasa") switches to plain cash-in mode with no customer.
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateNormal();
                dialog.dismiss();
            }
        });

        // Shown each time the view is created. If the dialog is dismissed without a choice,
        // neither mode method runs and the save and date buttons stay without listeners.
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
     * Clears the text inputs and moves both account spinners back to their first item. A change of
     * selection fires the spinners' listeners, which refreshes the stored account codes and
     * labels. The customer spinner is not changed.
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
     * Plain cash-in mode hides the customer label and spinner; INVISIBLE keeps their layout space.
     * Every row saved in this mode gets an empty string as its company code.
     */
    public void stateNormal() {

        tvInfoPelanggan.setVisibility(View.INVISIBLE);
        spnPelanggan.setVisibility(View.INVISIBLE);

        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Builds a year-month-day string with zero padding. For example, year Y,
                // monthOfYear 0 and dayOfMonth 5 give "Y-01-05".
                String dd = String.format("%02d", dayOfMonth);
                // The picker reports zero-based months, so 1 is added to get the calendar month
                // number.
                String mm = String.format("%02d", monthOfYear + 1);
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: " + date);
            }
        };

        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();

                // Opens the picker on today's date. Calendar.MONTH is also zero-based, which
                // matches what the picker expects.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        dcl,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );

                // Shown through the activity's fragment manager under the tag "Datepickerdialog";
                // the chosen date comes back through dcl.
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
            }
        });

        // The debit side offers cash accounts only.
        spnAkunDebit.setAdapter(spnAdapterCOAKas);
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Looks up the account again in a fresh DBHelper list at the selected position.
                // For example, an account with code 1101 named Kas gives the code "1101" and the
                // label "1101 - Kas".
                kodeAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun()+ " - " +DBHelper.getListCOAKas().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The credit side offers revenue accounts only, using the same position lookup as the
        // debit spinner.
        spnAkunKredit.setAdapter(spnAdapterCOAPendapatan);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                kodeAkunKredit = String.valueOf(DBHelper.getListCOAPendapatan().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListCOAPendapatan().get(position).getKodeAkun()+ " - " +DBHelper.getListCOAPendapatan().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Replaces any save listener attached earlier, so only the most recently chosen mode
        // decides how rows are built.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // && stops at the first empty field, so only that field's layout gets its error.
                // Fields are checked in this order: date, amount, proof number, description.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!") &&
                        validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!") &&
                        validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!") &&
                        validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                    // A confirmation dialog that echoes the entry before anything is written.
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
                    // The same amount fills both the debit and credit columns, which shows the
                    // entry is balanced.
                    tvNilaiDebit.setText(Utils.rupiahFromEditText(etNilai));
                    tvNilaiKredit.setText(Utils.rupiahFromEditText(etNilai));
                    tvKeterangan.setText(etKeterangan.getText().toString());
                    tvNomorBukti.setText(etBuktiTransaksi.getText().toString());
                    // These labels come from whatever the spinner listeners last stored, not from
                    // a fresh read of the spinners.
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

                    // Rows are built only when the user confirms. Cancel just closes the dialog
                    // and keeps the form contents.
                    btnProses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both rows share the date, proof number, description and journal code
                            // "jtk". This row puts the amount in the sixth argument and 0.0 in the
                            // seventh, and the credit row swaps them, so the pair balances.
                            JurnalModel jurnalDebit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunDebit,
                                    etKeterangan.getText().toString(),
                                    "jtk",
                                    Utils.toDouble(etNilai),
                                    0.0,
                                    "",
                                    Utils.getTimeStampNow()
                            );

                            JurnalModel jurnalKredit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunKredit,
                                    etKeterangan.getText().toString(),
                                    "jtk",
                                    0.0,
                                    Utils.toDouble(etNilai),
                                    "",
                                    Utils.getTimeStampNow()
                            );

                            // Written one after the other, debit row first. No transaction is
                            // shown wrapping the two inserts.
                            jurnalDebit.insert();
                            jurnalKredit.insert();

                            Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                            dialog.dismiss();
                            // The form is cleared, but the listeners stay in place, so another
                            // entry can be made in the same mode.
                            resetForm();
                        }
                    });

                    dialog.show();

                }
            }
        });
    }

    /**
     * Receivable-payment mode wires the same controls as stateNormal and also a customer spinner.
     * Its chosen code is written to both rows. This method does not change the visibility of the
     * customer views.
     */
    public void stateTerimaPiutang() {

        spnPelanggan.setAdapter(relasiSPNPelanggan);
        spnPelanggan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Reads the company code from the tag on the selected item's view, unlike the
                // account spinners, which look items up by position.
                kodePerusahaan = view.getTag().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same date formatting as in stateNormal; for example, monthOfYear 11 and dayOfMonth 9
        // give "-12-09" after the year.
        DatePickerDialog.OnDateSetListener dcl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", monthOfYear + 1);
                String date = year + "-" + mm + "-" + dd;
                etTanggal.setText(date);
                Log.d("DATE SET", "onDateSet: " + date);
            }
        };

        // Replaces any date listener set earlier, so picking a mode twice does not stack
        // listeners.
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

        // Debit from cash accounts, credit from revenue accounts, with the same position-based
        // lookups as in plain mode.
        spnAkunDebit.setAdapter(spnAdapterCOAKas);
        spnAkunDebit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                kodeAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun());
                tagAkunDebit = String.valueOf(DBHelper.getListCOAKas().get(position).getKodeAkun()+ " - " +DBHelper.getListCOAKas().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnAkunKredit.setAdapter(spnAdapterCOAPendapatan);
        spnAkunKredit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                kodeAkunKredit = String.valueOf(DBHelper.getListCOAPendapatan().get(position).getKodeAkun());
                tagAkunKredit = String.valueOf(DBHelper.getListCOAPendapatan().get(position).getKodeAkun()+ " - " +DBHelper.getListCOAPendapatan().get(position).getNamaAkun());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same validation and confirmation flow as stateNormal; only the company code written to
        // the rows differs.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks the fields in the same order as stateNormal. The customer selection is
                // not validated, so kodePerusahaan holds whatever the customer listener last
                // stored.
                if (validation.isEditTextFilled(etTanggal, textInputTanggal, "Tanggal Jurnal harus diisi!") &&
                        validation.isEditTextFilled(etNilai, textInputNilai, "Nilai Jurnal harus diisi!") &&
                        validation.isEditTextFilled(etBuktiTransaksi, textInputBuktiTransaksi, "Bukti Transaksi / Kode Faktur harus diisi!") &&
                        validation.isEditTextFilled(etKeterangan, textInputKeterangan, "Keterangan Jurnal harus diisi!")) {

                    // The confirmation dialog does not show the customer; it shows the same fields
                    // as in plain mode.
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

                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    btnProses.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Carries kodePerusahaan where plain mode passes an empty string. The
                            // amounts go in the same argument positions as before, so debit equals
                            // credit.
                            JurnalModel jurnalDebit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunDebit,
                                    etKeterangan.getText().toString(),
                                    "jtk",
                                    Utils.toDouble(etNilai),
                                    0.0,
                                    kodePerusahaan,
                                    Utils.getTimeStampNow()
                            );

                            JurnalModel jurnalKredit = new JurnalModel(
                                    etTanggal.getText().toString(),
                                    etBuktiTransaksi.getText().toString(),
                                    kodeAkunKredit,
                                    etKeterangan.getText().toString(),
                                    "jtk",
                                    0.0,
                                    Utils.toDouble(etNilai),
                                    kodePerusahaan,
                                    Utils.getTimeStampNow()
                            );

                            // Debit row first, then credit, matching plain mode.
                            jurnalDebit.insert();
                            jurnalKredit.insert();

                            Utils.showToast(getActivity(), "Jurnal berhasil disimpan.");
                            dialog.dismiss();
                            // Clears the form after a successful save. The customer spinner keeps
                            // its selection for the next entry.
                            resetForm();
                        }
                    });

                    dialog.show();

                }
            }
        });
    }
}
