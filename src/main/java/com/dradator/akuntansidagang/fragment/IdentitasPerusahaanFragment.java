/*
 * Shows the single stored company identity (name, address, city, NPWP, phone) and lets the user
 * edit it in a dialog. onCreateView counts IdentitasPerusahaanModel rows through DBFlow. When any
 * exist, it loads one via DBHelper.getIdentitasPerusahaan into the identitasPerusahaanModel field
 * and copies it into five text views. The button opens a dialog prefilled from that cached field;
 * its save button validates the input, then updates the cached row or inserts a new one depending
 * on a fresh count. After saving, the row is read back from the database and the text views are
 * refreshed, so the screen shows what was stored rather than what was typed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;

public class IdentitasPerusahaanFragment extends Fragment {

    private static String TAG = "IdentitasPerusahaanFragment";
    /**
     * Cached copy of the stored identity. It is set only when a row exists, in onCreateView and
     * after each save. The dialog reads it to prefill the form and to update in place, so it stays
     * null while the table is empty.
     */
    IdentitasPerusahaanModel identitasPerusahaanModel;
    /**
     * These input layouts, the save button and the edit texts below are looked up again each time
     * the dialog opens, so the save handler reads the widgets of the dialog currently shown.
     */
    TextInputLayout textInputNamaPerusahaan, textInputAlamat, textInputKota, textInputNPWP, textInputNomorTelepon;
    Button btnUbah, btnSimpan;
    EditText etNamaPerusahaan, etAlamat, etKota, etNPWP, etNomorTelepon;
    TextView tvNamaPerusahaan, tvAlamat, tvKota, tvNPWP, tvNomorTelp;
    private int posisi;



    /**
     * Created in onCreate with the hosting activity and used only by the save handler to check the
     * five fields.
     */
    private ValidationHelper validation;

    /**
     * The public no-argument constructor lets the framework re-create the fragment itself, which
     * is why parameters travel through the argument bundle.
     */
    public IdentitasPerusahaanFragment() { }

    /**
     * Puts pos in the arguments rather than a field, because the framework restores arguments when
     * it re-creates the fragment.
     */
    public static IdentitasPerusahaanFragment newInstance(int pos) {
        IdentitasPerusahaanFragment myFragment = new IdentitasPerusahaanFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null for a fragment built with the bare constructor and no arguments
        // set, and this line would then throw.
        posisi = getArguments().getInt("pos", 0);

        validation = new ValidationHelper(getActivity());
        switch (posisi){

            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragement_identitas_perusahaan, container, false);

        tvNamaPerusahaan = (TextView) rootView.findViewById(R.id.tv_nama_perusahaan);
        tvAlamat = (TextView) rootView.findViewById(R.id.tv_alamat);
        tvKota = (TextView) rootView.findViewById(R.id.tv_kota);
        tvNPWP = (TextView) rootView.findViewById(R.id.tv_npwp);
        tvNomorTelp = (TextView) rootView.findViewById(R.id.tv_nomor_telp);
        btnUbah = (Button) rootView.findViewById(R.id.btn_proses);

        // Runs the count query once just to log it; the next line runs its own query.
        Log.d(TAG, "onClick: " + new Select(Method.count()).from(IdentitasPerusahaanModel.class).count());
        // The field must be loaded here whenever a row exists, because the dialog's prefill reads
        // it.
        if(new Select(Method.count()).from(IdentitasPerusahaanModel.class).count() > 0) {
            identitasPerusahaanModel = DBHelper.getIdentitasPerusahaan();
            tvNamaPerusahaan.setText(identitasPerusahaanModel.getNamaPerusahaan());
            tvAlamat.setText(identitasPerusahaanModel.getAlamat());
            tvKota.setText(identitasPerusahaanModel.getKota());
            tvNPWP.setText(identitasPerusahaanModel.getNpwp());
            tvNomorTelp.setText(identitasPerusahaanModel.getNoTelp());
        } else {
            Utils.showToast(getActivity(), "Belum ada informasi perusahan.");
        }

        btnUbah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_identitas_perusahaan);
                // This button has the same id as the fragment's button, but the lookup is in the
                // dialog's own view tree, so it finds the dialog's save button.
                btnSimpan = (Button) dialog.findViewById(R.id.btn_proses);
                etNamaPerusahaan = (EditText) dialog.findViewById(R.id.et_nama_perusahaan);
                etAlamat = (EditText) dialog.findViewById(R.id.et_alamat);
                etKota = (EditText) dialog.findViewById(R.id.et_kota);
                etNPWP = (EditText) dialog.findViewById(R.id.et_npwp);
                etNomorTelepon = (EditText) dialog.findViewById(R.id.et_nomor_telp);
                textInputNamaPerusahaan = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_perusahaan);
                textInputAlamat = (TextInputLayout) dialog.findViewById(R.id.text_input_alamat);
                textInputKota = (TextInputLayout) dialog.findViewById(R.id.text_input_kota);
                textInputNPWP = (TextInputLayout) dialog.findViewById(R.id.text_input_npwp);
                textInputNomorTelepon = (TextInputLayout) dialog.findViewById(R.id.text_input_nomor_telp);

                // Counts again instead of testing the field. This relies on
                // identitasPerusahaanModel having been loaded whenever a row exists; otherwise the
                // getters below would hit null.
                if(new Select(Method.count()).from(IdentitasPerusahaanModel.class).count() > 0) {
                    etNamaPerusahaan.setText(identitasPerusahaanModel.getNamaPerusahaan());
                    etAlamat.setText(identitasPerusahaanModel.getAlamat());
                    etKota.setText(identitasPerusahaanModel.getKota());
                    etNPWP.setText(identitasPerusahaanModel.getNpwp());
                    etNomorTelepon.setText(identitasPerusahaanModel.getNoTelp());
                } else {
                    Utils.showToast(getActivity(), "Belum ada informasi perusahan.");
                    etNamaPerusahaan.setText("");
                    etAlamat.setText("");
                    etKota.setText("");
                    etNPWP.setText("");
                    etNomorTelepon.setText("");
                }

                btnSimpan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks are joined with &&, so they run top to bottom and stop at the
                        // first that returns false. For example, with Alamat empty, Kota, NPWP and
                        // phone are not checked on that press, and nothing is saved.
                        if(validation.isEditTextFilled(etNamaPerusahaan, textInputNamaPerusahaan,
                                "Nama Perusahaan harus diisi!") &&
                                validation.isEditTextFilled(etAlamat, textInputAlamat,
                                        "Alamat perusahaan harus diisi!") &&
                                validation.isEditTextFilled(etKota, textInputKota,
                                        "Kota harus diisi!") &&
                                validation.isEditTextFilled(etNPWP, textInputNPWP,
                                        "NPWP harus diisi!") &&
                                validation.isEditTextFilled(etNomorTelepon, textInputNomorTelepon,
                                        "Nomor Telepon harus diisi!")){
                            // Chooses between update and insert by a count taken at save time, not
                            // when the dialog opened.
                            if(new Select(Method.count()).from(IdentitasPerusahaanModel.class).count() > 0) {
                                // UPDATE SAVED information Perusahan
                                identitasPerusahaanModel
                                        .updateIdentitasPerusahaanModel(
                                                identitasPerusahaanModel.getIdIdentitas(),
                                                etNamaPerusahaan.getText().toString(),
                                                etAlamat.getText().toString(),
                                                etKota.getText().toString(),
                                                etNPWP.getText().toString(),
                                                etNomorTelepon.getText().toString());

                              // The existing id is passed back in with the new values, so saving
                              // changes the same row rather than adding a second one.
                              identitasPerusahaanModel.save();
                            } else {
                                // INSERT NEW information Perusahan
                                IdentitasPerusahaanModel identitasPerusahaanModel = new IdentitasPerusahaanModel(
                                        etNamaPerusahaan.getText().toString(),
                                        etAlamat.getText().toString(),
                                        etKota.getText().toString(),
                                        etNPWP.getText().toString(),
                                        etNomorTelepon.getText().toString());
                                // This local variable shadows the field, so after an insert the
                                // field is still null until the read-back below fills it.
                                identitasPerusahaanModel.insert();

                            }

                            // Reached only after every check passed; a failed check leaves the
                            // dialog open for correction.
                            dialog.dismiss();

                            // Re-reads the stored row instead of reusing the typed strings, so the
                            // text views and the cached field match the database. A zero count
                            // here leads only to a message.
                            if(new Select(Method.count()).from(IdentitasPerusahaanModel.class).count() > 0) {
                                // SHOW information Perusahan
                                identitasPerusahaanModel = DBHelper.getIdentitasPerusahaan();
                                tvNamaPerusahaan.setText(identitasPerusahaanModel.getNamaPerusahaan());
                                tvAlamat.setText(identitasPerusahaanModel.getAlamat());
                                tvKota.setText(identitasPerusahaanModel.getKota());
                                tvNPWP.setText(identitasPerusahaanModel.getNpwp());
                                tvNomorTelp.setText(identitasPerusahaanModel.getNoTelp());

                                Utils.showToast(getActivity(), "Data Identitas Perusahaan berhasil disimpan.");
                            } else {
                                // NULL Perusahaan
                                Utils.showToast(getActivity(), "Informasi perusahan belum tersimpan.");
                            }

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
     * Only forwards to the superclass and adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}
