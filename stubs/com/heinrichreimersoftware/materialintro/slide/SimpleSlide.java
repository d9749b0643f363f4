// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.slide;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** Shows a title, a description and an image on the background colour. */
public class SimpleSlide implements Slide {
    private final Builder b;
    private final Fragment fragment;

    private SimpleSlide(Builder b) {
        this.b = b;
        Bundle args = new Bundle();
        args.putCharSequence("title", b.title);
        args.putCharSequence("description", b.description);
        args.putInt("image", b.image);
        args.putInt("background", b.background);
        args.putBoolean("scrollable", b.scrollable);
        fragment = new SimpleSlideFragment();
        fragment.setArguments(args);
    }

    @Override public Fragment getFragment() { return fragment; }
    @Override public int getBackground() { return b.background; }
    @Override public int getBackgroundDark() { return b.backgroundDark; }
    @Override public boolean canGoForward() { return b.canGoForward; }
    @Override public boolean canGoBackward() { return b.canGoBackward; }

    public static class Builder {
        private CharSequence title, description;
        private int image, background, backgroundDark;
        private boolean scrollable, canGoBackward = true, canGoForward = true;

        public Builder title(CharSequence t) { title = t; return this; }
        public Builder description(CharSequence d) { description = d; return this; }
        public Builder image(int drawableRes) { image = drawableRes; return this; }
        public Builder background(int colorRes) { background = colorRes; return this; }
        public Builder backgroundDark(int colorRes) { backgroundDark = colorRes; return this; }
        public Builder scrollable(boolean s) { scrollable = s; return this; }
        public Builder canGoBackward(boolean can) { canGoBackward = can; return this; }
        public Builder canGoForward(boolean can) { canGoForward = can; return this; }

        /**
         * A slide with no background builds here, with 0 meaning no colour, while material-intro's
         * builder throws when no background is set.
         */
        public SimpleSlide build() {
            return new SimpleSlide(this);
        }
    }

    /** Public with no-argument constructor so the fragment manager can recreate it. */
    public static class SimpleSlideFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            Bundle a = getArguments();
            Context c = inflater.getContext();
            int pad = (int) (24 * c.getResources().getDisplayMetrics().density);
            LinearLayout col = new LinearLayout(c);
            col.setOrientation(LinearLayout.VERTICAL);
            col.setGravity(Gravity.CENTER);
            col.setPadding(pad, pad, pad, pad);
            if (a.getInt("image") != 0) {
                ImageView image = new ImageView(c);
                image.setImageResource(a.getInt("image"));
                image.setAdjustViewBounds(true);
                col.addView(image, new LinearLayout.LayoutParams(pad * 5, pad * 5));
            }
            col.addView(text(c, a.getCharSequence("title"), 24, pad));
            col.addView(text(c, a.getCharSequence("description"), 16, pad));
            View root = col;
            if (a.getBoolean("scrollable")) {
                ScrollView scroll = new ScrollView(c);
                scroll.setFillViewport(true);
                scroll.addView(col);
                root = scroll;
            }
            if (a.getInt("background") != 0) {
                root.setBackgroundColor(ContextCompat.getColor(c, a.getInt("background")));
            }
            return root;
        }

        private static TextView text(Context c, CharSequence s, int sp, int pad) {
            TextView t = new TextView(c);
            t.setText(s);
            t.setTextSize(sp);
            t.setTextColor(Color.WHITE);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, pad / 2, 0, 0);
            return t;
        }
    }
}
