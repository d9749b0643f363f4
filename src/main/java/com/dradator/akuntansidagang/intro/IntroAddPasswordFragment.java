/*
 * Intro slide that lets the user set an app password or skip the step. Saving stores the text
 * under "password" and sets "isPass" to true in the default shared preferences, then advances
 * through the base slide navigation. Skipping goes through the overridden nextSlide instead, which
 * advances and then writes "isPass" as false. The two paths differ only in which nextSlide they
 * reach, and that decides the value the flag ends up with.
 */
package com.dradator.akuntansidagang.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.heinrichreimersoftware.materialintro.app.SlideFragment;

public class IntroAddPasswordFragment extends SlideFragment {

    EditText etPassword;
    Button btnProses, btnSkip;
    ValidationHelper validation;
    TextInputLayout textPass;

    public static IntroAddPasswordFragment newInstance() {
        return new IntroAddPasswordFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validation = new ValidationHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_fragment_add_pass, container, false);

        btnProses = (Button) root.findViewById(R.id.btn_proses);
        btnSkip = (Button) root.findViewById(R.id.btn_skip);
        etPassword = (EditText) root.findViewById(R.id.et_password);
        textPass = (TextInputLayout) root.findViewById(R.id.text_input_password);

        btnProses.setOnClickListener(v -> {
            // While the field is empty, nothing is stored and the slide does not move.
            if (validation.isEditTextFilled(etPassword, textPass, "Anda belum memasukan password!")) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("password", etPassword.getText().toString());
                editor.putBoolean("isPass", true);
                // commit writes synchronously, so both values are stored before the slide changes.
                editor.commit();
                Utils.showToast(getActivity(), "Berhasil disimpan.");
                // skip the override so the saved password flag is kept
                super.nextSlide();
            }
        });

        btnSkip.setOnClickListener(view -> {
            nextSlide();

        });
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean canGoForward() {
        return super.canGoForward();
    }

    /**
     * Reached by the skip button. Navigation happens first, and then the flag is set to false,
     * overwriting any true value written earlier.
     */
    @Override
    protected void nextSlide() {
        super.nextSlide();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isPass", false);
        editor.commit();
    }
}
