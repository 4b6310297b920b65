/*
 * Auto-advancing ViewPager driven by one self-reposting Runnable on a main-thread Handler. The
 * task moves one page forward, wrapping to the first, and posts itself again after interval until
 * stopAutoScroll removes it.
 */
package cn.calmevo.littlebee.client.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every interval once startAutoScroll is called; after the
 * last page it goes back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final long DEFAULT_INTERVAL = 1500;

    private long interval = DEFAULT_INTERVAL;
    /**
     * Bound to the main looper, so page changes run on the UI thread whichever thread calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // interval is read at each repost, so setInterval takes effect from the next step on.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps a repeated start from running two chains at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            // Example: with 3 pages and page 2 showing, (2 + 1) % 3 gives 0, back to the first
            // page; with one page or none, the task only waits for the next tick.
            setCurrentItem((getCurrentItem() + 1) % count, true);
        }
    }
}
