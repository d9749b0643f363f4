// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.app;

import android.support.v4.app.Fragment;

/** A slide's fragment: it may hold the wizard on its slide, and may move it on. */
public class SlideFragment extends Fragment {

    public boolean canGoForward() {
        return true;
    }

    /** Asks the activity to move forward; the move still has to be allowed. */
    protected void nextSlide() {
        if (getActivity() instanceof IntroActivity) {
            ((IntroActivity) getActivity()).move(1);
        }
    }
}
