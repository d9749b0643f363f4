/*
 * Runs the app's main screen: a navigation drawer whose menu items each swap one fragment into the
 * content area, with a toolbar toggle for the drawer. A drawer pick flows from
 * onNavigationItemSelected through itemSelection, which replaces the fragment and closes the
 * drawer, and the chosen item id is saved with the instance state and replayed by onCreate when
 * the activity is recreated. On first run, when no company identity is stored, it also starts the
 * intro wizard on top. On every resume, if a stored preference says so, it blocks the screen with
 * a password dialog that only a matching entry dismisses. A static snackbar helper lets other code
 * post messages over the main content view while this activity is alive.
 */
package com.dradator.akuntansidagang;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dradator.akuntansidagang.fragment.AsetTetapFragment;
import com.dradator.akuntansidagang.fragment.BackupFragment;
import com.dradator.akuntansidagang.fragment.CoaFragment;
import com.dradator.akuntansidagang.fragment.DashboardFragment;
import com.dradator.akuntansidagang.fragment.IdentitasPerusahaanFragment;
import com.dradator.akuntansidagang.fragment.InformasiPenyusutanFragment;
import com.dradator.akuntansidagang.fragment.LaporanBukuBesarFragment;
import com.dradator.akuntansidagang.fragment.LaporanHutangFragment;
import com.dradator.akuntansidagang.fragment.LaporanJurnalUmumFragment;
import com.dradator.akuntansidagang.fragment.LaporanLabaRugiFragment;
import com.dradator.akuntansidagang.fragment.LaporanNeracaFragment;
import com.dradator.akuntansidagang.fragment.LaporanPersediaanFragment;
import com.dradator.akuntansidagang.fragment.LaporanPiutangFragment;
import com.dradator.akuntansidagang.fragment.MerekFragment;
import com.dradator.akuntansidagang.fragment.PasswordAppsFragment;
import com.dradator.akuntansidagang.fragment.PerusahaanFragment;
import com.dradator.akuntansidagang.fragment.ProdukFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalKeluarKasFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalPembelianFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalPenjualanFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalPenutupFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalPenyesuaianFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalReturFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalTerimaKasFragment;
import com.dradator.akuntansidagang.fragment.TransaksiJurnalUmumFragment;
import com.dradator.akuntansidagang.intro.IntroAwalActivity;
import com.dradator.akuntansidagang.util.DBHelper;
import com.dradator.akuntansidagang.util.Utils;

