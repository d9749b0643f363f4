/*
 * Intro wizard with a welcome slide, fragment slides for company identity, the first period and a
 * password, and a closing slide. The library's skip control is turned off. On creation it requests
 * storage permission, then adds the slides and a navigation policy. A page-change listener tracks
 * the current page so that finish is enabled only on the last slide. When an action mode finishes,
 * it starts MainActivity and closes itself.
 */
package com.dradator.akuntansidagang.intro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.ActionMode;

import com.dradator.akuntansidagang.MainActivity;
import com.dradator.akuntansidagang.R;
import com.dradator.akuntansidagang.util.Utils;
import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.app.NavigationPolicy;
import com.heinrichreimersoftware.materialintro.app.OnNavigationBlockedListener;
import com.heinrichreimersoftware.materialintro.slide.FragmentSlide;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;


/**
 * Tampilan pertama kali aplikasi dibuka
 */
public class IntroAwalActivity extends IntroActivity {

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String TAG = "IntroActivity";


    /**
     * Index of the selected page, written by the page-change listener and read by isFinishEnabled.
     * It is 0 until a page is selected.
     */
    int position;

    /**
     * Only the write permission is checked. If it is not granted, a toast is shown and both the
     * read and write permissions are requested together under request code 1.
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            Utils.showToast(activity, "Silahkan ulangi backup!");
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * A static field initialised when the class loads, so it is already set whenever
     * verifyStoragePermissions runs, even though it is declared after that method.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen(true);
        super.onCreate(savedInstanceState);
        setSkipEnabled(false);

        // The permission check runs on every creation of this activity, before any slide is added.
        verifyStoragePermissions(IntroAwalActivity.this);

        addSlide(new SimpleSlide.Builder()
                .title("Selamat datang di Aplikasi Akuntansi Dagang")
                .description("Akuntansi dagang adalah aplikasi yang dapat digunakan untuk melakukan pembukuan pada perusahaan dagang.")
                .image(R.drawable.accountant_white)
                .background(R.color.primaryColor)
                .backgroundDark(R.color.primaryColorDark)
                .build());

        // Per-slide flags: the identity slide allows going back, while the period, password and
        // closing slides are built with canGoBackward false.
        FragmentSlide fragmentSlide = new FragmentSlide.Builder()
                .background(R.color.primaryColor)
                .backgroundDark(R.color.primaryColorDark)
                .canGoBackward(true)
                .fragment(IntroIdentitasPerusahaanFragment.newInstance())
                .build();

        addSlide(fragmentSlide);

        FragmentSlide fragmentSlide2 = new FragmentSlide.Builder()
                .background(R.color.primaryColor)
                .backgroundDark(R.color.primaryColorDark)
                .canGoBackward(false)
                .fragment(IntroAwalPeriodeFragment.newInstance())
                .build();

        addSlide(fragmentSlide2);


        FragmentSlide fragmentSlide3 = new FragmentSlide.Builder()
                .background(R.color.primaryColor)
                .backgroundDark(R.color.primaryColorDark)
                .canGoBackward(false)
                .fragment(IntroAddPasswordFragment.newInstance())
                .build();

        addSlide(fragmentSlide3);

        addSlide(new SimpleSlide.Builder()
                .title("Selamat !!!\nAkuntansi Dagang telah selesai diinstal.")
                .description("Silahkan lanjutkan dengan melakukan pengaturan akun, saldo awal, data pelanggan, data pemasok, dan lainnya pada menu pengaturan.")
                .image(R.drawable.finish)
                .scrollable(false)
                .background(R.color.primaryColor)
                .backgroundDark(R.color.primaryColorDark)
                .canGoBackward(false)
                .canGoForward(true)
                .build());

        // This policy answers true for every page index in both directions.
        setNavigationPolicy(new NavigationPolicy() {
            @Override
            public boolean canGoForward(int position) {
                return true;
            }

            @Override
            public boolean canGoBackward(int position) {
                return true;
            }
        });
        addOnNavigationBlockedListener(new OnNavigationBlockedListener() {
            @Override
            public void onNavigationBlocked(int position, int direction) {

            }
        });
        // Only onPageSelected does any work: it stores the page index that isFinishEnabled
        // compares against.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                position = pos;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean isFinishEnabled() {
        // Five slides are added, indexed 0 to 4, so finish is enabled only on the closing slide.
        return position == 4;
    }

    /**
     * Opens the main screen and finishes this activity, so pressing back from the main screen does
     * not return to the intro.
     */
    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        //intent ke halaman home
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
