/*
 * Extends ListView with a floating section header, an index bar and a letter preview, all
 * measured, laid out and drawn by hand on top of the rows. The header's letter and vertical offset
 * come from the PinnedHeaderAdapter given to setAdapter. They are recomputed in onLayout and, when
 * that adapter is also the scroll listener, on every scroll. Touches over the index bar are taken
 * from the rows and offered to the bar first. setPreviewText toggles the preview, and dispatchDraw
 * paints only the views flagged visible.
 */
package cn.calmevo.littlebee.client.ui.widget.listviewfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that draws, over its rows, the header of the section at the top, an index bar on the
 * right edge and, while the bar is touched, a preview of the chosen letter in the middle. The three
 * views are not children: the list measures, lays out and draws them itself.
 */
public class PinnedHeaderListView extends ListView {

    View mHeaderView;
    /**
     * Set by configureHeaderView. The GONE state clears it, so dispatchDraw skips the header.
     */
    boolean mHeaderVisible;
    IndexBarView mIndexBarView;
    View mPreviewView;
    boolean mPreviewVisible;
    /**
     * Null unless the adapter is a PinnedHeaderAdapter, in which case configureHeaderView does
     * nothing.
     */
    PinnedHeaderAdapter mAdapter;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    public void setPinnedHeaderView(View headerView) {
        mHeaderView = headerView;
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setIndexBarView(IndexBarView indexBarView) {
        mIndexBarView = indexBarView;
        requestLayout();
    }

    public void setPreviewView(View previewView) {
        mPreviewView = previewView;
        requestLayout();
    }

    /**
     * Shows text in the preview view (when it is a TextView); null hides the preview.
     */
    void setPreviewText(String text) {
        // The preview shows only when there is both a text and a preview view. A preview that is
        // not a TextView is shown with whatever content it already has.
        mPreviewVisible = text != null && mPreviewView != null;
        if (mPreviewVisible && mPreviewView instanceof TextView) {
            ((TextView) mPreviewView).setText(text);
            // Re-centres the preview using its last measured size.
            layoutPreview();
        }
        // Forces a redraw so dispatchDraw picks up the new visibility flag.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // These views are not children, so super.onMeasure ignores them. Each one is measured
            // here against the list's own specs.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mIndexBarView != null) {
            measureChild(mIndexBarView, widthMeasureSpec, heightMeasureSpec);
        }
        if (mPreviewView != null) {
            measureChild(mPreviewView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
            // Layout can move the rows, so the header's letter and offset are recomputed for the
            // current first visible row.
            configureHeaderView(getFirstVisiblePosition());
        }
        if (mIndexBarView != null) {
            int width = getMeasuredWidth();
            // The bar is pinned to the right edge at full height: in a list 720 wide, a 40-wide
            // bar spans x 680 to 720.
            mIndexBarView.layout(width - mIndexBarView.getMeasuredWidth(), 0, width, getMeasuredHeight());
        }
        if (mPreviewView != null) {
            layoutPreview();
        }
    }

    private void layoutPreview() {
        // The preview is centred: a 200x200 preview in a 720x1280 list gets left 260 and top 540.
        int left = (getMeasuredWidth() - mPreviewView.getMeasuredWidth()) / 2;
        int top = (getMeasuredHeight() - mPreviewView.getMeasuredHeight()) / 2;
        mPreviewView.layout(left, top, left + mPreviewView.getMeasuredWidth(), top + mPreviewView.getMeasuredHeight());
    }

    /**
     * Shows the header of the section position lies in, pushed up by the next section's row.
     */
    public void configureHeaderView(int position) {
        if (mHeaderView == null || mAdapter == null) {
            return;
        }
        int state = mAdapter.getPinnedHeaderState(position);
        if (state == PinnedHeaderAdapter.PINNED_HEADER_GONE) {
            mHeaderVisible = false;
            return;
        }
        int height = mHeaderView.getMeasuredHeight();
        int y = 0;
        // When the next row starts a new section, the header slides up with the first row once
        // that row's bottom rises above the header's height. A header of height 60 and a bottom of
        // 45 give y = -15, so the header ends exactly where the first row ends.
        if (state == PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            y = bottom < height ? bottom - height : 0;
        }
        mAdapter.configurePinnedHeader(mHeaderView, position);
        // The header is laid out again only when its offset changes.
        if (mHeaderView.getTop() != y) {
            mHeaderView.layout(0, y, mHeaderView.getMeasuredWidth(), height + y);
        }
        mHeaderVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // These views are drawn after the rows so they cover them, and the preview is drawn last
        // so it sits on top.
        super.dispatchDraw(canvas);
        long drawingTime = getDrawingTime();
        if (mHeaderView != null && mHeaderVisible) {
            drawChild(canvas, mHeaderView, drawingTime);
        }
        if (mIndexBarView != null) {
            drawChild(canvas, mIndexBarView, drawingTime);
        }
        if (mPreviewView != null && mPreviewVisible) {
            drawChild(canvas, mPreviewView, drawingTime);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting here keeps rows from receiving presses that start on the bar. The rest of
        // the gesture then arrives at onTouchEvent below.
        if (mIndexBarView != null && mIndexBarView.contains(ev.getX(), ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The bar sees each event first. Only events it does not consume scroll or click the list.
        if (mIndexBarView != null && mIndexBarView.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
