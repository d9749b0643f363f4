package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.IdentitasPerusahaanModel;
import com.dradator.akuntansidagang.util.DBHelper;

/**
 * The home screen MainActivity opens first: the stored company's name, empty while none is
 * stored.
 */
public class DashboardFragment extends Fragment {

    /** Takes a position like the other drawer screens; this screen has only the one view. */
    public static DashboardFragment newInstance(int pos) {
        return new DashboardFragment();
    }

    private TextView tvNamaPerusahaan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        tvNamaPerusahaan = (TextView) rootView.findViewById(R.id.tv_nama_perusahaan);
        return rootView;
    }

    /** Read on every resume, so the name saved by the first-run wizard shows on return. */
    @Override
    public void onResume() {
        super.onResume();
        IdentitasPerusahaanModel identitasPerusahaanModel = DBHelper.getIdentitasPerusahaan();
        tvNamaPerusahaan.setText(identitasPerusahaanModel == null ? "" : identitasPerusahaanModel.getNamaPerusahaan());
    }
}
