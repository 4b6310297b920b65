/*
 * ListView that draws and drives an IndexScroller in place of the framework fast scroller. The
 * scroller exists only while fast scrolling is enabled. The view forwards its drawing, touches,
 * adapter and size changes to the scroller. The scroller sees each touch first and can consume it.
 * A fling on the list shows the index bar.
 */
package cn.calmevo.littlebee.client.ui.widget.indexablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {

    // No initializers: the super constructor may already have set these through setFastScrollEnabled.
    private boolean fastScrollEnabled;
    /**
     * Non-null exactly while fast scrolling is enabled.
     */
    IndexScroller indexScroller;
    private GestureDetector gestureDetector = null;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    @Override
    public void setFastScrollEnabled(boolean value) {
        // Super is not called, so the framework's own fast scroller is never created.
        this.fastScrollEnabled = value;
        
        if (fastScrollEnabled) {
            if (indexScroller == null) {
                indexScroller = new IndexScroller(getContext(), this);
            }
        } else {
            if (indexScroller != null) {
                // The bar is asked to hide before the scroller is dropped, and from then on
                // nothing reaches it.
                indexScroller.hide();
                indexScroller = null;
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas) {
        // The list draws first, so the index bar paints over the rows.
        super.draw(canvas);
        
        if (indexScroller != null) {
            indexScroller.draw(canvas);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A consumed touch never reaches the gesture detector or the list scrolling.
        if (indexScroller != null && indexScroller.onTouchEvent(event)) {
            return true;
        } else {
            if (gestureDetector == null) {
                // Created lazily on the first touch the scroller does not take. Each fling makes
                // the bar appear, or restarts its fade countdown.
                gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        if (indexScroller != null) {
                            indexScroller.show();
                        }

                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                });
            }
            gestureDetector.onTouchEvent(event);
            
            // The detector only watches events. The list still handles them, so normal scrolling
            // keeps working.
            return super.onTouchEvent(event);
        }
    }
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (indexScroller != null) {
            // Keeps the scroller's sections in step with the new adapter.
            indexScroller.setAdapter(adapter);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (indexScroller != null) {
            // The scroller needs this to build the bar rectangle it draws and hit-tests.
            indexScroller.setSize(w, h, oldw, oldh);
        }
    }
}
