/*
 * Shows MerekModel records from the DBFlow database in a RecyclerView and lets the user add one
 * through a dialog opened by the floating button. newInstance stores a position in the fragment
 * arguments. For position 0, onCreate reads it and loads the list sorted by namaMerek, and
 * onCreateView hands that list to MerekAdapter. The dialog's save button inserts the new record,
 * appends it to that same list field and tells the adapter to redraw, so the list loaded in
 * onCreate must exist before the view is built.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.adapter.MerekAdapter;
import com.dradator.akuntansidagang.model.MerekModel;
import com.dradator.akuntansidagang.model.MerekModel_Table;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class MerekFragment extends Fragment {
    /**
     * Position read back from the "pos" argument; only 0 triggers a query in onCreate.
     */
    private int posisi;
    public FloatingActionButton fabTambah;
    private RecyclerView mRecyclerView;
    private MerekAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Loaded in onCreate and appended to after each successful save in the dialog.
     */
    private List<MerekModel> merekModelList;
    private ValidationHelper validation;

    /**
     * Passing the position through setArguments rather than a constructor keeps it available when
     * the system recreates the fragment, because onCreate reads it back from getArguments.
     */
    public static MerekFragment newInstance(int pos) {
        MerekFragment myFragment = new MerekFragment();

        Bundle args = new Bundle();
        args.putInt("pos", pos);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        posisi = getArguments().getInt("pos", 0);
        switch (posisi) {
            case 0:
                // The true flag sorts ascending, so brands appear alphabetically by namaMerek.
                merekModelList = new Select()
                        .from(MerekModel.class)
                        .orderBy(MerekModel_Table.namaMerek, true)
                        .queryList();
                break;
            case 1:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);
        fabTambah = (FloatingActionButton) rootView.findViewById(R.id.fab_tambah);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is built from the list loaded in onCreate, which always runs before
        // onCreateView in the fragment lifecycle.
        mAdapter = new MerekAdapter(getActivity(), merekModelList);
        mRecyclerView.setAdapter(mAdapter);

        fabTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_tambah_merek);

                final TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                final TextInputLayout textInputNamaMerek = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_merek);
                final EditText etNamaMerek = (EditText) dialog.findViewById(R.id.et_nama_merek);

                // Recreated on each button press and stored in the field that the save listener
                // reads when it is clicked.
                validation = new ValidationHelper(getActivity());

                //Set Title
                tvTitle.setText("Tambah Merek");

                //Set button proses and delete
                final Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                final Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                // The layout's delete button acts as cancel here and only dismisses the dialog,
                // saving nothing.
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is saved and the dialog stays open unless isEditTextFilled
                        // accepts the name field.
                        if(validation.isEditTextFilled(etNamaMerek, textInputNamaMerek, "Nama Merek Tetap harus diisi!")) {
                            MerekModel merek = new MerekModel(etNamaMerek.getText().toString());
                            merek.insert();
                            // The new brand goes to the end of the list, so the alphabetical order
                            // from the query holds only until the list is loaded again.
                            merekModelList.add(merek);
                            mAdapter.notifyDataSetChanged();
                            Utils.showToast(getActivity(), "Merek berhasil disimpan.");
                            dialog.dismiss();
                        }
                    }
                });

                //Show dialog
                dialog.show();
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
