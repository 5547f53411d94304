/*
 * A ScrollView that turns a linked swipe-to-refresh layout off when a touch starts on it and back
 * on when the touch is released. With no layout linked, it behaves as a plain ScrollView.
 */
package com.brinolix.opsgenie.view.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.brinolix.opsgenie.view.alert.swipeRefresh.OpsGenieSwipeRefreshLayout;

public class OpsGenieScheduleScrollView extends ScrollView {
    public OpsGenieScheduleScrollView(Context context) {
        super(context);
    }

    public OpsGenieScheduleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpsGenieScheduleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OpsGenieScheduleScrollView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set through setSwipeRefreshLayout. Until then it is null and touches pass straight through.
     */
    private OpsGenieSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keep swipe-to-refresh off while a touch on the scroll view is in progress
        if(swipeRefreshLayout != null) {
            // Other actions, such as moves, leave the enabled state as the last down or up set it.
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeRefreshLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                    swipeRefreshLayout.setEnabled(true);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setSwipeRefreshLayout(OpsGenieSwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
