// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.app;

/** Told when a move is refused: position is the current slide, direction 1 forward, -1 back. */
public interface OnNavigationBlockedListener {
    void onNavigationBlocked(int position, int direction);
}
