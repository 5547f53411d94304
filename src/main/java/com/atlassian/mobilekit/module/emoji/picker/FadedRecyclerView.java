/*
 * Gives a RecyclerView a solid color, read from the theme attribute navContainerBackground, which
 * Android uses as the background when it draws fading edges.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.androidextensions.ContextExtensionsKt;
import com.atlassian.mobilekit.module.emoji.R;

public class FadedRecyclerView extends RecyclerView {
    public FadedRecyclerView(Context context) {
        super(context);
    }

    public FadedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resolved from the context's theme on every call rather than cached.
     */
    @Override
    public int getSolidColor() {
        return ContextExtensionsKt.getColorFromAttributes(getContext(), R.attr.navContainerBackground);
    }

}
