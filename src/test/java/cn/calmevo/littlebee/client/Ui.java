/*
 * Test helpers that act on screens and wait for results by running Robolectric's main looper,
 * where answers from the API server are delivered. tap and tapRow deliver clicks and touch events
 * and then idle. idleUntil polls a condition between idles, next turns the last started intent
 * into a set-up activity, and texts walks a view tree for its visible text.
 */
package cn.calmevo.littlebee.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives screens the way a user would: runs the main looper while the stub server answers. */
public final class Ui {

    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap; the main looper then runs, as between two real taps (ButterKnife's click guard re-arms). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * A finger's tap on the row at the adapter position, or a press held past the long-press time; it comes long
     * enough after the last one to make no double tap.
     */
    public static void tapRow(RecyclerView rows, int position, boolean hold) {
        rows.scrollToPosition(position);
        // The 400 ms of looper time lets the scroll lay out the row, and it puts this press past
        // the double-tap window of any earlier tap.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        View row = rows.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the RecyclerView, which receives the events, so this
        // is the row's centre in the coordinates the events need.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 1000 ms is past Android's default long-press timeout and 50 ms is well under it, so hold
        // chooses between a long press and a plain tap.
        ShadowLooper.idleMainLooper(hold ? 1000 : 50, TimeUnit.MILLISECONDS);
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper until the condition holds (requests to the stub server answer on it). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // Up to 2000 rounds with a 10 ms sleep each, so the wait fails after about 20 seconds plus
        // idle time; the condition is checked after each idle, never before the first.
        for (int i = 0; i < 2000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The screen that the given one started, started in turn with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            // Screens started from an application context are recorded on the application, so that
            // queue is checked when the activity's is empty. getNextStartedActivity also takes the
            // intent off its queue.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so none of its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
