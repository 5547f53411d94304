/*
 * Turns presses on a view into either one tap callback, or a long-press callback followed by
 * repeated callbacks every intervalMillis until the finger lifts or the gesture is cancelled.
 * Every touch event goes to a GestureDetectorCompat that calls back onSingleTapUp and onLongPress
 * on this same object, while onTouch itself handles the pressed state and stops repetition.
 * touchedView is the state shared between the two paths.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Handles onClick and repeats it on the hold down.
 */
class RepeatableTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    interface OnEventListener {
        void onSingleTap();

        void onLongPress();

        void onRepeatedEvent();
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * listener, so repeated events run on that thread.
     */
    private final Handler handler = new Handler();
    private final long intervalMillis;
    private final GestureDetectorCompat gestureDetector;
    private final OnEventListener eventListener;
    private View touchedView;
    /**
     * Reschedules itself before notifying, so repetition continues until a removeCallbacks call on
     * ACTION_UP or ACTION_CANCEL.
     */
    private final Runnable repeatableTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, intervalMillis);
            eventListener.onRepeatedEvent();
        }
    };

    RepeatableTouchListener(Context context, long intervalMillis, OnEventListener listener) {
        this.eventListener = listener;
        this.intervalMillis = intervalMillis;
        this.gestureDetector = new GestureDetectorCompat(context, this);
    }

    RepeatableTouchListener(Context context, OnEventListener listener) {
        // The default of 60 ms gives roughly 16 repeated events per second.
        this(context, 60, listener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Recorded before the detector sees the event, so the tap and long-press callbacks it
        // triggers can act on this view.
        touchedView = view;
        gestureDetector.onTouchEvent(event);

        int action = event.getAction();
        switch (action) {
            // Returning true on down keeps the rest of the gesture coming to this listener, and
            // clears any repetition left from an earlier press.
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                handler.removeCallbacks(repeatableTask);
                return true;
            case MotionEvent.ACTION_CANCEL:
            // Stops repetition and clears the view; false is returned, so the event stays
            // unconsumed.
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(repeatableTask);
                view.setPressed(false);
                touchedView = null;
                break;
        }

        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        eventListener.onSingleTap();

        touchedView.performClick();
        touchedView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        eventListener.onLongPress();

        // The first repeated event runs as soon as the handler processes this post, and then every
        // intervalMillis after that.
        handler.post(repeatableTask);
        touchedView.performLongClick();
    }
}
