// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.slide;

import android.support.v4.app.Fragment;

/** What IntroActivity needs of a slide; colours are resource ids, 0 for none. */
public interface Slide {
    Fragment getFragment();

    int getBackground();

    int getBackgroundDark();

    boolean canGoForward();

    boolean canGoBackward();
}
