package com.dradator.akuntansidagang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.intro.IntroAwalActivity;
import com.dradator.akuntansidagang.util.Utils;

/**
 * One button that copies the database to external storage. Without the storage permission,
 * verifyStoragePermissions asks for it and toasts the user to try again.
 */
public class BackupFragment extends Fragment {

    /** Takes a position like the other drawer screens; this screen has only the one view. */
    public static BackupFragment newInstance(int pos) {
        return new BackupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_backup, container, false);
        Button btnBackup = (Button) rootView.findViewById(R.id.btn_backup);

        btnBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntroAwalActivity.verifyStoragePermissions(getActivity());
                Utils.exportDB(getActivity());
            }
        });

        return rootView;
    }
}
