// Stand-in for org.zakariya.stickyheaders (not served): only the members this project calls.
package org.zakariya.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a SectioningAdapter's rows out in one vertical list, each section's header view first.
 * (This stand-in scrolls headers with their section instead of pinning them.)
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super((Context) null, RecyclerView.VERTICAL, false);
    }

    /** The topmost item (not header) row on screen, wholly visible if asked, or null. */
    public SectioningAdapter.ItemViewHolder getFirstVisibleItemViewHolder(boolean fullyVisible) {
        RecyclerView recyclerView = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (recyclerView == null) {
                recyclerView = (RecyclerView) child.getParent();
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (!(holder instanceof SectioningAdapter.ItemViewHolder)) {
                continue;
            }
            boolean visible = fullyVisible
                    ? getDecoratedTop(child) >= getPaddingTop() && getDecoratedBottom(child) <= getHeight() - getPaddingBottom()
                    : getDecoratedBottom(child) > getPaddingTop() && getDecoratedTop(child) < getHeight() - getPaddingBottom();
            if (visible) {
                return (SectioningAdapter.ItemViewHolder) holder;
            }
        }
        return null;
    }
}
