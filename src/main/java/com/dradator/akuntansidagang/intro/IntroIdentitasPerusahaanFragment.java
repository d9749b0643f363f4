/*
 * Shows an intro slide that collects the company's name, address, city, NPWP and phone number.
 * Each pair of EditText and TextInputLayout is looked up from the inflated layout, and a
 * ValidationHelper checks the pairs when the button is pressed. Only when all five fields pass
 * does the handler build an IdentitasPerusahaanModel from the text, insert it and show a toast. It
 * then sets canForward and calls nextSlide. canGoForward returns that flag, so the slide stays
 * blocked until a save succeeds.
 */
package com.dradator.akuntansidagang.intro;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.heinrichreimersoftware.materialintro.app.SlideFragment;

public class IntroIdentitasPerusahaanFragment extends SlideFragment {
    private static String TAG = "IdentitasPerusahaanIntroFragment";
    Button btnSimpan;
    EditText etNamaPerusahaan, etAlamat, etKota, etNPWP, etNomorTelepon;
    TextInputLayout textInputNamaPerusahaan, textInputAlamat, textInputKota, textInputNPWP, textInputNomorTelepon;
    private ValidationHelper validation;
    IdentitasPerusahaanModel identitasPerusahaanModel;
    /**
     * Set to true only after a successful save and set back to false by any failed check on a
     * later press.
     */
    private boolean canForward = false;

    public static IntroIdentitasPerusahaanFragment newInstance() {
        return new IntroIdentitasPerusahaanFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_fragment_identitas_perusahaan, container, false);
        btnSimpan = (Button) root.findViewById(R.id.btn_proses);
        // text edit
        etNamaPerusahaan = (EditText) root.findViewById(R.id.et_nama_perusahaan);
        etAlamat = (EditText) root.findViewById(R.id.et_alamat);
        etKota = (EditText) root.findViewById(R.id.et_kota);
        etNPWP = (EditText) root.findViewById(R.id.et_npwp);
        etNomorTelepon = (EditText) root.findViewById(R.id.et_nomor_telp);
        // text Input Layout
        textInputNamaPerusahaan = (TextInputLayout) root.findViewById(R.id.text_input_nama_perusahaan);
        textInputAlamat = (TextInputLayout) root.findViewById(R.id.text_input_alamat);
        textInputKota = (TextInputLayout) root.findViewById(R.id.text_input_kota);
        textInputNPWP = (TextInputLayout) root.findViewById(R.id.text_input_npwp);
        textInputNomorTelepon = (TextInputLayout) root.findViewById(R.id.text_input_nomor_telp);
        // Built here from the hosting activity, so it exists only once the view has been created;
        // the click handler depends on it.
        validation = new ValidationHelper(getActivity());

        Button btnProses = (Button) root.findViewById(R.id.btn_proses);
        btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if chain stops at the first field that fails its check, so later fields
                // are not checked on that press. Each check receives its own field, layout and
                // message.
                if (!validation.isEditTextFilled(etNamaPerusahaan, textInputNamaPerusahaan, "Nama Perusahaan harus diisi!")) {
                    // A failed check also clears a flag left true by an earlier save, which blocks
                    // forward movement until the form passes again.
                    canForward = false;
                } else if (!validation.isEditTextFilled(etAlamat, textInputAlamat, "Alamat perusahaan harus diisi!")) {
                    canForward = false;
                } else if (!validation.isEditTextFilled(etKota, textInputKota, "Kota harus diisi!")) {
                    canForward = false;
                } else if (!validation.isEditTextFilled(etNPWP, textInputNPWP, "NPWP harus diisi!")) {
                    canForward = false;
                } else if (!validation.isEditTextFilled(etNomorTelepon, textInputNomorTelepon, "Nomor Telepon harus diisi!")) {
                    canForward = false;
                } else {
                    // The values are read as raw text when the button is pressed, in the
                    // constructor's order: name, address, city, NPWP, phone.
                    identitasPerusahaanModel = new IdentitasPerusahaanModel(
                            etNamaPerusahaan.getText().toString(),
                            etAlamat.getText().toString(),
                            etKota.getText().toString(),
                            etNPWP.getText().toString(),
                            etNomorTelepon.getText().toString()
                    );
                    // Called on a new model object for every press that passes all five checks.
                    identitasPerusahaanModel.insert();
                    Utils.showToast(getActivity(),"Data Identitas Perusahaan berhasil disimpan.");
                    //next slide
                    canForward = true;
                    nextSlide();
                }


            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean canGoForward() {
        return canForward;
    }

    @Override
    protected void nextSlide() {
        super.nextSlide();
    }
}
