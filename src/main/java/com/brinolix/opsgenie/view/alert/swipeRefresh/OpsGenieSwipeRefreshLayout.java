/*
 * Gives the swipe-to-refresh container one uniform spinner colour. It remembers the most recently
 * added RecyclerView child and forgets it when that same child is removed. Refresh-state changes
 * are posted to the view's queue instead of being applied at once.
 */
package com.brinolix.opsgenie.view.alert.swipeRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.brinolix.opsgenie.R;

public class OpsGenieSwipeRefreshLayout extends SwipeRefreshLayout {

        private RecyclerView recyclerView;

    public OpsGenieSwipeRefreshLayout(Context context) {
        super(context);
            init();
    }

    public OpsGenieSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
            init();
    }

        private void init() {
        // The same colour is repeated, so the spinner does not cycle through colours.
        setColorSchemeResources(R.color.text54, R.color.text54, R.color.text54, R.color.text54);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // The reference is cleared only when the tracked RecyclerView itself is removed, not any
        // other child.
        if (child instanceof RecyclerView && recyclerView == child) {
            recyclerView = null;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
        }
    }
    @Override
    public void setRefreshing(final boolean refreshing) {
        // Changes take effect when the posted runnable runs on the UI thread, after work already
        // in the queue. Successive calls apply in call order, so the last one wins.
        post(new Runnable() {

            @Override
            public void run() {
                OpsGenieSwipeRefreshLayout.super.setRefreshing(refreshing);
            }
        });
    }
}
