// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.slide;

import android.support.v4.app.Fragment;

import com.heinrichreimersoftware.materialintro.app.SlideFragment;

/** Shows the given fragment; forward is up to the fragment when it is a SlideFragment. */
public class FragmentSlide implements Slide {
    private final Builder b;

    private FragmentSlide(Builder b) {
        this.b = b;
    }

    @Override public Fragment getFragment() { return b.fragment; }
    @Override public int getBackground() { return b.background; }
    @Override public int getBackgroundDark() { return b.backgroundDark; }
    @Override public boolean canGoBackward() { return b.canGoBackward; }

    @Override
    public boolean canGoForward() {
        return !(b.fragment instanceof SlideFragment) || ((SlideFragment) b.fragment).canGoForward();
    }

    public static class Builder {
        private Fragment fragment;
        private int background, backgroundDark;
        private boolean canGoBackward = true;

        public Builder background(int colorRes) { background = colorRes; return this; }
        public Builder backgroundDark(int colorRes) { backgroundDark = colorRes; return this; }
        public Builder canGoBackward(boolean can) { canGoBackward = can; return this; }
        public Builder fragment(Fragment f) { fragment = f; return this; }

        public FragmentSlide build() {
            // Only a missing fragment is refused here, while material-intro's builder also refuses
            // a slide that has no background set.
            if (fragment == null) throw new IllegalStateException("FragmentSlide needs a fragment");
            return new FragmentSlide(this);
        }
    }
}
