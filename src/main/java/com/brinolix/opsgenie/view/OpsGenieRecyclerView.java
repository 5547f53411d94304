/*
 * Vertical recycler view that also reports upward scrolling while the first child is partly above
 * the top edge.
 */
package com.brinolix.opsgenie.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class OpsGenieRecyclerView extends RecyclerView {

    public OpsGenieRecyclerView(Context context) {
        super(context);
    }

    public OpsGenieRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpsGenieRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Upward scrolling is also possible while the first child is partly above the top edge.
        if (direction < 1) {
            boolean original = super.canScrollVertically(direction);
            // Parses as (not original and first child exists and its top is negative) or original.
            // Example: if super returns false but the first child's top is -12, the result is
            // true.
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }

        return super.canScrollVertically(direction);
    }

}
