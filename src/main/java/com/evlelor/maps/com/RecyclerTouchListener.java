/*
 * Turns taps and long presses on a RecyclerView's item views into ClickListener callbacks that
 * carry the touched child view and its position. Each touch the RecyclerView offers for
 * interception is passed to a GestureDetector. A completed single tap fires onClick right there,
 * while long presses are reported from inside the detector's own callback. The listener never
 * claims the gesture, so scrolling and the children still receive every touch.
 */
package com.evlelor.maps.com;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private ClickListener clickListener;
    /**
     * Built once in the constructor, so it is never null by the time the RecyclerView delivers a
     * touch.
     */
    private GestureDetector gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        try {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because && short-circuits, the detector only sees events that land over a child, and
            // only while a listener is set. It returns true here only on the up event that
            // completes a tap, because onSingleTapUp returns true and the other callbacks keep
            // their false defaults.
            if (child != null && clickListener != null
                    && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
        } catch (Exception ex) {
            Vip.reportCrash(ex);
        }
        // Returning false leaves the gesture unclaimed, so this class's onTouchEvent is never
        // invoked and the RecyclerView keeps scrolling normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                 final ClickListener clickListener) {

        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        try {
                            View child = recyclerView.findChildViewUnder(e.getX(),
                                    e.getY());
                            if (child != null && clickListener != null) {
                                clickListener.onLongClick(child,
                                        recyclerView.getChildPosition(child));
                            }
                        } catch (Exception ex) {
                            Vip.reportCrash(ex);
                        }
                    }
                });
    }

}
