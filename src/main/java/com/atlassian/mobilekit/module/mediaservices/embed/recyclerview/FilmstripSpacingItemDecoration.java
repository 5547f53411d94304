package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecoration for Media Card (Film Strip)
 */
public class FilmstripSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "FilmstripSpacingItemDecoration";

    private final Rect spacing;
    private final boolean paddingOnFirstAndLastItem;

    public FilmstripSpacingItemDecoration(Rect spacing, boolean paddingOnFirstAndLastItem) {
        this.spacing = spacing;
        this.paddingOnFirstAndLastItem = paddingOnFirstAndLastItem;
    }

    /**
     * Outer edges get the full spacing and inner edges get half on each side, so two neighbours
     * add up to one full gap. For example, spacing.left 16 gives 8 + 8 between cards.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int viewCount = parent.getAdapter().getItemCount();
        // This is now the index of the last item. With an empty adapter it is -1.
        --viewCount;

        if (position == 0) { // first item, padding left
            outRect.left = spacing.left;
        } else { // regular item between first and last items, smaller padding left
            outRect.left = spacing.left / 2;
        }

        if (position == viewCount) { // last item, padding right
            outRect.right = spacing.right;
        } else { // regular item between first and last items, smaller padding right
            outRect.right = spacing.right / 2;
        }

        outRect.top = spacing.top;
        outRect.bottom = spacing.bottom;

        // Without outer padding the strip starts and ends flush with the parent.
        if (!paddingOnFirstAndLastItem) {
            if (position == 0) { // padding left
                outRect.left = 0;
            }
            if (position == viewCount) { // padding right
                outRect.right = 0;
            }
        }
    }
}
