/*
 * Lets the user set, change or remove an app password kept in the default SharedPreferences under
 * "password", with "isPass" flagging whether one is set. onCreateView reads "isPass" into a field
 * and hides the old-password field and delete controls when no password exists. The save listener
 * then picks its branch from that cached flag. After a save, a delete or a failed old-password
 * check, the fragment looks itself up by the tag "PasswordAppsFragment" and detaches and
 * reattaches itself. This rebuilds the view and rereads "isPass", so the layout and the save
 * branch match what is stored.
 */
package com.dradator.akuntansidagang.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

public class PasswordAppsFragment extends Fragment {

    private static String TAG = "PasswordAppsFragment";
    private int posisi;
    /**
     * Copy of the stored "isPass" flag, refreshed only when onCreateView runs.
     */
    private boolean isPass;
    private ValidationHelper validation;

    Button btnHapus, btnSimpan;
    EditText etPassBaru, etPassLama;
    TextInputLayout textInputPassBaru, textInputPassLama;
    TextView tvHapus;

    /**
     * Passing the position through setArguments keeps it available when the system recreates the
     * fragment, since onCreate reads it back from getArguments.
     */
    public static PasswordAppsFragment newInstance(int pos) {
        PasswordAppsFragment myFragment = new PasswordAppsFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posisi = getArguments().getInt("pos", 0);
        // Created once here and shared by every validation check in the save listener.
        validation = new ValidationHelper(getActivity());

        switch (posisi) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_password, container, false);
        etPassBaru = (EditText) rootView.findViewById(R.id.et_password_baru);
        etPassLama = (EditText) rootView.findViewById(R.id.et_password_lama);
        textInputPassBaru = (TextInputLayout) rootView.findViewById(R.id.text_input_password_baru);
        textInputPassLama = (TextInputLayout) rootView.findViewById(R.id.text_input_password_lama);
        btnHapus = (Button) rootView.findViewById(R.id.btn_hapus_pass);
        tvHapus = (TextView) rootView.findViewById(R.id.info_hapus);

        // Defaults to false, so a device with nothing stored starts in the no-password layout.
        isPass = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isPass", false);

        //jika belum ada passnya, maka nonaktifkan password lama.
        if(isPass==false){
            // GONE removes the old-password field from the layout entirely, while INVISIBLE keeps
            // the delete button and its info text occupying their space.
            textInputPassLama.setVisibility(View.GONE);
            btnHapus.setVisibility(View.INVISIBLE);
            tvHapus.setVisibility(View.INVISIBLE);
        }

        btnSimpan = (Button) rootView.findViewById(R.id.btn_proses);

        btnHapus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = prefs.edit();
                // Clearing the password and the flag together returns the preferences to the same
                // state as never having set a password.
                editor.putString("password", "");
                editor.putBoolean("isPass", false);
                // commit writes synchronously, so the values are stored before the view is rebuilt
                // below and onCreateView rereads "isPass".
                editor.commit();

                etPassLama.setText("");
                etPassBaru.setText("");

                Utils.showToast(getActivity(), "Password berhasil dihapus.");
                Fragment frg;
                frg =getActivity().getSupportFragmentManager().findFragmentByTag("PasswordAppsFragment");

                // Detaching and reattaching the same fragment destroys and recreates its view, so
                // onCreateView runs again; here that hides the old-password field and delete
                // controls because "isPass" is now false.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.detach(frg);
                ft.attach(frg);
                ft.commit();
            }
        });

        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows the flag cached at the last view build, which the refresh
                // after each save keeps in step with the stored value.
                if(isPass==false){
                    //Password masih kosong
                    if(validation.isEditTextFilled(etPassBaru, textInputPassBaru,"Anda belum memasukan password!")) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("password", etPassBaru.getText().toString());
                        editor.putBoolean("isPass", true);
                        editor.commit();

                        // The toast reads the field before it is cleared, so it shows the password
                        // just saved.
                        Utils.showToast(getActivity(), "Password " + etPassBaru.getText().toString() + " berhasil disimpan.");
                        etPassBaru.setText("");

                        // After this refresh "isPass" is true, so the old-password field and
                        // delete controls appear and the next save takes the change branch.
                        Fragment frg;
                        frg =getActivity().getSupportFragmentManager().findFragmentByTag("PasswordAppsFragment");

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.detach(frg);
                        ft.attach(frg);
                        ft.commit();
                    }
                }else{
                    //password sudah ada
                    if(validation.isEditTextFilled(etPassLama, textInputPassLama,"Masukan password lama Anda!")) {
                        if(validation.isEditTextFilled(etPassBaru, textInputPassBaru, "Anda belum memasukan password baru!"))
                        {
                            //cek password lama, apakah sesuai dengan yang sudah disimpan
                            String passLama = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("password", "");

                            // Exact, case-sensitive comparison; for example, a stored "abc"
                            // rejects an entered "ABC".
                            if(etPassLama.getText().toString().equals(passLama)){
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("password", etPassBaru.getText().toString());
                                editor.putBoolean("isPass", true);
                                editor.commit();

                                Utils.showToast(getActivity(), "Password " + etPassBaru.getText().toString() + " berhasil disimpan.");
                                etPassLama.setText("");
                                etPassBaru.setText("");
                                Fragment frg;
                                frg =getActivity().getSupportFragmentManager().findFragmentByTag("PasswordAppsFragment");

                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.detach(frg);
                                ft.attach(frg);
                                ft.commit();
                            }else{
                                // On a mismatch the stored password is left unchanged; only the
                                // old-password field is cleared before the view is rebuilt.
                                etPassLama.setText("");
                                Utils.showToast(getActivity(), "Password lama yang Anda masukan tidak sesuai.");
                                Fragment frg;
                                frg =getActivity().getSupportFragmentManager().findFragmentByTag("PasswordAppsFragment");
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.detach(frg);
                                ft.attach(frg);
                                ft.commit();
                            }
                        }
                    }

                }
            }
        });
        return rootView;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

}
