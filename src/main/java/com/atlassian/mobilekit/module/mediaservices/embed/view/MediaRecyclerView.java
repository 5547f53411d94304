/*
 * A horizontal filmstrip list whose item size limits come from XML attributes or setters.
 * setAdapter installs a horizontal LinearLayoutManager and a spacing decoration built from padding
 * resources, replacing the previous spacing decoration. As a result, filmstripAddToEnd and the
 * first/last padding flag only take effect on the next setAdapter call. getDimensions reports the
 * current size, or the layout-param size before layout, together with the two item limits, for
 * callers that size embedded panels. The decoration overrides record the last decoration that was
 * added.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.FilmstripSpacingItemDecoration;
import com.atlassian.mobilekit.module.mediaservices.filmstrip.R;

public class MediaRecyclerView extends RecyclerView {
    private static final String TAG = "MediaRecyclerView";
    /**
     * Holds the decoration most recently added through either override. Any removal sets it to
     * null, whichever decoration was removed.
     */
    private ItemDecoration itemDecoration;
    /**
     * The spacing decoration owned by setAdapter. It is removed before a new one is added, so
     * repeated setAdapter calls do not stack spacing.
     */
    private ItemDecoration spacingDecoration;
    private boolean filmstripPaddingOnFirstAndLastItem = true;
    // by default we render items from left to right
    private boolean filmstripAddToEnd = false;
    /**
     * -1 means unset, both here and in Dimension.
     */
    private int filmstripSingleItemWidth = -1;
    private int filmstripMultipleItemsHeight = -1;

    /**
     * This constructor skips init, so both item limits stay at -1.
     */
    public MediaRecyclerView(Context context) {
        super(context);
    }

    public MediaRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public MediaRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(attributeSet);
    }

    /**
     * A missing attribute makes getDimension return the default -1, which the setters then ignore.
     * Present values are pixel floats truncated by the cast, so 120.7 becomes 120.
     */
    private void init(final AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }

        TypedArray styles = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.MediaRecyclerView, 0, 0);

        float singleItemWidth;
        float multipleItemsHeight;
        try {
            singleItemWidth = styles.getDimension(R.styleable.MediaRecyclerView_filmstripSingleItemWidth, -1);
            multipleItemsHeight = styles.getDimension(R.styleable.MediaRecyclerView_filmstripMultipleItemsHeight, -1);
        } finally {
            styles.recycle();
        }

        setFilmstripSingleItemWidth((int) singleItemWidth);
        setFilmstripMultipleItemsHeight((int) multipleItemsHeight);
    }

    @Override
    public void addItemDecoration(ItemDecoration decor) {
        // setAdapter's own addItemDecoration call goes through here, so after setAdapter this
        // field holds the spacing decoration.
        itemDecoration = decor;
        super.addItemDecoration(decor);
    }

    @Override
    public void addItemDecoration(@NonNull ItemDecoration decor, int index) {
        itemDecoration = decor;
        super.addItemDecoration(decor, index);
    }

    @Override
    public void removeItemDecoration(@NonNull ItemDecoration decor) {
        itemDecoration = null;
        super.removeItemDecoration(decor);
    }

    /**
     * Read only when setAdapter builds the spacing decoration.
     */
    public void setFilmstripPaddingOnFirstAndListItemEnabled(boolean enabled) {
        this.filmstripPaddingOnFirstAndLastItem = enabled;
    }

    public void setFilmstripAddToEnd(boolean append) {
        this.filmstripAddToEnd = append;
    }

    /**
     * Because -1 is ignored, a stored width cannot be reset to unset; any other value, including
     * 0, is stored as given.
     */
    public void setFilmstripSingleItemWidth(int filmstripSingleItemWidth) {
        if (filmstripSingleItemWidth == -1) {
            // ignore the -1 value, since it's the unset default
            return;
        }
        this.filmstripSingleItemWidth = filmstripSingleItemWidth;
    }

    public void setFilmstripMultipleItemsHeight(int filmstripMultipleItemsHeight) {
        if (filmstripMultipleItemsHeight == -1) {
            // ignore the -1 value, since it's the unset default
            return;
        }
        this.filmstripMultipleItemsHeight = filmstripMultipleItemsHeight;
    }

    /**
     * Returns the size of this view along with the filmstrip item constraints.
     * @return {@link Dimension} that encapsulates the size and information needed to render the view
     */
    public Dimension getDimensions() {
        // Before layout, getHeight and getWidth return 0. The fallback then reads the layout
        // params, which must already be set and may hold negative constants such as MATCH_PARENT
        // (-1) or WRAP_CONTENT (-2).
        int height = getHeight();
        int width = getWidth();

        // size may not have been laid out yet, return intended values instead
        if (height <= 0) {
            height = getLayoutParams().height;
        }

        if (width <= 0) {
            width = getLayoutParams().width;
        }
        Dimension dimension = new Dimension();
        dimension.setSize(new Size(width, height));

        // Setup additional constraints needed for embedded panels
        dimension.setFilmstripMultipleItemsHeight(filmstripMultipleItemsHeight);
        dimension.setFilmStripSingleItemWidth(filmstripSingleItemWidth);
        return dimension;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (spacingDecoration != null) {
            removeItemDecoration(spacingDecoration);
        }
        // The reverse-layout flag is filmstripAddToEnd, so setting it true lays items out from the
        // end instead of left to right.
        setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.HORIZONTAL, filmstripAddToEnd));

        // Both margins are pixel dimensions truncated to int.
        int filmstripItemVerticalMargin = (int) getContext().getResources()
            .getDimension(R.dimen.mediaservices_card_filmstrip_padding_vertical);
        int filmstripItemHorizontalMargin = (int) getContext().getResources()
            .getDimension(R.dimen.mediaservices_card_filmstrip_padding_horizontal);

        // The Rect is left, top, right, bottom, so the horizontal margin goes on both sides and
        // the vertical margin above and below.
        spacingDecoration = new FilmstripSpacingItemDecoration(
            new Rect(filmstripItemHorizontalMargin, filmstripItemVerticalMargin, filmstripItemHorizontalMargin, filmstripItemVerticalMargin),
            filmstripPaddingOnFirstAndLastItem);
        addItemDecoration(spacingDecoration);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The adapter is attached last, after the layout manager and spacing are in place.
        super.setAdapter(adapter);
    }

    /**
     * A plain value holder; its -1 defaults match the unset value used by the view.
     */
    public static class Dimension {
        private Size size;
        private int filmStripSingleItemWidth = -1;
        private int filmstripMultipleItemsHeight = -1;

        public Size getSize() {
            return size;
        }

        public void setSize(Size size) {
            this.size = size;
        }

        public int getFilmStripSingleItemWidth() {
            return filmStripSingleItemWidth;
        }

        public void setFilmStripSingleItemWidth(int filmStripSingleItemWidth) {
            this.filmStripSingleItemWidth = filmStripSingleItemWidth;
        }

        public int getFilmstripMultipleItemsHeight() {
            return filmstripMultipleItemsHeight;
        }

        public void setFilmstripMultipleItemsHeight(int filmstripMultipleItemsHeight) {
            this.filmstripMultipleItemsHeight = filmstripMultipleItemsHeight;
        }
    }
}
