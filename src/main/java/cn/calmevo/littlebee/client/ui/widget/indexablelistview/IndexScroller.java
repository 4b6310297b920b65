/*
 * Draws a fading index bar along the right edge of a ListView and lets a drag on it jump the list
 * to sections from the adapter's SectionIndexer. The host view must forward its draw, touch, size
 * and adapter calls. setSize builds the bar rectangle that draw and onTouchEvent read. Visibility
 * moves through hidden, showing, shown and hiding. setState starts each phase, and Handler
 * messages with code 0 step alpha every 10 ms. Once fully shown, the bar waits 3 s and then fades
 * out.
 */
package cn.calmevo.littlebee.client.ui.widget.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class IndexScroller {
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWN = 2;
    private static final int STATE_HIDING = 3;

    /**
     * Opacity factor from 0 to 1 that scales the bar background and letter paints.
     */
    float alpha;
    private int listViewWidth;
    private int listViewHeight;
    private RectF indexbarRect;
    int state = STATE_HIDDEN;
    /**
     * Index into sections for the centred preview, or -1 when no drag is in progress.
     */
    private int currentSection = -1;
    private boolean isIndexing = false;
    ListView listView = null;
    private SectionIndexer indexer = null;
    private String[] sections = null;

    // Drives the fade-in / fade-out animation of the index bar.
    private Handler handler = new Handler() {
        // Each step moves alpha 20% toward its target. Showing from 0 gives 0.2, 0.36, 0.488 and
        // so on, passing 0.9 on step 11 (about 110 ms), where it snaps to 1. The fade(10) after
        // that delivers one message in the shown state, which starts hiding. Hiding decays the
        // same way over 11 steps.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (state) {
                case STATE_SHOWING:
                    alpha = (float) (alpha + (1.0F - alpha) * 0.2);
                    if (alpha > 0.9) {
                        alpha = 1.0F;
                        setState(STATE_SHOWN);
                    }
                    listView.invalidate();
                    fade(10L);
                    break;
                case STATE_SHOWN:
                    setState(STATE_HIDING);
                    break;
                case STATE_HIDING:
                    alpha = (float) (alpha - alpha * 0.2);
                    if (alpha < 0.1) {
                        alpha = 0.0F;
                        setState(STATE_HIDDEN);
                    }
                    listView.invalidate();
                    fade(10L);
                    break;
                default:
                    break;
            }
        }
    };

    private float density;
    private float scaledDensity;
    private float indexbarWidth;
    private float indexbarMargin;
    private float previewPadding;

    /**
     * Reads the adapter already on the list, which may not be a SectionIndexer. The sizes are dp
     * values converted to pixels with the display density.
     */
    public IndexScroller(Context context, ListView listView) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        setAdapter(this.listView.getAdapter());
        indexbarWidth = 20.0F * density;
        indexbarMargin = 10.0F * density;
        previewPadding = 5.0F * density;
    }

    public void draw(Canvas canvas) {
        // Nothing is drawn while hidden. In every other state, alpha controls how strongly the bar
        // shows.
        if (state == STATE_HIDDEN) {
            return;
        }

        Paint indexbarPaint = new Paint();
        indexbarPaint.setColor(Color.BLACK);
        indexbarPaint.setAlpha((int) (64.0F * alpha));
        indexbarPaint.setAntiAlias(true);
        canvas.drawRoundRect(indexbarRect, density * 5.0F, density * 5.0F, indexbarPaint);

        if (sections != null && sections.length > 0) {
            // Preview of the section currently being touched, centered on the list.
            if (currentSection >= 0) {
                Paint previewPaint = new Paint();
                previewPaint.setColor(Color.BLACK);
                previewPaint.setAlpha(96);
                previewPaint.setAntiAlias(true);
                previewPaint.setShadowLayer(3.0F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));

                Paint previewTextPaint = new Paint();
                previewTextPaint.setColor(Color.WHITE);
                previewTextPaint.setAntiAlias(true);
                previewTextPaint.setTextSize(50.0F * scaledDensity);

                float previewTextWidth = previewTextPaint.measureText(sections[currentSection]);
                // The preview is a square whose side is the text height plus padding on both
                // sides, centred in the list.
                float previewSize = previewPadding * 2.0F + previewTextPaint.descent() - previewTextPaint.ascent();
                RectF previewRect = new RectF((listViewWidth - previewSize) / 2.0F, (listViewHeight - previewSize) / 2.0F,
                        (listViewWidth - previewSize) / 2.0F + previewSize,
                        (listViewHeight - previewSize) / 2.0F + previewSize);

                canvas.drawRoundRect(previewRect, density * 5.0F, density * 5.0F, previewPaint);
                canvas.drawText(sections[currentSection], (previewSize - previewTextWidth) / 2.0F + previewRect.left - 1.0F,
                        previewRect.top + previewPadding - previewTextPaint.ascent() + 1.0F, previewTextPaint);
            }

            Paint indexPaint = new Paint();
            indexPaint.setColor(Color.WHITE);
            indexPaint.setAlpha((int) (255.0F * alpha));
            indexPaint.setAntiAlias(true);
            indexPaint.setTextSize(12.0F * scaledDensity);

            // Example: a 400 px bar with a 20 px margin and 26 sections gives each letter (400 -
            // 40) / 26 ≈ 13.85 px, and each letter is centred within its slot.
            float sectionHeight = (indexbarRect.height() - indexbarMargin * 2.0F) / sections.length;
            float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2.0F;
            for (int i = 0; i < sections.length; i++) {
                float paddingLeft = (indexbarWidth - indexPaint.measureText(sections[i])) / 2.0F;
                canvas.drawText(sections[i], paddingLeft + indexbarRect.left,
                        indexbarRect.top + indexbarMargin + i * sectionHeight + paddingTop - indexPaint.ascent(), indexPaint);
            }
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is taken only while the bar is visible or fading and the press lands on
                // it. Otherwise the touch falls through to the list.
                if (state != STATE_HIDDEN && contains(motionEvent.getX(), motionEvent.getY())) {
                    // Entering shown removes the pending message, so the bar stays up for the
                    // whole drag.
                    setState(STATE_SHOWN);
                    isIndexing = true;
                    currentSection = getSectionByPoint(motionEvent.getY());
                    // indexer is set only when the adapter implements SectionIndexer.
                    listView.setSelection(indexer.getPositionForSection(currentSection));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clears the preview. Moving to hiding then starts the 3 s countdown before the
                // fade.
                if (isIndexing) {
                    isIndexing = false;
                    currentSection = -1;
                }
                if (state == STATE_SHOWN) {
                    setState(STATE_HIDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // During a drag, moves are consumed even off the bar, but only moves on the bar
                // change the section.
                if (isIndexing) {
                    if (contains(motionEvent.getX(), motionEvent.getY())) {
                        currentSection = getSectionByPoint(motionEvent.getY());
                        listView.setSelection(indexer.getPositionForSection(currentSection));
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void setSize(int w, int h, int oldw, int oldh) {
        listViewWidth = w;
        listViewHeight = h;
        // Right-aligned bar 20 dp wide, inset by the 10 dp margin on the top, right and bottom.
        indexbarRect = new RectF(w - indexbarMargin - indexbarWidth, indexbarMargin, w - indexbarMargin, h - indexbarMargin);
    }

    public void show() {
        if (state == STATE_HIDDEN) {
            // While hiding, this resets alpha to 1 and restarts the 3 s wait. A bar that is
            // showing or shown is left alone.
            setState(STATE_SHOWING);
        } else if (state == STATE_HIDING) {
            // Restart the hide countdown while already hiding.
            setState(STATE_HIDING);
        }
    }

    public void hide() {
        if (state == STATE_SHOWN) {
            setState(STATE_HIDING);
        }
    }

    public void setAdapter(Adapter adapter) {
        // A non-indexing adapter leaves the previous indexer and sections in place.
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            sections = (String[]) indexer.getSections();
        }
    }

    private void setState(int state) {
        // Values outside the four states are ignored.
        if (state >= STATE_HIDDEN && state <= STATE_HIDING) {
            this.state = state;
            switch (this.state) {
                case STATE_HIDDEN:
                    handler.removeMessages(0);
                    break;
                case STATE_SHOWING:
                    alpha = 0.0F;
                    fade(0L);
                    break;
                case STATE_SHOWN:
                    handler.removeMessages(0);
                    break;
                case STATE_HIDING:
                    alpha = 1.0F;
                    fade(3000L);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean contains(float x, float y) {
        // Any x at or right of the bar's left edge counts, as long as y lies between the bar's top
        // and bottom.
        return x >= indexbarRect.left && y >= indexbarRect.top && y <= indexbarRect.top + indexbarRect.height();
    }

    private int getSectionByPoint(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        }
        // Touches in the top or bottom margin clamp to the first or last section.
        if (y < indexbarRect.top + indexbarMargin) {
            return 0;
        }
        if (y >= indexbarRect.top + indexbarRect.height() - indexbarMargin) {
            return sections.length - 1;
        }
        // Example: bar top 20, margin 20, height 400 and 26 sections. Then y = 100 gives (100 - 20
        // - 20) / 13.85 ≈ 4.33, which is section 4.
        return (int) ((y - indexbarRect.top - indexbarMargin) / ((indexbarRect.height() - 2.0F * indexbarMargin) / sections.length));
    }

    private void fade(long delay) {
        // Removing pending messages first keeps at most one step queued. The delay is added to
        // uptimeMillis, the clock the Handler uses.
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }

}
