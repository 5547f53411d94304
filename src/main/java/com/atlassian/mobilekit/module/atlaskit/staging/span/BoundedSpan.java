package com.atlassian.mobilekit.module.atlaskit.staging.span;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * A span that knows where it was last drawn, so touches can be tested against its real bounds.
 */
public interface BoundedSpan {
    /** The bounds of the last draw, or null when it has not been drawn yet. */
    @Nullable
    RectF getLatestBounds();
}
