// Stand-in for material-intro, written from the calls in the app's intro/ files.
package com.heinrichreimersoftware.materialintro.app;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.heinrichreimersoftware.materialintro.slide.Slide;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides in a ViewPager with a bar of two buttons, built in code. The pager moves only through
 * move(), which asks the current slide and the navigation policy first; "Lanjut" becomes
 * "Selesai" on the last slide, shown while isFinishEnabled(), and finishes the activity.
 */
public class IntroActivity extends AppCompatActivity {
    /** Fixed, so that slide fragments restored after a recreation find their pager again. */
    private static final int PAGER_ID = 0x00ff0001;

    private final List<Slide> slides = new ArrayList<>();
    private final List<OnNavigationBlockedListener> blockedListeners = new ArrayList<>();
    private NavigationPolicy policy;
    private boolean fullscreen, skipEnabled = true;
    private LinearLayout root, bar;
    private ViewPager pager;
    private PagerAdapter adapter;
    private Button back, next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullscreen) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        pager = new ViewPager(this) { // no swiping: a swipe would skip the slides' checks
            @Override public boolean onInterceptTouchEvent(MotionEvent e) { return false; }
            @Override public boolean onTouchEvent(MotionEvent e) { return false; }
        };
        pager.setId(PAGER_ID);
        pager.setAdapter(adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public Fragment getItem(int position) { return slides.get(position).getFragment(); }
            @Override public int getCount() { return slides.size(); }
        });
        back = button(v -> {
            if (pager.getCurrentItem() > 0) move(-1);
            else if (skipEnabled) while (move(1)) { } // skip: forward as far as allowed
        });
        next = button(v -> {
            if (pager.getCurrentItem() < slides.size() - 1) move(1);
            else if (isFinishEnabled()) finish();
        });
        bar = new LinearLayout(this);
        bar.addView(back, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(next, new LinearLayout.LayoutParams(0, -2, 1));
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        updateButtons();
    }

    private Button button(View.OnClickListener click) {
        Button b = new Button(this, null, android.R.attr.borderlessButtonStyle);
        b.setTextColor(Color.WHITE);
        b.setOnClickListener(click);
        return b;
    }

    /** Moves one slide (direction 1 or -1) if the slide and the policy allow; true if it moved. */
    boolean move(int direction) {
        int pos = pager.getCurrentItem();
        int target = pos + direction;
        if (target < 0 || target >= slides.size()) return false;
        Slide slide = slides.get(pos);
        boolean allowed = direction > 0
                ? slide.canGoForward() && (policy == null || policy.canGoForward(pos))
                : slide.canGoBackward() && (policy == null || policy.canGoBackward(pos));
        if (!allowed) {
            for (OnNavigationBlockedListener l : blockedListeners) l.onNavigationBlocked(pos, direction);
            return false;
        }
        pager.setCurrentItem(target); // tells the page change listeners before it returns
        updateButtons();
        return true;
    }

    private void updateButtons() {
        int pos = pager.getCurrentItem();
        boolean last = pos >= slides.size() - 1;
        back.setText(pos == 0 ? "Lewati" : "Kembali");
        back.setVisibility(pos > 0 || (skipEnabled && !last) ? View.VISIBLE : View.INVISIBLE);
        next.setText(last ? "Selesai" : "Lanjut");
        next.setVisibility(!last || isFinishEnabled() ? View.VISIBLE : View.INVISIBLE);
        if (pos < slides.size()) {
            Slide s = slides.get(pos);
            if (s.getBackground() != 0) root.setBackgroundColor(ContextCompat.getColor(this, s.getBackground()));
            if (s.getBackgroundDark() != 0) bar.setBackgroundColor(ContextCompat.getColor(this, s.getBackgroundDark()));
        }
    }

    /** Takes effect only when called before super.onCreate. */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    /** With skip on, the first slide's left button moves forward as far as allowed. */
    public void setSkipEnabled(boolean enabled) {
        skipEnabled = enabled;
        updateButtons();
    }

    public void addSlide(Slide slide) {
        slides.add(slide);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    public void setNavigationPolicy(NavigationPolicy policy) {
        this.policy = policy;
    }

    public void addOnNavigationBlockedListener(OnNavigationBlockedListener listener) {
        blockedListeners.add(listener);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** Whether the last slide shows the finish button. */
    public boolean isFinishEnabled() {
        return true;
    }
}
