/*
 * Hosts the chart-of-accounts screen as a tabbed pager with one CoaFragment page per account
 * group, int_items pages in all. The inner adapter creates each page through
 * CoaFragment.newInstance with its position and takes the tab titles from a string array. The tab
 * strip is linked to the pager only after the view is set up. A floating button opens the same add
 * dialog the pages use, takes the group digit from the current page, and inserts the new account
 * straight into the database.
 */
package com.dradator.akuntansidagang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.model.COAModel;
import com.dradator.akuntansidagang.util.Utils;
import com.dradator.akuntansidagang.util.ValidationHelper;

public class CoaTabsFragment extends Fragment {
    /**
     * Page count. It has to match the eight group cases in CoaFragment.onCreate, and
     * R.array.array_kel_akun needs at least this many entries.
     */
    public static int int_items = 8;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FloatingActionButton fabTambah;

    private ValidationHelper validation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_tab_akun,null);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
        fabTambah = (FloatingActionButton) rootView.findViewById(R.id.fab_tambah);

        // Uses the child fragment manager, so the pages are owned by this fragment rather than by
        // the activity.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // Posts the linking to run later on the UI thread, after this view has been set up,
        // instead of linking immediately.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });

        fabTambah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setTitle("Tambah Akun");
                dialog.setContentView(R.layout.dialog_tambah_coa);

                final TextView tvKelAkun = (TextView) dialog.findViewById(R.id.tv_kel_akun);
                final TextInputLayout textInputKodeAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_kode_akun);
                final TextInputLayout textInputNamaAkun = (TextInputLayout) dialog.findViewById(R.id.text_input_nama_akun);
                final EditText etKodeAkun = (EditText) dialog.findViewById(R.id.et_kode_akun);
                final EditText etNamaAkun = (EditText) dialog.findViewById(R.id.et_nama_akun);
                final EditText etSaldoAwalDebit = (EditText) dialog.findViewById(R.id.et_saldo_awal_debit);
                final EditText etSaldoAwalKredit = (EditText) dialog.findViewById(R.id.et_saldo_awal_kredit);

                validation = new ValidationHelper(getActivity());

                Button btnProses = (Button) dialog.findViewById(R.id.btn_proses);
                Button btnDelete = (Button) dialog.findViewById(R.id.btn_delete);
                btnDelete.setText("Batal");
                btnProses.setText("Simpan");

                // The group digit follows the visible page: page index 4 gives "5", and a typed
                // "1000" then becomes code 51000.
                tvKelAkun.setText(String.valueOf(viewPager.getCurrentItem()+1));

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btnProses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (validation.isEditTextFilled(etKodeAkun,textInputKodeAkun, "Kode Akun harus diisi!") &&
                            validation.isEditTextFilled(etNamaAkun,textInputNamaAkun, "Nama Akun harus diisi!")) {
                            // Inserted with tipeAkun "a". No page is notified here, and a
                            // CoaFragment reads its rows only in onCreate.
                            COAModel coaModel = new COAModel(Integer.parseInt(tvKelAkun.getText() + etKodeAkun.getText().toString()),
                                    "a",
                                    etNamaAkun.getText().toString(),
                                    Utils.toDouble(etSaldoAwalDebit),
                                    Utils.toDouble(etSaldoAwalKredit),
                                    Utils.getTimeStampNow());
                            coaModel.insert();

                            Utils.showToast(getActivity(), "Akun berhasil disimpan.");
                            dialog.dismiss();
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The manager calls this only when it holds no fragment for the position yet. The
            // position becomes the page's group index.
            return CoaFragment.newInstance(position);
        }

        @Override
        public int getCount() {

            return int_items;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles are read from the string array by position, so position 7 needs an eighth
            // entry.
            String[] kelompokAkun = getResources().getStringArray(R.array.array_kel_akun);
            return kelompokAkun[position];

        }

    }
}
