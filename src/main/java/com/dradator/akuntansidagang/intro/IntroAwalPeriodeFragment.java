/*
 * Shows an intro slide where the user picks a starting month and year for the period. The month
 * spinner is filled from a string-array resource. The year spinner lists the years from 2000 up to
 * the current year. Pressing the button turns both spinner positions into numbers, stores them as
 * "bulan_awal" and "tahun_awal" in the default shared preferences, sets the canForward flag and
 * moves to the next slide. canGoForward returns that flag, so the slide cannot be passed until the
 * period has been saved once.
 */
package com.dradator.akuntansidagang.intro;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.util.Utils;
import com.heinrichreimersoftware.materialintro.app.SlideFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class IntroAwalPeriodeFragment extends SlideFragment {

    ArrayAdapter<String> adapterBulan;
    ArrayAdapter<String> adapterTahun;
    Spinner spnBulan, spnTahun;
    Button btnProses;
    /**
     * Starts false and is set to true only in the button handler; nothing in this class sets it
     * back to false.
     */
    private boolean canForward = false;

    public static IntroAwalPeriodeFragment newInstance() {
        return new IntroAwalPeriodeFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.intro_fragment_awal_periode, container, false);
        // views
        spnBulan = (Spinner) root.findViewById(R.id.spn_bulan);
        spnTahun = (Spinner) root.findViewById(R.id.spn_tahun);
        btnProses = (Button) root.findViewById(R.id.btn_proses);

        //adapter
        ArrayList<String> years = new ArrayList<>();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Position 0 holds 2000 and each later position is one year more, up to and including the
        // current year.
        for(int i = 2000; i <= thisYear; i++){
            years.add(Integer.toString(i));
        }

        adapterBulan = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, getResources().getStringArray(R.array.array_12_bulan));
        adapterTahun = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, years);
        //set adapter ke spinner
        spnTahun.setAdapter(adapterTahun);
        spnBulan.setAdapter(adapterBulan);
        btnProses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the position back into a year by adding the first listed year; position 5
                // gives 2005. This holds only while the list starts at 2000.
                int tahun = spnTahun.getSelectedItemPosition()+2000;
                // Spinner positions start at 0, so position 0 is stored as month 1 and position 11
                // as month 12.
                int bulan = spnBulan.getSelectedItemPosition()+1;
                // Simpan periode
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("bulan_awal", bulan);
                editor.putInt("tahun_awal", tahun);
                // commit writes synchronously, so the values are stored before the toast and the
                // slide change.
                editor.commit();
                Utils.showToast(getActivity(), "Berhasil disimpan.");

                //next slide
                canForward = true;
                nextSlide();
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
