// Stand-in for superindicatorlibray (not served by any registry): a ViewPager that, with
// setLooperPic(true), turns to the next picture every few seconds and wraps from the last to the
// first while it is on screen.
package com.hejunlin.superindicatorlibray;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {

    private static final int DELAY = 3000;

    private boolean looperPic;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (looperPic && adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, DELAY);
            }
        }
    };

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooperPic(boolean looperPic) {
        this.looperPic = looperPic;
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(turn);
        if (looperPic && isAttachedToWindow()) {
            postDelayed(turn, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