public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public constant, usable as a shared log tag; nothing in this class reads it.
     */
    public static final String TAG = "Akuntansi Dagang";
    /**
     * The drawer's menu view; initView registers this activity as its item listener, so every menu
     * pick arrives in onNavigationItemSelected.
     */
    private NavigationView mDrawer;
    private DrawerLayout mDrawerLayout;
    /**
     * Menu item id of the screen now shown; it is written on each drawer pick and saved under
     * "SELECTED_ID" so a recreated activity reopens the same screen.
     */
    private int mSelectedId;
    /**
     * Links the toolbar's home button to the drawer; it needs both the toolbar and mDrawerLayout,
     * so it is built only after setToolbar and initView have run.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Static so that showSnackbar can reach it without an instance. It is set in onCreate and
     * released in onDestroy, so showSnackbar must be called only while this activity lives.
     */
    public static View mainContent;
    /** The lock dialog of the last resume, kept so a resume while it shows adds no second one. */
    private AlertDialog passDialog;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set before any fragment is added, so fragments created during this onCreate can already
        // call showSnackbar.
        mainContent = findViewById(R.id.main_content);
        // The order matters: setToolbar fills toolbar and initView fills mDrawerLayout, and both
        // are used by the toggle built just below and by itemSelection.
        setToolbar();
        initView();

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // Brings the toggle's icon in line with the drawer's current open or closed state.
        drawerToggle.syncState();

        // A fresh start opens the dashboard; after recreation, such as a rotation, the id saved in
        // onSaveInstanceState is read back, so a user on the supplier list returns to
        // PerusahaanFragment.newInstance(1).
        mSelectedId = savedInstanceState == null ? R.id.navigation_item_1 : savedInstanceState.getInt("SELECTED_ID");

        // Called directly rather than through onNavigationItemSelected, so no menu item is checked
        // and the title is not changed here.
        itemSelection(mSelectedId);

        // A first run, with no company identity stored yet, goes through the intro wizard.
        if (DBHelper.getIdentitasPerusahaan() == null) {
            startActivity(new Intent(this, IntroAwalActivity.class));
        }
    }


    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private void initView() {
        mDrawer = (NavigationView) findViewById(R.id.main_drawer);
        mDrawer.setNavigationItemSelectedListener(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    }

    /**
     * Maps a drawer menu id to its screen: every listed case replaces whatever fragment sits in
     * R.id.content with a new instance and then closes the drawer on the start side. An id with no
     * case, such as a group header, changes nothing and leaves the drawer open. Some fragment
     * classes serve several items, and only the integer argument tells them apart.
     */
    private void itemSelection(int mSelectedId){
        FragmentManager fragmentManager = getSupportFragmentManager();

        switch (mSelectedId){
            case R.id.navigation_item_1:
                // Same replace-and-commit as the other cases, only written with a local variable.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.
                                    replace(R.id.content, DashboardFragment.newInstance(0)).
                                    commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_umum:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalUmumFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_terima_kas:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalTerimaKasFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_keluar_kas:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, TransaksiJurnalKeluarKasFragment.newInstance(0))
                        .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_penjualan:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalPenjualanFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_pembelian:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalPembelianFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_retur:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalReturFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_penyesuaian:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalPenyesuaianFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_jurnal_penutup:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, TransaksiJurnalPenutupFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_data_merek:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, MerekFragment.newInstance(0))
                        .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_data_produk:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, ProdukFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_data_aset_tetap:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, AsetTetapFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_data_penyusutan:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, InformasiPenyusutanFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_relasi_pelanggan:
                // Customers and suppliers share one fragment class: this item passes 0 and the
                // supplier item below passes 1.
                fragmentManager.beginTransaction()
                            .replace(R.id.content, PerusahaanFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_relasi_pemasok:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, PerusahaanFragment.newInstance(1))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_bb_jurnal_umum:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanJurnalUmumFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_bb_buku_besar:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanBukuBesarFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_bb_hutang:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanHutangFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_bb_piutang:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanPiutangFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_bb_persediaan:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanPersediaanFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_laporan_laba_rugi:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, LaporanLabaRugiFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_laporan_neraca:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, LaporanNeracaFragment.newInstance(0))
                        .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_aset:
                // The eight account-group items all open CoaFragment, each with its own argument
                // from 0 here to 7 for the last group, following the order of these cases.
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_kewajiban:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(1))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_modal:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(2))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_pendapatan:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(3))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_hpp:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(4))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_beban:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, CoaFragment.newInstance(5))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_pen_lain:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, CoaFragment.newInstance(6))
                        .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.sub_pengaturan_akun_beban_lain:
                fragmentManager.beginTransaction()
                        .replace(R.id.content, CoaFragment.newInstance(7))
                        .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.navigation_identitas_perusahaan:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, IdentitasPerusahaanFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.navigation_password:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, PasswordAppsFragment.newInstance(0), "PasswordAppsFragment")
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.navigation_back_up:
                fragmentManager.beginTransaction()
                            .replace(R.id.content, BackupFragment.newInstance(0))
                            .commit();
                mDrawerLayout.closeDrawer(Gravity.START);
                break;

        }

    }


    /**
     * Passes the change on so the toggle can refresh its icon for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Marks the picked item as checked in the drawer; returning true below also tells the view
        // to show it as selected.
        menuItem.setChecked(true);
        // Recorded before the swap so a save after this point keeps the new screen.
        mSelectedId = menuItem.getItemId();

        itemSelection(mSelectedId);
        // The toolbar title follows the menu item's own text, so renaming a menu entry renames its
        // screen.
        setTitle(menuItem.getTitle());
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key that onCreate reads back.
        outState.putInt("SELECTED_ID", mSelectedId);
    }

    /**
     * Static and tied to mainContent, so it works without an instance; a call after onDestroy has
     * nulled that view cannot find a view to anchor the snackbar.
     */
    public static void showSnackbar(String text) {
        Snackbar.make(mainContent, text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The lock is driven only by this preference, and it is checked on every resume. Coming
        // back from the background therefore prompts again, unless the last prompt still shows.
        boolean bPass = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isPass", false);
        if (bPass && (passDialog == null || !passDialog.isShowing())) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            // Inflated with no parent because the dialog, not a layout, becomes the owner of this
            // view.
            View mView = getLayoutInflater().inflate(R.layout.dialog_pass, null);
            mBuilder.setView(mView);
            // Not cancelable, so back presses and outside touches cannot close it; the OK button
            // is the only way out.
            mBuilder.setCancelable(false);
            final Button btnOK = (Button) mView.findViewById(R.id.btn_ok);
            final EditText etPass = (EditText) mView.findViewById(R.id.et_password);
            final AlertDialog dialog = mBuilder.create();

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored password is read at each click, not once when the dialog is
                    // built, so a password changed in the meantime is the one checked.
                    String passLama = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("password","");

                    // An exact string match dismisses the dialog; on any other entry a toast is
                    // shown and the dialog stays up for another try.
                    if (etPass.getText().toString().equals(passLama)){
                        dialog.dismiss();
                    } else {
                        Utils.showToast(getApplicationContext(), "Password Anda Salah!!!");
                    }

                }
            });
            // Kept so the next resume can see that this dialog is still on screen and skip
            // building a second one.
            passDialog = dialog;
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this instance's lock dialog and view; a newer instance sets its own view.
        if (passDialog != null) {
            // Dismissed here so the dialog's window does not outlive the activity that owns it.
            passDialog.dismiss();
        }
        // Cleared only while the static field still points at this instance's view, which keeps a
        // newer activity's view in place if that one was created first.
        if (mainContent == findViewById(R.id.main_content)) {
            mainContent = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
