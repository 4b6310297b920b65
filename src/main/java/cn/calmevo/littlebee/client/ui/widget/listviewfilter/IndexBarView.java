/*
 * Index bar drawn beside a PinnedHeaderListView. mListSections holds the list positions where
 * sections start and mListItems the texts at those positions, so one letter is drawn per section,
 * each in an equal slice of the bar's height. setData supplies the list and both arrays and
 * redraws. A touch's y is mapped to a section, the list selects that section's first row and shows
 * its text as the preview, and lifting or cancelling clears the preview. mIsIndexing records that
 * a gesture began on the bar, so moves that leave the bar keep scrolling.
 */
package cn.calmevo.littlebee.client.ui.widget.listviewfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The section letters of a PinnedHeaderListView, one above the other over the bar's height. A touch
 * on the bar scrolls the list to the touched section and shows its letter in the list's preview.
 * The list lays the bar out in its own coordinates and passes its touch events on.
 */
public class IndexBarView extends View {

    PinnedHeaderListView mListView;
    ArrayList<String> mListItems = new ArrayList<String>();
    ArrayList<Integer> mListSections = new ArrayList<Integer>();
    /**
     * True from a down on the bar until up or cancel; other gestures are left to the list.
     */
    boolean mIsIndexing;
    Paint mIndexPaint;

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndexPaint.setColor(Color.GRAY);
        mIndexPaint.setTextAlign(Paint.Align.CENTER);
        mIndexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setData(PinnedHeaderListView listView, ArrayList<String> listItems, ArrayList<Integer> listSections) {
        mListView = listView;
        mListItems = listItems;
        mListSections = listSections;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mListSections.size();
        if (count == 0) {
            return;
        }
        // Example: a height of 260 with 26 sections gives slices of 10 each.
        float sectionHeight = (float) getHeight() / count;
        // Centres the text in its slice; ascent is negative, so with a slice of 20, ascent -12 and
        // descent 3, the baseline is (20 + 12 - 3) / 2 = 14.5 below the slice top.
        float baseline = (sectionHeight - mIndexPaint.ascent() - mIndexPaint.descent()) / 2;
        for (int i = 0; i < count; i++) {
            // Each section's letter is the item at its start position, so mListSections must hold
            // valid indexes into mListItems.
            canvas.drawText(mListItems.get(mListSections.get(i)), getWidth() / 2f, i * sectionHeight + baseline, mIndexPaint);
        }
    }

    /**
     * Whether the point, in the list's coordinates, lies on the bar.
     */
    boolean contains(float x, float y) {
        // Compares against the bar's frame in its parent, which is why the point must be in the
        // list's coordinates.
        return x >= getLeft() && x < getRight() && y >= getTop() && y < getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!contains(ev.getX(), ev.getY())) {
                    // Returning false here leaves the gesture to the list.
                    return false;
                }
                mIsIndexing = true;
                scrollToSection(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsIndexing) {
                    scrollToSection(ev.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsIndexing) {
                    mIsIndexing = false;
                    if (mListView != null) {
                        mListView.setPreviewText(null);
                    }
                    return true;
                }
                return false;
            default:
                // Other actions are claimed only while indexing.
                return mIsIndexing;
        }
    }

    // y is in the list's coordinates; above or below the bar picks the first or last section.
    private void scrollToSection(float y) {
        int count = mListSections.size();
        if (mListView == null || count == 0 || getHeight() == 0) {
            return;
        }
        // Example: top 0, height 260, 26 sections and y 55 give 55 * 26 / 260 = 5.5, truncated to
        // section 5; a y above the top gives a negative value, which is clamped to 0.
        int section = (int) ((y - getTop()) * count / getHeight());
        section = Math.max(0, Math.min(count - 1, section));
        int position = mListSections.get(section);
        // Moves the list to the section's first row and shows that row's text as the preview
        // letter.
        mListView.setSelection(position);
        mListView.setPreviewText(mListItems.get(position));
    }
}
